/*
 * Holds a print job as nested plain data. XpPrintNewBean wraps one PrintDataBean, which carries a
 * state message and code plus an OrderDataBean listing OrderBean entries. Each OrderBean keeps
 * order-level strings and a ContentBean split into delivery, user and shop sections. Each section
 * is a list of draw entries giving X, Y, IsOutputTime, FontSize and content. Every leaf value,
 * numbers included, is a String, and no class validates, copies or defaults anything, so unset
 * fields read back as null and readers must check each level before descending.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth;

import java.util.List;

public class XpPrintNewBean {

    /**
     * Root of the tree. It stays null until setPrintData is called, so
     * getPrintData().getOrderData() throws NullPointerException on a fresh instance.
     */
    private PrintDataBean PrintData;

    public PrintDataBean getPrintData() {
        return PrintData;
    }

    /**
     * Stores the given reference as is, so later changes to that PrintDataBean are seen through
     * this object.
     */
    public void setPrintData(PrintDataBean PrintData) {
        this.PrintData = PrintData;
    }

    /**
     * Static nested class, so it can be created without an outer XpPrintNewBean instance; the same
     * holds for every nested class below.
     */
    public static class PrintDataBean {
        /**
         * StateMsg : 成功
         * StateCode : 0
         */

        private OrderDataBean OrderData;
        private String StateMsg;
        /**
         * StateCode is a String, so a caller checking it against the sample value 0 must compare
         * with "0" or parse it; Integer.parseInt throws NumberFormatException on null or non-digit
         * text.
         */
        private String StateCode;

        public OrderDataBean getOrderData() {
            return OrderData;
        }

        public void setOrderData(OrderDataBean OrderData) {
            this.OrderData = OrderData;
        }

        public String getStateMsg() {
            return StateMsg;
        }

        public void setStateMsg(String StateMsg) {
            this.StateMsg = StateMsg;
        }

        public String getStateCode() {
            return StateCode;
        }

        public void setStateCode(String StateCode) {
            this.StateCode = StateCode;
        }

        /**
         * An unset Order reads back as null, not as an empty list, so a loop over getOrder() needs
         * a null check first.
         */
        public static class OrderDataBean {
            private List<OrderBean> Order;

            public List<OrderBean> getOrder() {
                return Order;
            }

            /**
             * Keeps the caller's list object itself, so adding to or clearing that list afterwards
             * changes what getOrder returns.
             */
            public void setOrder(List<OrderBean> Order) {
                this.Order = Order;
            }

            /**
             * One order: plain string fields plus a ContentBean holding the positioned text
             * sections.
             */
            public static class OrderBean {

                private String OrderId;
                private String UserAddress;
                private String ShopName;
                /**
                 * PrintDay is kept as free text; no date type or format is applied here.
                 */
                private String PrintDay;
                private String InvoiceUrl;//发票图片
                /**
                 * OrderFee is kept as text, so any sum or comparison must parse it first; a string
                 * comparison would order "10" before "9".
                 */
                private String OrderFee;
                private String OrderSrc;
                private String UserName;
                /**
                 * Number is a String, so leading zeros such as "007" survive, while parsing to int
                 * would drop them.
                 */
                private String Number;
                private String UserPhone;//用户电话
                private ContentBean Content;

                public String getInvoiceUrl() {
                    return InvoiceUrl;
                }

                /**
                 * The parameter is lowercase, unlike the field, so the plain assignment reaches
                 * the field without this; setUserPhone uses the same pattern.
                 */
                public void setInvoiceUrl(String invoiceUrl) {
                    InvoiceUrl = invoiceUrl;
                }

                public String getUserPhone() {
                    return UserPhone;
                }

                public void setUserPhone(String userPhone) {
                    UserPhone = userPhone;
                }

                public String getOrderId() {
                    return OrderId;
                }

                /**
                 * From here on the parameter shares the field's name, so this. is required;
                 * dropping it would assign the parameter to itself and leave the field null.
                 */
                public void setOrderId(String OrderId) {
                    this.OrderId = OrderId;
                }

                /**
                 * Returns null for an order built without content, so code reaching a section must
                 * check it first.
                 */
                public ContentBean getContent() {
                    return Content;
                }

                public void setContent(ContentBean Content) {
                    this.Content = Content;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public String getOrderSrc() {
                    return OrderSrc;
                }

                public void setOrderSrc(String OrderSrc) {
                    this.OrderSrc = OrderSrc;
                }

                public String getNumber() {
                    return Number;
                }

                public void setNumber(String Number) {
                    this.Number = Number;
                }

                public String getUserAddress() {
                    return UserAddress;
                }

                public void setUserAddress(String UserAddress) {
                    this.UserAddress = UserAddress;
                }

                public String getShopName() {
                    return ShopName;
                }

                public void setShopName(String ShopName) {
                    this.ShopName = ShopName;
                }

                public String getPrintDay() {
                    return PrintDay;
                }

                public void setPrintDay(String PrintDay) {
                    this.PrintDay = PrintDay;
                }

                public String getOrderFee() {
                    return OrderFee;
                }

                public void setOrderFee(String OrderFee) {
                    this.OrderFee = OrderFee;
                }

                /**
                 * Groups the three drawing sections; any of them may be null if never set,
                 * independently of the others.
                 */
                public static class ContentBean {

                    private DeliveryContentBean DeliveryContent;
                    private UserContentBean UserContent;
                    private ShopContentBean ShopContent;

                    public DeliveryContentBean getDeliveryContent() {
                        return DeliveryContent;
                    }

                    public void setDeliveryContent(DeliveryContentBean DeliveryContent) {
                        this.DeliveryContent = DeliveryContent;
                    }

                    public UserContentBean getUserContent() {
                        return UserContent;
                    }

                    public void setUserContent(UserContentBean UserContent) {
                        this.UserContent = UserContent;
                    }

                    public ShopContentBean getShopContent() {
                        return ShopContent;
                    }

                    public void setShopContent(ShopContentBean ShopContent) {
                        this.ShopContent = ShopContent;
                    }

                    /**
                     * Holds only the delivery list; entry order is whatever the list holds, as
                     * nothing here sorts by X or Y.
                     */
                    public static class DeliveryContentBean {
                        private List<DrawStringBean> DrawString;

                        public List<DrawStringBean> getDrawString() {
                            return DrawString;
                        }

                        public void setDrawString(List<DrawStringBean> DrawString) {
                            this.DrawString = DrawString;
                        }

                        /**
                         * One positioned piece of text. The sample above places it at X 130, Y 15
                         * with FontSize 24, all stored as strings that must be parsed before use
                         * as numbers.
                         */
                        public static class DrawStringBean {
                            /**
                             * X : 130
                             * Y : 15
                             * IsOutputTime : 0
                             * FontSize : 24
                             * content : 期望送达时间：
                             */

                            private String X;
                            /**
                             * Y, X, IsOutputTime and FontSize all share the String type and
                             * nothing checks that they hold digits, so "15" and "fifteen" are
                             * stored alike.
                             */
                            private String Y;
                            private String IsOutputTime;
                            private String FontSize;
                            /**
                             * The only lowercase field name here; its accessors are still
                             * getContent and setContent, like the capitalised fields.
                             */
                            private String content;

                            public String getContent() {
                                return content;
                            }

                            public void setContent(String content) {
                                this.content = content;
                            }

                            public String getY() {
                                return Y;
                            }

                            public void setY(String Y) {
                                this.Y = Y;
                            }

                            public String getX() {
                                return X;
                            }

                            public void setX(String X) {
                                this.X = X;
                            }

                            /**
                             * IsOutputTime is text too; the sample value is 0, and this class
                             * gives it no meaning beyond storing it.
                             */
                            public String getIsOutputTime() {
                                return IsOutputTime;
                            }

                            public void setIsOutputTime(String IsOutputTime) {
                                this.IsOutputTime = IsOutputTime;
                            }

                            public String getFontSize() {
                                return FontSize;
                            }

                            public void setFontSize(String FontSize) {
                                this.FontSize = FontSize;
                            }


                        }
                    }

                    /**
                     * User section, with the same shape as the delivery section but typed with
                     * DrawStringBeanX, so a List<DrawStringBean> cannot be passed to its setter
                     * without conversion.
                     */
                    public static class UserContentBean {
                        private List<DrawStringBeanX> DrawString;

                        public List<DrawStringBeanX> getDrawString() {
                            return DrawString;
                        }

                        public void setDrawString(List<DrawStringBeanX> DrawString) {
                            this.DrawString = DrawString;
                        }

                        /**
                         * Field for field the same as DrawStringBean; its sample places text at X
                         * 36, Y 47 with FontSize 26. The three draw-entry classes share no
                         * supertype, so a change to one must be repeated in the other two by hand.
                         */
                        public static class DrawStringBeanX {
                            /**
                             * X : 36
                             * Y : 47
                             * IsOutputTime : 0
                             * FontSize : 26
                             * content : 联系电话：
                             */

                            private String X;
                            private String Y;
                            private String IsOutputTime;
                            private String FontSize;
                            private String content;

                            public String getContent() {
                                return content;
                            }

                            public void setContent(String content) {
                                this.content = content;
                            }

                            public String getY() {
                                return Y;
                            }

                            public void setY(String Y) {
                                this.Y = Y;
                            }

                            public String getX() {
                                return X;
                            }

                            public void setX(String X) {
                                this.X = X;
                            }

                            public String getIsOutputTime() {
                                return IsOutputTime;
                            }

                            public void setIsOutputTime(String IsOutputTime) {
                                this.IsOutputTime = IsOutputTime;
                            }

                            public String getFontSize() {
                                return FontSize;
                            }

                            public void setFontSize(String FontSize) {
                                this.FontSize = FontSize;
                            }
                        }
                    }

                    /**
                     * Shop section: a third copy of the same list-of-entries shape, typed with
                     * DrawStringBeanXX.
                     */
                    public static class ShopContentBean {
                        private List<DrawStringBeanXX> DrawString;

                        public List<DrawStringBeanXX> getDrawString() {
                            return DrawString;
                        }

                        public void setDrawString(List<DrawStringBeanXX> DrawString) {
                            this.DrawString = DrawString;
                        }

                        /**
                         * The same five fields again. Its sample puts a row of dashes at X 23, Y 1
                         * with FontSize 20, showing that content may be a separator line rather
                         * than a label.
                         */
                        public static class DrawStringBeanXX {
                            /**
                             * X : 23
                             * Y : 1
                             * IsOutputTime : 0
                             * FontSize : 20
                             * content : ---------------------------------------------------------------------------------
                             */

                            private String X;
                            private String Y;
                            private String IsOutputTime;
                            private String FontSize;
                            private String content;

                            public String getContent() {
                                return content;
                            }

                            public void setContent(String content) {
                                this.content = content;
                            }

                            public String getY() {
                                return Y;
                            }

                            public void setY(String Y) {
                                this.Y = Y;
                            }

                            public String getX() {
                                return X;
                            }

                            public void setX(String X) {
                                this.X = X;
                            }

                            public String getIsOutputTime() {
                                return IsOutputTime;
                            }

                            public void setIsOutputTime(String IsOutputTime) {
                                this.IsOutputTime = IsOutputTime;
                            }

                            public String getFontSize() {
                                return FontSize;
                            }

                            public void setFontSize(String FontSize) {
                                this.FontSize = FontSize;
                            }
                        }
                    }
                }
            }
        }
    }
}
