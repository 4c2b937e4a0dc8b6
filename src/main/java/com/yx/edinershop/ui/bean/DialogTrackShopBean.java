package com.yx.edinershop.ui.bean;

/**
 * One choice of a choose dialog (e.g. a sales contrast type); chooseStatus marks the chosen one.
 */
public class DialogTrackShopBean {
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
