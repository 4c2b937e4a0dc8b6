/*
 * Holds one order's full detail as plain mutable data. An ExtObjBean header carries the order's
 * money, contact, delivery, invoice, print and state values, and may carry a WarmBoxBean reading.
 * A list of ListBean lines carries each food's id, name, price and count. Every accessor only
 * reads or writes its own field. Nothing is computed, validated or defaulted, so reference fields
 * stay null and numbers stay 0 until set. No equals or hashCode is defined, so two instances with
 * equal values are still unequal under equals.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * Order header; it is null until setExtObj runs, so a chain such as getExtObj().getOrderId()
     * needs the header set first.
     */
    private ExtObjBean extObj;
    /**
     * Food lines of the order; the bean neither sorts nor checks them, and the field may be null,
     * empty or filled.
     */
    private List<ListBean> list;

    /**
     * Returns the stored header object itself, so changes made through it show in this bean.
     */
    public ExtObjBean getExtObj() {
        return extObj;
    }

    /**
     * Stores the given reference as is; passing null clears the header.
     */
    public void setExtObj(ExtObjBean extObjBean) {
        this.extObj = extObjBean;
    }

    /**
     * Hands back the same list object that was set, not a copy, so adding or removing items
     * through it changes this bean's lines.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One food line; no line total is computed here, so for FoodPrice 12.5 and FoodCount 2 a
     * caller must multiply to get 25.0.
     */
    public static class ListBean {

        private int FoodId;
        private String FoodName;
        /**
         * Price is a double, so arithmetic on it carries binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double FoodPrice;
        private int FoodCount;

        public int getFoodId() {
            return FoodId;
        }

        public void setFoodId(int FoodId) {
            this.FoodId = FoodId;
        }

        public String getFoodName() {
            return FoodName;
        }

        public void setFoodName(String FoodName) {
            this.FoodName = FoodName;
        }

        public double getFoodPrice() {
            return FoodPrice;
        }

        public void setFoodPrice(double FoodPrice) {
            this.FoodPrice = FoodPrice;
        }

        public int getFoodCount() {
            return FoodCount;
        }

        public void setFoodCount(int FoodCount) {
            this.FoodCount = FoodCount;
        }
    }

    /**
     * Header of one order, made of independent fields with no rule tying one value to another.
     */
    public static class ExtObjBean {
        /**
         * Optional reading block; it stays null unless set, so check it for null before reading
         * its fields.
         */
        private WarmBoxBean WarmBox;
        private int OrderId;
        private int Distance;
        /**
         * Freight, SerMoney, BoxMoney, PayMoney, YHMoney and SumMoney are independent doubles:
         * setting one never recomputes another, so SumMoney 30.0 with Freight 5.0 implies nothing
         * about PayMoney.
         */
        private double Freight;
        private double SerMoney;
        private double BoxMoney;
        private int ActiceMoeny;
        private double PayMoney;
        private double YHMoney;
        private double SumMoney;
        /**
         * WLState, OrderState, IsPayMoney, PayType and PrintState are free strings; no allowed
         * values are checked, so comparisons must match the exact stored text.
         */
        private String WLState;
        private String GetFoodsArea;
        private String LinkAddress;
        private String LinkName;
        private String LinkPhone;
        private String Remarks;
        private String PayType;
        /**
         * ReachTime and OrderAt are kept as raw strings; this bean does no format check or date
         * math on them.
         */
        private String ReachTime;
        private String SrcOrderId;
        private String OrderSrc;
        /**
         * SumCount is stored apart from the food list and is not derived from it, so with lines of
         * counts 2 and 3 it holds whatever was set, not 5.
         */
        private int SumCount;
        private String OrderAt;
        private double ShopLng;
        private double ShopLat;
        private String LinkAreaDes;
        private String InvoiceTitle;
        private String OrdersShop;
        /**
         * InvoiceType is an int code and InvoiceTitle a string; the bean does not link them, so a
         * title can sit beside any type value, including the default 0.
         */
        private int InvoiceType;
        private String IsPayMoney;
        private int UserLng;
        private int UserLat;
        private String OrderState;
        private int FoodsDiscount;
        private double UserPayMoney;
        private int LeaseIsRefund;
        private double LeaseMoney;
        private int PrintNumber;
        private int OrderSrcIndex;
        private String PrintState;
        /**
         * LeaseList and SerList use List<?>, so elements come out only as Object and nothing but
         * null can be added through these references.
         */
        private List<?> LeaseList;
        private List<?> SerList;
        /**
         * TimeRemaining is a plain int with no stored unit and no countdown logic; it changes only
         * when its setter is called.
         */
        private int TimeRemaining;

        public WarmBoxBean getWarmBox() {
            return WarmBox;
        }

        public void setWarmBox(WarmBoxBean warmBox) {
            WarmBox = warmBox;
        }

        public int getTimeRemaining() {
            return TimeRemaining;
        }

        public void setTimeRemaining(int timeRemaining) {
            TimeRemaining = timeRemaining;
        }

        public double getBoxMoney() {
            return BoxMoney;
        }

        public void setBoxMoney(double boxMoney) {
            BoxMoney = boxMoney;
        }

        public int getDistance() {
            return Distance;
        }

        public void setDistance(int distance) {
            Distance = distance;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double freight) {
            Freight = freight;
        }

        public double getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(double payMoney) {
            PayMoney = payMoney;
        }

        public String getLinkAddress() {
            return LinkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            LinkAddress = linkAddress;
        }

        public double getSerMoney() {
            return SerMoney;
        }

        public void setSerMoney(double serMoney) {
            SerMoney = serMoney;
        }

        public int getUserLat() {
            return UserLat;
        }

        public void setUserLat(int userLat) {
            UserLat = userLat;
        }

        public int getPrintNumber() {
            return PrintNumber;
        }

        public void setPrintNumber(int printNumber) {
            PrintNumber = printNumber;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String orderState) {
            OrderState = orderState;
        }

        public double getShopLat() {
            return ShopLat;
        }

        public void setShopLat(double shopLat) {
            ShopLat = shopLat;
        }

        public String getOrderSrc() {
            return OrderSrc;
        }

        public void setOrderSrc(String orderSrc) {
            OrderSrc = orderSrc;
        }

        public String getPrintState() {
            return PrintState;
        }

        public void setPrintState(String printState) {
            PrintState = printState;
        }

        public String getIsPayMoney() {
            return IsPayMoney;
        }

        public void setIsPayMoney(String isPayMoney) {
            IsPayMoney = isPayMoney;
        }

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String linkName) {
            LinkName = linkName;
        }

        public String getLinkAreaDes() {
            return LinkAreaDes;
        }

        public void setLinkAreaDes(String linkAreaDes) {
            LinkAreaDes = linkAreaDes;
        }

        public int getSumCount() {
            return SumCount;
        }

        public void setSumCount(int sumCount) {
            SumCount = sumCount;
        }

        public double getLeaseMoney() {
            return LeaseMoney;
        }

        public void setLeaseMoney(double leaseMoney) {
            LeaseMoney = leaseMoney;
        }

        /**
         * The accessor names follow the field spelling ActiceMoeny, so that is the JavaBeans
         * property name; renaming either side changes it.
         */
        public int getActiceMoeny() {
            return ActiceMoeny;
        }

        public void setActiceMoeny(int activeMoney) {
            this.ActiceMoeny = activeMoney;
        }

        public double getSumMoney() {
            return SumMoney;
        }

        public void setSumMoney(double sumMoney) {
            SumMoney = sumMoney;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getReachTime() {
            return ReachTime;
        }

        public void setReachTime(String reachTime) {
            ReachTime = reachTime;
        }

        public int getLeaseIsRefund() {
            return LeaseIsRefund;
        }

        public void setLeaseIsRefund(int leaseIsRefund) {
            LeaseIsRefund = leaseIsRefund;
        }

        public int getFoodsDiscount() {
            return FoodsDiscount;
        }

        public void setFoodsDiscount(int foodsDiscount) {
            FoodsDiscount = foodsDiscount;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            InvoiceTitle = invoiceTitle;
        }

        public int getUserLng() {
            return UserLng;
        }

        public void setUserLng(int userLng) {
            UserLng = userLng;
        }

        public String getOrdersShop() {
            return OrdersShop;
        }

        public void setOrdersShop(String ordersShop) {
            OrdersShop = ordersShop;
        }

        public int getOrderSrcIndex() {
            return OrderSrcIndex;
        }

        public void setOrderSrcIndex(int orderSrcIndex) {
            OrderSrcIndex = orderSrcIndex;
        }

        public double getUserPayMoney() {
            return UserPayMoney;
        }

        public void setUserPayMoney(double userPayMoney) {
            UserPayMoney = userPayMoney;
        }

        public String getSrcOrderId() {
            return SrcOrderId;
        }

        public void setSrcOrderId(String srcOrderId) {
            SrcOrderId = srcOrderId;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            InvoiceType = invoiceType;
        }

        public String getLinkPhone() {
            return LinkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            LinkPhone = linkPhone;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public double getShopLng() {
            return ShopLng;
        }

        public void setShopLng(double shopLng) {
            ShopLng = shopLng;
        }

        public String getOrderAt() {
            return OrderAt;
        }

        public void setOrderAt(String orderAt) {
            OrderAt = orderAt;
        }

        public double getYHMoney() {
            return YHMoney;
        }

        public void setYHMoney(double YHMoney) {
            this.YHMoney = YHMoney;
        }

        public String getGetFoodsArea() {
            return GetFoodsArea;
        }

        public void setGetFoodsArea(String getFoodsArea) {
            GetFoodsArea = getFoodsArea;
        }

        public String getWLState() {
            return WLState;
        }

        public void setWLState(String WLState) {
            this.WLState = WLState;
        }

        /**
         * Returns the stored list as is; the wildcard type means each element must be cast before
         * use.
         */
        public List<?> getLeaseList() {
            return LeaseList;
        }

        public void setLeaseList(List<?> leaseList) {
            LeaseList = leaseList;
        }

        public List<?> getSerList() {
            return SerList;
        }

        public void setSerList(List<?> serList) {
            SerList = serList;
        }

        /**
         * Humidity and Temperature are strings and CreateAt a long. This is a different class from
         * OrderListBean.ListBean.WarmBoxBean despite identical fields, so an instance of one
         * cannot be assigned to the other.
         */
        public static class WarmBoxBean {
            private String Humidity;
            private String Temperature;
            /**
             * Defaults to 0L if never set; this class fixes no unit or epoch for it.
             */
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
