/*
 * Pairs a time string with a selection flag that starts false.
 */
package com.yx.edinershop.ui.bean;

public class TimeBean {
        public boolean choosed;//是否选中

        public TimeBean(String time) {
            this.time = time;
        }

    public String time;//时间
}
