package com.yx.edinershop.ui.bean.third;

/**
 * A Meituan food category (getmtfoodcatlist). Foods are asked for by the category name;
 * chooseStatus marks the category shown.
 */
public class MtClassListBean {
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
