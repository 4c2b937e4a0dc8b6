/*
 * Holds order tracking data as plain mutable fields. The top level has two strings, an ExtObjBean
 * with shop and user coordinates as doubles, and a list of ListBean points. Each point has Lng,
 * Lat, a long CreateAt and an int OrderState. Accessors only store and return references; nothing
 * sorts the points or checks the coordinates.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

public class OrderTracksBean {

    private String ImageCatchPath;
    private String LoginKey;

    private ExtObjBean ExtObj;

    /**
     * Named List, like the type java.util.List; in expressions a bare List means this field.
     */
    private List<ListBean> List;

    public String getLoginKey() {
        return LoginKey;
    }

    public void setLoginKey(String loginKey) {
        LoginKey = loginKey;
    }

    public String getImageCatchPath() {
        return ImageCatchPath;
    }

    public void setImageCatchPath(String ImageCatchPath) {
        this.ImageCatchPath = ImageCatchPath;
    }

    public ExtObjBean getExtObj() {
        return ExtObj;
    }

    public void setExtObj(ExtObjBean ExtObj) {
        this.ExtObj = ExtObj;
    }

    /**
     * Returns the stored list itself, so reordering it through this reference changes this bean.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ExtObjBean {
        private double ShopLng;
        private double ShopLat;
        private double UserLng;
        private double UserLat;

        public double getShopLng() {
            return ShopLng;
        }

        public void setShopLng(double ShopLng) {
            this.ShopLng = ShopLng;
        }

        public double getShopLat() {
            return ShopLat;
        }

        public void setShopLat(double ShopLat) {
            this.ShopLat = ShopLat;
        }

        public double getUserLng() {
            return UserLng;
        }

        public void setUserLng(double UserLng) {
            this.UserLng = UserLng;
        }

        public double getUserLat() {
            return UserLat;
        }

        public void setUserLat(double UserLat) {
            this.UserLat = UserLat;
        }
    }

    /**
     * One track point; OrderState is an int here, unlike the String OrderState in the order beans.
     */
    public static class ListBean {
        private double Lng;
        private double Lat;
        private long CreateAt;
        private int OrderState;

        public double getLng() {
            return Lng;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public long getCreateAt() {
            return CreateAt;
        }

        public void setCreateAt(long CreateAt) {
            this.CreateAt = CreateAt;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        /**
         * Prints every field of the point: Lng 1.5, Lat 2.0, CreateAt 10 and OrderState 3 give
         * ListBean{Lng=1.5, Lat=2.0, CreateAt=10, OrderState=3}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "Lng=" + Lng +
                    ", Lat=" + Lat +
                    ", CreateAt=" + CreateAt +
                    ", OrderState=" + OrderState +
                    '}';
        }
    }
}
