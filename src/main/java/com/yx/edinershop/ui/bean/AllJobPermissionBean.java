/*
 * Holds one job and its permissions: an id, a name, a PowerBean of int permission fields, an
 * untyped MsShopPower, a UCount and a chooseStatus selection flag. The class and its nested
 * PowerBean both implement Serializable, so the whole object can pass through Java serialization.
 * compareTo orders beans by JobId alone, while AllJobPermissionComparator also weighs
 * chooseStatus.
 */
package com.yx.edinershop.ui.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class AllJobPermissionBean implements Serializable, Comparable<AllJobPermissionBean> {


    /**
     * Kept alongside the job data but set separately, and a new instance starts unselected
     * (false).
     */
    private boolean chooseStatus;

    /**
     * Field names keep their leading capital, and the getters and setters use the same spelling
     * after a get or set prefix.
     */
    private int JobId;
    private String JobName;
    private PowerBean Power;
    /**
     * Typed as Object, so any value can be stored here, but Java serialization of this bean throws
     * NotSerializableException if the stored value is not serializable.
     */
    private Object MsShopPower;
    private int UCount;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public int getJobId() {
        return JobId;
    }

    public void setJobId(int JobId) {
        this.JobId = JobId;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String JobName) {
        this.JobName = JobName;
    }

    public PowerBean getPower() {
        return Power;
    }

    public void setPower(PowerBean Power) {
        this.Power = Power;
    }

    public Object getMsShopPower() {
        return MsShopPower;
    }

    public void setMsShopPower(Object MsShopPower) {
        this.MsShopPower = MsShopPower;
    }

    public int getUCount() {
        return UCount;
    }

    public void setUCount(int UCount) {
        this.UCount = UCount;
    }

    /**
     * Both branches compare JobId in the same way, so the result never depends on chooseStatus.
     * JobId 3 against 7 gives a negative value, 7 against 3 gives a positive one, and equal ids
     * give zero. Integer.compare gives the right sign for ids of any sign without overflow.
     */
    @Override
    public int compareTo(@NonNull AllJobPermissionBean o) {
        if (o.isChooseStatus() && this.isChooseStatus()) {
            // Equal JobIds return 0, so two such beans count as equal in sorted collections such
            // as TreeSet, where the second one would be dropped.
            return Integer.compare(this.getJobId(), o.getJobId());
        } else {
            return Integer.compare(this.getJobId(), o.getJobId());
        }
    }

    /**
     * Fourteen int permission fields, each 0 until set. The class has to stay Serializable because
     * the outer bean keeps it in a field that is serialized.
     */
    public static class PowerBean implements Serializable {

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
        private int DZMarketingManage;
        private int AreaFlagManage;

        public int getDZMarketingManage() {
            return DZMarketingManage;
        }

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

        /**
         * The text lists thirteen of the fourteen fields and leaves out DZMarketingManage, so that
         * value does not show when a PowerBean is logged or printed.
         */
        @Override
        public String toString() {
            return "PowerBean{" +
                    "HomePageManage=" + HomePageManage +
                    ", OrderManage=" + OrderManage +
                    ", FoodManage=" + FoodManage +
                    ", DCManage=" + DCManage +
                    ", DZManage=" + DZManage +
                    ", ShopMarketingManage=" + ShopMarketingManage +
                    ", SaleStatsManage=" + SaleStatsManage +
                    ", ShopManage=" + ShopManage +
                    ", CommentManage=" + CommentManage +
                    ", WorkOrderManage=" + WorkOrderManage +
                    ", UserManage=" + UserManage +
                    ", MessageManage=" + MessageManage +
                    ", AreaFlagManage=" + AreaFlagManage +
                    '}';
        }
    }
}
