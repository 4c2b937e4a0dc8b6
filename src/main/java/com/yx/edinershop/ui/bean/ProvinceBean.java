/*
 * Describes one province by id, code, name and abbreviation, with an isChoose flag held alongside.
 */
package com.yx.edinershop.ui.bean;

public class ProvinceBean {
    private String Abbreviation;
    private String Code;
    private int Id;
    private String Name;
    /**
     * Defaults to false; the accessors isChoose and setChoose make the JavaBeans property choose.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
