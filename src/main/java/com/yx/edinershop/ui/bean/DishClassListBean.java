/*
 * Holds one dish class: FCId, FCName, the IsDC and IsDZ ints, MustFCount, a chooseStatus selection
 * flag, and two Integer-keyed maps, classNameData and classNumData, whose Object values can be of
 * any type. The maps are stored and returned by reference, so callers share them with the bean.
 */
package com.yx.edinershop.ui.bean;

import java.util.Map;

public class DishClassListBean {

    private boolean chooseStatus;

    /**
     * Prints every field, including chooseStatus and both maps. A null map prints as null, and a
     * filled map prints through its own toString.
     */
    @Override
    public String toString() {
        return "DishClassListBean{" +
                "FCId=" + FCId +
                ", FCName='" + FCName + '\'' +
                ", IsDC=" + IsDC +
                ", IsDZ=" + IsDZ +
                ", MustFCount=" + MustFCount +
                ", chooseStatus=" + chooseStatus +
                ", classNameData=" + classNameData +
                ", classNumData=" + classNumData +
                '}';
    }

    public boolean isChooseStatus() {
        return chooseStatus;

    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public Map<Integer, Object> getClassNameData() {
        return classNameData;
    }

    public void setClassNameData(Map<Integer, Object> classNameData) {
        this.classNameData = classNameData;
    }

    public Map<Integer, Object> getClassNumData() {
        return classNumData;
    }

    public void setClassNumData(Map<Integer, Object> classNumData) {
        this.classNumData = classNumData;
    }

    /**
     * These fields are declared after the methods that use them, which Java allows for instance
     * fields. The ints default to 0 and the maps to null.
     */
    private int FCId;
    private String FCName;
    private int IsDC;
    private int IsDZ;
    private int MustFCount;
    private Map<Integer, Object> classNameData;
    private Map<Integer, Object> classNumData;

    public int getFCId() {
        return FCId;
    }

    public void setFCId(int FCId) {
        this.FCId = FCId;
    }

    public String getFCName() {
        return FCName;
    }

    public void setFCName(String FCName) {
        this.FCName = FCName;
    }

    public int getIsDC() {
        return IsDC;
    }

    public void setIsDC(int IsDC) {
        this.IsDC = IsDC;
    }

    public int getIsDZ() {
        return IsDZ;
    }

    public void setIsDZ(int IsDZ) {
        this.IsDZ = IsDZ;
    }

    public int getMustFCount() {
        return MustFCount;
    }

    public void setMustFCount(int MustFCount) {
        this.MustFCount = MustFCount;
    }

}
