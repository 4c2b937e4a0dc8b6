/*
 * Holds the result of a login: the user type, the sub-shop's ID and name, two further strings VCId
 * and ValidUrl, and a nested PowerBean of permission flags. The outer class and PowerBean are
 * plain getters and setters, and nothing checks or converts the values. Power is a separate object
 * reference, so code that reads permissions must handle a null Power before calling its getters.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:登录结果
 */

public class LoginInfoBean {
    /**
     * UserType : 用户类型（14是运营商，9是店员工）
     * DestId : 子店ID
     * DestName : 店铺名称
     * Power : 店家权限
     */

    private int UserType;
    /**
     * UserType is a plain int; the listing above names 14 and 9 as its values, but any int is
     * stored, and an unset type reads as 0, which matches neither.
     */
    private int DestId;
    private String DestName;
    /**
     * Power is null until setPower runs; the getter returns the stored object itself, so changes
     * made through it alter this bean's permissions.
     */
    private PowerBean Power;
    /**
     * VCId and ValidUrl are not in the listing above and are stored as plain strings; they are
     * null until set.
     */
    private String VCId;
    private String ValidUrl;

    public String getVCId() {
        return VCId;
    }

    public void setVCId(String vcId) {
        VCId = vcId;
    }

    public String getValidUrl() {
        return ValidUrl;
    }

    public void setValidUrl(String validUrl) {
        ValidUrl = validUrl;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getDestId() {
        return DestId;
    }

    public void setDestId(int DestId) {
        this.DestId = DestId;
    }

    public String getDestName() {
        return DestName;
    }

    public void setDestName(String DestName) {
        this.DestName = DestName;
    }

    public PowerBean getPower() {
        return Power;
    }

    public void setPower(PowerBean Power) {
        this.Power = Power;
    }


    /**
     * The text covers only UserType, DestId, DestName and Power, so VCId and ValidUrl never appear
     * in it; Power prints through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "UserType=" + UserType +
                ", DestId=" + DestId +
                ", DestName='" + DestName + '\'' +
                ", Power=" + Power +
                '}';
    }

    /**
     * Permission flags, one int per area, where the listing gives 1 for granted and 0 for not; any
     * other value is stored as is, and every unset flag reads as 0, so code that compares with 1
     * treats a missing flag as not granted.
     */
    public static class PowerBean {
        /**
         * HomePageManage : 首页管理权限（1有，0没有）
         * ShopManage : 店铺管理权限
         * OrderManage : 订单管理权限
         * FoodManage : 菜品管理权限
         * DZMarketingManage : 店长营销管理权限
         * ShopMarketingManage : 店铺营销管理权限
         * SaleStatsManage : 销售统计管理权限
         * CommentManage : 评论管理权限
         * UserManage : 客户管理权限
         * WorkOrderManage : 工单管理权限
         * MessageManage : 消息管理权限
         */

        private int HomePageManage;
        private int ShopManage;
        private int OrderManage;
        private int FoodManage;
        private int DZMarketingManage;
        private int ShopMarketingManage;
        private int SaleStatsManage;
        private int CommentManage;
        private int UserManage;
        private int WorkOrderManage;
        private int MessageManage;
        /**
         * DCManage, DZManage and AreaFlagManage are not in the listing above; they are stored the
         * same way as the other flags.
         */
        private int DCManage;
        private int DZManage;
        private int AreaFlagManage;

        public int getDCManage() {
            return DCManage;
        }

        public void setDCManage(int DCManage) {
            this.DCManage = DCManage;
        }

        public int getDZManage() {
            return DZManage;
        }

        public void setDZManage(int DZManage) {
            this.DZManage = DZManage;
        }

        public int getAreaFlagManage() {
            return AreaFlagManage;
        }

        public void setAreaFlagManage(int areaFlagManage) {
            AreaFlagManage = areaFlagManage;
        }

        public int getHomePageManage() {
            return HomePageManage;
        }

        public void setHomePageManage(int HomePageManage) {
            this.HomePageManage = HomePageManage;
        }

        public int getShopManage() {
            return ShopManage;
        }

        public void setShopManage(int ShopManage) {
            this.ShopManage = ShopManage;
        }

        public int getOrderManage() {
            return OrderManage;
        }

        public void setOrderManage(int OrderManage) {
            this.OrderManage = OrderManage;
        }

        public int getFoodManage() {
            return FoodManage;
        }

        public void setFoodManage(int FoodManage) {
            this.FoodManage = FoodManage;
        }

        public int getDZMarketingManage() {
            return DZMarketingManage;
        }

        public void setDZMarketingManage(int DZMarketingManage) {
            this.DZMarketingManage = DZMarketingManage;
        }

        public int getShopMarketingManage() {
            return ShopMarketingManage;
        }

        public void setShopMarketingManage(int ShopMarketingManage) {
            this.ShopMarketingManage = ShopMarketingManage;
        }

        public int getSaleStatsManage() {
            return SaleStatsManage;
        }

        public void setSaleStatsManage(int SaleStatsManage) {
            this.SaleStatsManage = SaleStatsManage;
        }

        public int getCommentManage() {
            return CommentManage;
        }

        public void setCommentManage(int CommentManage) {
            this.CommentManage = CommentManage;
        }

        public int getUserManage() {
            return UserManage;
        }

        public void setUserManage(int UserManage) {
            this.UserManage = UserManage;
        }

        public int getWorkOrderManage() {
            return WorkOrderManage;
        }

        public void setWorkOrderManage(int WorkOrderManage) {
            this.WorkOrderManage = WorkOrderManage;
        }

        public int getMessageManage() {
            return MessageManage;
        }

        public void setMessageManage(int MessageManage) {
            this.MessageManage = MessageManage;
        }

        /**
         * Prints the eleven listed flags in order; DCManage, DZManage and AreaFlagManage are left
         * out, so a logged PowerBean does not show them.
         */
        @Override
        public String toString() {
            return "PowerBean{" +
                    "HomePageManage=" + HomePageManage +
                    ", ShopManage=" + ShopManage +
                    ", OrderManage=" + OrderManage +
                    ", FoodManage=" + FoodManage +
                    ", DZMarketingManage=" + DZMarketingManage +
                    ", ShopMarketingManage=" + ShopMarketingManage +
                    ", SaleStatsManage=" + SaleStatsManage +
                    ", CommentManage=" + CommentManage +
                    ", UserManage=" + UserManage +
                    ", WorkOrderManage=" + WorkOrderManage +
                    ", MessageManage=" + MessageManage +
                    '}';
        }
    }
}
