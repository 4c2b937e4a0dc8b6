/*
 * Holds a user's state code and a set of per-area permission flags as plain fields. Callers
 * populate it through setters and read each flag through its getter; nothing here interprets the
 * values.
 */
package com.yx.edinershop.ui.bean;

public class MsShopBean {

    /**
     * An int code with no range check, 0 when never set.
     */
    private int UserState;
    /**
     * Stays null until setPower runs, so getPower().getOrderManage() throws NullPointerException
     * on a bean that never received permissions. setPower keeps the caller's reference rather than
     * a copy.
     */
    private PowerBean Power;

    public int getUserState() {
        return UserState;
    }

    public void setUserState(int UserState) {
        this.UserState = UserState;
    }

    public PowerBean getPower() {
        return Power;
    }

    public void setPower(PowerBean Power) {
        this.Power = Power;
    }

    /**
     * Thirteen int flags, one per management area. Each defaults to 0 and accepts any int, so
     * whether a value such as 1 or 2 grants access is decided by the code that reads it.
     */
    public static class PowerBean {

        /**
         * Flag field names keep their leading capitals, and any binding by field name depends on
         * that spelling.
         */
        private int HomePageManage;
        private int OrderManage;
        private int FoodManage;
        private int DCManage;
        private int DZManage;
        private int ShopMarketingManage;
        private int SaleStatsManage;
        private int ShopManage;
        private int CommentManage;
        private int WorkOrderManage;
        private int UserManage;
        private int MessageManage;
        private int AreaFlagManage;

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

        /**
         * Stored as given; no setter here touches any other flag, so the flags are independent of
         * each other.
         */
        public void setAreaFlagManage(int AreaFlagManage) {
            this.AreaFlagManage = AreaFlagManage;
        }
    }
}
