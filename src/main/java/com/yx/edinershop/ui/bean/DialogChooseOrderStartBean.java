package com.yx.edinershop.ui.bean;

/**
 * One order source offered in the choose-order-source dialog; chooseStatus marks the chosen one.
 */
public class DialogChooseOrderStartBean {
    private boolean chooseStatus;
    private String name;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
