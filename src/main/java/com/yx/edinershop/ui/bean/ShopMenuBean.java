package com.yx.edinershop.ui.bean;

/**
 * One cell of the shop menu grids: its name and icon resource. A bean left empty (no name, icon 0)
 * pads the grid with a blank cell.
 */
public class ShopMenuBean {
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
