/*
 * Raw Comparator for AllJobPermissionBean objects, and passing any other type makes compare throw
 * ClassCastException.
 */
package com.yx.edinershop.ui.bean;

import java.util.Comparator;

public class  AllJobPermissionComparator implements Comparator{
    public AllJobPermissionComparator() {
        super();
    }

    public int compare(Object m, Object n) {
        AllJobPermissionBean m1 = (AllJobPermissionBean) m;
        AllJobPermissionBean m2 = (AllJobPermissionBean) n;
        //未选中的排在前面，选中状态相同时按JobId升序
        int flag = Boolean.valueOf(m1.isChooseStatus()).compareTo(Boolean.valueOf(m2.isChooseStatus()));
        if (flag == 0) {
            // For example, two unselected beans with JobId 5 and 2 give 3, so the bean with id 2
            // sorts first.
            return m1.getJobId() - m2.getJobId();
        } else {
            return flag;
        }
    }
}
