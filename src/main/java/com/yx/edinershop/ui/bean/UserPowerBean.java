/*
 * Describes a user's state and a set of per-module permission values as plain properties. The
 * outer class holds an int state and one nested PowerBean; the nested class holds fourteen int
 * values, one per module, each with its own getter and setter. No method here reads a value to
 * grant or deny anything, and none checks ranges, so any int is stored as given.
 */
package com.yx.edinershop.ui.bean;

public class UserPowerBean {

    /**
     * This stays null until setPower is called, so getPower returns null for a fresh instance, and
     * calling a PowerBean getter on that result throws NullPointerException.
     */
    private PowerBean Power;
    private int UserState;

    public int getUserState() {
        return UserState;
    }

    public void setUserState(int UserState) {
        this.UserState = UserState;
    }

    public PowerBean getPower() {
        return Power;
    }

    /**
     * Stores the caller's PowerBean reference, so later setter calls on that same object change
     * what getPower returns.
     */
    public void setPower(PowerBean Power) {
        this.Power = Power;
    }

    /**
     * Because the class is static nested, an instance can be created and filled without any
     * UserPowerBean, then attached through setPower.
     */
    public static class PowerBean {

        /**
         * Each flag is 0 when never set; the code gives no meaning to particular values such as 0
         * or 1.
         */
        private int HomePageManage;//经营概览
        private int OrderManage;//订单管理
        private int FoodManage;//菜品管理
        private int DCManage;//店仓管理
        private int DZManage;//打赠管理
        private int ShopMarketingManage;//商家营销
        private int DZMarketingManage;//点赞营销
        private int SaleStatsManage;//销售统计
        private int ShopManage;//商家管理
        private int CommentManage;//用户点评
        private int WorkOrderManage;//工单管理
        private int UserManage;//系统用户
        private int MessageManage;//短信管理
        private int AreaFlagManage;//区域设置

        public int getDZMarketingManage() {
            return DZMarketingManage;
        }

        /**
         * The setters use the this prefix because each parameter has the same name as its field;
         * without it, the assignment would only change the parameter.
         */
        public void setDZMarketingManage(int DZMarketingManage) {
            this.DZMarketingManage = DZMarketingManage;
        }

        public int getHomePageManage() {
            return HomePageManage;
        }

        public void setHomePageManage(int HomePageManage) {
            this.HomePageManage = HomePageManage;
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

        public int getShopManage() {
            return ShopManage;
        }

        public void setShopManage(int ShopManage) {
            this.ShopManage = ShopManage;
        }

        public int getCommentManage() {
            return CommentManage;
        }

        public void setCommentManage(int CommentManage) {
            this.CommentManage = CommentManage;
        }

        public int getWorkOrderManage() {
            return WorkOrderManage;
        }

        public void setWorkOrderManage(int WorkOrderManage) {
            this.WorkOrderManage = WorkOrderManage;
        }

        public int getUserManage() {
            return UserManage;
        }

        public void setUserManage(int UserManage) {
            this.UserManage = UserManage;
        }

        public int getMessageManage() {
            return MessageManage;
        }

        public void setMessageManage(int MessageManage) {
            this.MessageManage = MessageManage;
        }

        public int getAreaFlagManage() {
            return AreaFlagManage;
        }

        public void setAreaFlagManage(int AreaFlagManage) {
            this.AreaFlagManage = AreaFlagManage;
        }
    }
}
