package com.yx.edinershop.ui.bean;

/**
 * A job held by an employee: its id, its name and the permission flags that come with it.
 */
public class EmployeePermissionBean {
    private int id;
    private String name;
    private AllJobPermissionBean.PowerBean powerBean;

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

    public AllJobPermissionBean.PowerBean getPowerBean() {
        return powerBean;
    }

    public void setPowerBean(AllJobPermissionBean.PowerBean powerBean) {
        this.powerBean = powerBean;
    }
}
