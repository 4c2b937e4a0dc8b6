/*
 * Holds a dish's full detail in two parts: ExtObj with the dish's own fields, and List with one
 * entry per option group, as in the sample above. The outer class only stores those two
 * references, and all values live in the nested static classes, which need no outer instance and
 * can be built on their own. Both nested classes are plain getters and setters, and ListBean adds
 * selection state and two maps that are not among the sample's keys.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;
import java.util.Map;

/**
 * FUNCTION:菜品详情结果
 */

public class FoodDetailBean {

    /**
     * ExtObj : {"FoodId":2,"FoodName":"红烧肉","BoxFee":12,"CbMoney":5,"FoodAttrId":1,"FoodDes":"化石爷爷的红..","FMenuDes":"100文字内描述","ImgList":["20180403133743135093.jpg","20180403133924166300.jpg"]}
     * List : [{"FCId":1,"FCName":"辣度选择","IsDZ":1,"IsDC":1,"MustFCount":1},{"FCId":"2","FCName":"鸡蛋选择","IsDZ":1,"IsDC":1,"MustFCount":2}]
     */

    private ExtObjBean ExtObj;
    /**
     * The field is named List, like the imported java.util.List type; Java tells them apart by
     * context, so this compiles, but renaming either one should be checked at every use.
     */
    private List<ListBean> List;

    public ExtObjBean getExtObj() {
        return ExtObj;
    }

    public void setExtObj(ExtObjBean ExtObj) {
        this.ExtObj = ExtObj;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Dish-level data; ShopId is stored here even though the sample keys above do not include it,
     * so it stays 0 when not set.
     */
    public static class ExtObjBean {
        /**
         * FoodId : 2
         * FoodName : 红烧肉
         * BoxFee : 12
         * CbMoney : 5
         * FoodAttrId : 1
         * FoodDes : 化石爷爷的红..
         * FMenuDes : 100文字内描述
         * ImgList : ["20180403133743135093.jpg","20180403133924166300.jpg"]
         */

        private int ShopId;
        private int FoodId;
        private String FoodName;
        /**
         * BoxFee is a double while CbMoney is an int, so only the box fee can carry fractions; the
         * sample value 12 fits either type.
         */
        private double BoxFee;
        private int CbMoney;
        private int FoodAttrId;
        private String FoodDes;
        private String FMenuDes;
        /**
         * ImgList holds image file names as strings in the order given, with two .jpg names in the
         * sample; the getter returns the stored list itself.
         */
        private List<String> ImgList;

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int shopId) {
            ShopId = shopId;
        }

        public int getFoodId() {
            return FoodId;
        }

        public void setFoodId(int foodId) {
            FoodId = foodId;
        }

        public String getFoodName() {
            return FoodName;
        }

        public void setFoodName(String foodName) {
            FoodName = foodName;
        }

        public double getBoxFee() {
            return BoxFee;
        }

        public void setBoxFee(double boxFee) {
            BoxFee = boxFee;
        }

        public int getCbMoney() {
            return CbMoney;
        }

        public void setCbMoney(int cbMoney) {
            CbMoney = cbMoney;
        }

        public int getFoodAttrId() {
            return FoodAttrId;
        }

        public void setFoodAttrId(int foodAttrId) {
            FoodAttrId = foodAttrId;
        }

        public String getFoodDes() {
            return FoodDes;
        }

        public void setFoodDes(String foodDes) {
            FoodDes = foodDes;
        }

        public String getFMenuDes() {
            return FMenuDes;
        }

        public void setFMenuDes(String FMenuDes) {
            this.FMenuDes = FMenuDes;
        }

        public List<String> getImgList() {
            return ImgList;
        }

        public void setImgList(List<String> ImgList) {
            this.ImgList = ImgList;
        }
    }

    /**
     * One option group of the dish; the int flags IsDZ and IsDC and the count MustFCount are
     * stored as given, with no checks, so nothing here ties MustFCount to how many choices are
     * actually made.
     */
    public static class ListBean {
        /**
         * FCId : 1
         * FCName : 辣度选择
         * IsDZ : 1
         * IsDC : 1
         * MustFCount : 1
         */

        private int FCId;
        private String FCName;
        private int IsDZ;
        private int IsDC;
        private int MustFCount;
        /**
         * chooseStatus and the two maps are extra state beside the listed keys; chooseStatus
         * starts false and both maps start null until their setters run, so code reading them must
         * check for null.
         */
        private boolean chooseStatus;
        private Map<Integer, Object> classNameData;
        private Map<Integer, Object> classNumData;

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

        public boolean isChooseStatus() {
            return chooseStatus;
        }

        public void setChooseStatus(boolean chooseStatus) {
            this.chooseStatus = chooseStatus;
        }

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

        public int getIsDZ() {
            return IsDZ;
        }

        public void setIsDZ(int IsDZ) {
            this.IsDZ = IsDZ;
        }

        public int getIsDC() {
            return IsDC;
        }

        public void setIsDC(int IsDC) {
            this.IsDC = IsDC;
        }

        public int getMustFCount() {
            return MustFCount;
        }

        public void setMustFCount(int MustFCount) {
            this.MustFCount = MustFCount;
        }
    }
}
