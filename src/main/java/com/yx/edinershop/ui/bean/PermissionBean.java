/*
 * Pairs a permission name string with an int type code; the setters store any value, and the int
 * is 0 until set.
 */
package com.yx.edinershop.ui.bean;

public class PermissionBean {
    private String permissinName;//权限名
    private int permissin;//权限类型

    public String getPermissinName() {
        return permissinName;
    }

    public void setPermissinName(String permissinName) {
        this.permissinName = permissinName;
    }

    public int getPermissin() {
        return permissin;
    }

    public void setPermissin(int permissin) {
        this.permissin = permissin;
    }
}
