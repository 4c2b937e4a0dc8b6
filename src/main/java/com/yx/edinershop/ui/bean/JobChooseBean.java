/*
 * Holds only a single selection flag, which starts false on every new instance.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:员工工作选择
 */

public class JobChooseBean {
    private boolean chooseStatus;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }
}
