/*
 * Holds a shop list result: an ExtObjBean with one shop name and logo, and a list of ListBean
 * entries, each a shop with an id, name, area text, address, state and a chooseStatus selection
 * flag. Nothing here fills in or checks the data. The list is stored and returned as the same
 * reference, so changes made through getList show up in this bean.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

public class ChildShopListBean {

    private ExtObjBean ExtObj;
    private List<ListBean> List;

    public ExtObjBean getExtObj() {
        return ExtObj;
    }

    public void setExtObj(ExtObjBean ExtObj) {
        this.ExtObj = ExtObj;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    @Override
    public String toString() {
        // Prints null for ExtObj or List when they are unset, and a filled list prints each
        // ListBean through its own toString.
        return "ChildShopListBean{" +
                ", ExtObj=" + ExtObj +
                ", List=" + List +
                '}';
    }

    /**
     * Carries the two shop-level strings that go with the list, and its toString quotes both
     * values.
     */
    public static class ExtObjBean {
        @Override
        public String toString() {
            return "ExtObjBean{" +
                    "MShopName='" + MShopName + '\'' +
                    ", MShopLogo='" + MShopLogo + '\'' +
                    '}';
        }

        private String MShopName;
        private String MShopLogo;

        public String getMShopName() {
            return MShopName;
        }

        public void setMShopName(String MShopName) {
            this.MShopName = MShopName;
        }

        public String getMShopLogo() {
            return MShopLogo;
        }

        public void setMShopLogo(String MShopLogo) {
            this.MShopLogo = MShopLogo;
        }
    }

    public static class ListBean {

        /**
         * Starts false for each entry and is not part of toString, so logs show the shop data
         * without the selection.
         */
        private boolean chooseStatus;
        /**
         * ShopID is an int and reads 0 when never set, while the String fields stay null.
         */
        private int ShopID;
        private String ShopName;
        private String AreaDes;
        private String AreaAddress;
        private String ShopState;

        public boolean isChooseStatus() {
            return chooseStatus;
        }

        public void setChooseStatus(boolean chooseStatus) {
            this.chooseStatus = chooseStatus;
        }

        public int getShopID() {
            return ShopID;
        }

        public void setShopID(int ShopID) {
            this.ShopID = ShopID;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getAreaDes() {
            return AreaDes;
        }

        public void setAreaDes(String AreaDes) {
            this.AreaDes = AreaDes;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public String getShopState() {
            return ShopState;
        }

        public void setShopState(String ShopState) {
            this.ShopState = ShopState;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "ShopID=" + ShopID +
                    ", ShopName='" + ShopName + '\'' +
                    ", AreaDes='" + AreaDes + '\'' +
                    ", AreaAddress='" + AreaAddress + '\'' +
                    ", ShopState='" + ShopState + '\'' +
                    '}';
        }
    }
}
