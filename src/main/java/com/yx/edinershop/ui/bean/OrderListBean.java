/*
 * Holds a page of orders as plain mutable data: an ExtObjBean with one OrderSumCount figure and a
 * list of ListBean order summaries. Each summary carries ids, source, state strings, int flags,
 * contact details, a group of WL strings and an optional WarmBoxBean reading. Accessors only store
 * or return their field; nothing is validated, counted or derived. Unset references are null and
 * unset numbers 0.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

public class OrderListBean {

    private ExtObjBean ExtObj;
    /**
     * The field is named List, like the type java.util.List; in type positions List still means
     * the interface, while a bare List in an expression refers to this field.
     */
    private List<ListBean> List;

    public ExtObjBean getExtObj() {
        return ExtObj;
    }

    public void setExtObj(ExtObjBean ExtObj) {
        this.ExtObj = ExtObj;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Wraps one total, OrderSumCount, kept apart from List: with 20 stored items it may still hold
     * 57 or any other value set, since neither setter touches the other.
     */
    public static class ExtObjBean {

        private int OrderSumCount;

        public int getOrderSumCount() {
            return OrderSumCount;
        }

        public void setOrderSumCount(int OrderSumCount) {
            this.OrderSumCount = OrderSumCount;
        }
    }

    /**
     * One order summary; it reuses names from OrderDetailBean.ExtObjBean such as OrderId,
     * OrderState and WLState, but the classes are unrelated, so data moves between them field by
     * field.
     */
    public static class ListBean {
        private WarmBoxBean WarmBox;

        private int OrderId;
        private String ReachTime;
        private String OrderAt;
        private String SrcOrderId;
        private String OrderSrc;
        private int OrderSrcIndex;
        private String OrderState;
        private String ComState;
        private String CloseBecause;
        /**
         * IsReminder, IsReachOrder and IsRefund are ints, not booleans; the setters accept any
         * int, so a reader must choose its own test, such as != 0 or == 1.
         */
        private int IsReminder;
        private int IsReachOrder;
        private int IsRefund;
        /**
         * printState is an int here, while OrderDetailBean.ExtObjBean keeps PrintState as a
         * String, so the two cannot be compared without converting one side.
         */
        private int printState;
        private String LinkManName;
        private String LinkManPhone;
        private String LinkManAddress;
        /**
         * WLUserName, WLState and WLStateAt are separate strings; updating WLState leaves
         * WLStateAt unchanged until it too is set.
         */
        private String WLUserName;
        private String WLState;
        private String WLStateAt;
        private int TimeRemaining;
        /**
         * Because the name starts with is, the accessors are getIsCanPrint and setIsCanPrint, and
         * the JavaBeans property is isCanPrint.
         */
        private int isCanPrint;

        public WarmBoxBean getWarmBox() {
            return WarmBox;
        }

        public void setWarmBox(WarmBoxBean warmBox) {
            WarmBox = warmBox;
        }

        public int getPrintState() {
            return printState;
        }

        /**
         * Stores any int; this class holds no mapping from numbers to print states.
         */
        public void setPrintState(int printState) {
            this.printState = printState;
        }

        public int getIsCanPrint() {
            return isCanPrint;
        }

        public void setIsCanPrint(int isCanPrint) {
            this.isCanPrint = isCanPrint;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String orderState) {
            OrderState = orderState;
        }

        public String getOrderAt() {
            return OrderAt;
        }

        public void setOrderAt(String OrderAt) {
            this.OrderAt = OrderAt;
        }

        public String getComState() {
            return ComState;
        }

        public void setComState(String comState) {
            this.ComState = comState;
        }

        public String getCloseBecause() {
            return CloseBecause;
        }

        public void setCloseBecause(String CloseBecause) {
            this.CloseBecause = CloseBecause;
        }

        public String getOrderSrc() {
            return OrderSrc;
        }

        public void setOrderSrc(String orderSrc) {
            OrderSrc = orderSrc;
        }

        public int getOrderSrcIndex() {
            return OrderSrcIndex;
        }

        public void setOrderSrcIndex(int orderSrcIndex) {
            OrderSrcIndex = orderSrcIndex;
        }

        public String getReachTime() {
            return ReachTime;
        }

        public void setReachTime(String ReachTime) {
            this.ReachTime = ReachTime;
        }

        public String getLinkManName() {
            return LinkManName;
        }

        public void setLinkManName(String LinkManName) {
            this.LinkManName = LinkManName;
        }

        public String getLinkManPhone() {
            return LinkManPhone;
        }

        public void setLinkManPhone(String LinkManPhone) {
            this.LinkManPhone = LinkManPhone;
        }

        public String getLinkManAddress() {
            return LinkManAddress;
        }

        public void setLinkManAddress(String LinkManAddress) {
            this.LinkManAddress = LinkManAddress;
        }

        public int getTimeRemaining() {
            return TimeRemaining;
        }

        public void setTimeRemaining(int TimeRemaining) {
            this.TimeRemaining = TimeRemaining;
        }

        public String getWLUserName() {
            return WLUserName;
        }

        public void setWLUserName(String WLUserName) {
            this.WLUserName = WLUserName;
        }

        public String getWLStateAt() {
            return WLStateAt;
        }

        public void setWLStateAt(String WLStateAt) {
            this.WLStateAt = WLStateAt;
        }

        public String getWLState() {
            return WLState;
        }

        public void setWLState(String WLState) {
            this.WLState = WLState;
        }

        public String getSrcOrderId() {
            return SrcOrderId;
        }

        public void setSrcOrderId(String SrcOrderId) {
            this.SrcOrderId = SrcOrderId;
        }

        public int getIsReachOrder() {
            return IsReachOrder;
        }

        public void setIsReachOrder(int IsReachOrder) {
            this.IsReachOrder = IsReachOrder;
        }

        public int getIsReminder() {
            return IsReminder;
        }

        public void setIsReminder(int IsReminder) {
            this.IsReminder = IsReminder;
        }

        public int getIsRefund() {
            return IsRefund;
        }

        public void setIsRefund(int IsRefund) {
            this.IsRefund = IsRefund;
        }


        /**
         * Same three fields as OrderDetailBean.ExtObjBean.WarmBoxBean, but a separate nested type,
         * so one cannot be assigned to the other.
         */
        public static class WarmBoxBean {
            private String Humidity;
            private String Temperature;
            private long CreateAt;

            public long getCreateAt() {
                return CreateAt;
            }

            public void setCreateAt(long createAt) {
                CreateAt = createAt;
            }

            public String getTemperature() {
                return Temperature;
            }

            public void setTemperature(String temperature) {
                Temperature = temperature;
            }

            public String getHumidity() {
                return Humidity;
            }

            public void setHumidity(String humidity) {
                Humidity = humidity;
            }
        }

    }
}
