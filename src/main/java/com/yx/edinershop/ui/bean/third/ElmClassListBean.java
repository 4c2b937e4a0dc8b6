package com.yx.edinershop.ui.bean.third;

/**
 * An Eleme food category (getelmfoodcatlist). Foods are asked for by the category id;
 * chooseStatus marks the category shown.
 */
public class ElmClassListBean {
    private boolean chooseStatus;
    private int id;
    private String name;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
