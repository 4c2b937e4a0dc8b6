/*
 * Holds per-shop statistics as plain properties: counts as ints, most amounts as doubles, and
 * groups of fields under the prefixes Ls, Sj, Gb and Wwc, plus a set of per-channel order counts.
 * Nothing here computes or cross-checks any value: each setter overwrites one field and each
 * getter returns it. Fields that are never set read as 0 or null. Totals, unit prices and counts
 * must arrive already worked out from whatever fills the bean.
 */
package com.yx.edinershop.ui.bean;

public class TimeDataListBean {
    private String ShopName;//店铺名称

    private int WmCount;//外卖单数

    /**
     * Unlike the other amounts, this field is an int, so it holds only whole numbers; a value such
     * as 12.5 has to become an int before setWmMoney accepts it.
     */
    private int WmMoney;//外卖交易额

    private int DZDPCount;//大众点评单数

    private int WXCount;//微信支付单数

    private int FKCount;//储值消费单数

    private int AppCount;//app支付单数


    private double LsSaleMoney;//零售交易额
    private int LsSaleCount;//零售交易数
    private int LsFoodCount;//零售份数
    private double LsFoodMoney;//零售金额
    /**
     * This value is stored on its own, not derived from other fields: setting LsFoodMoney to 30
     * and LsFoodCount to 3 leaves it at whatever was last set, not 10. SjFoodDjPrice behaves the
     * same way.
     */
    private double LsFoodDjPrice;//零售单价
    private int LsZsCount;//零售赠送菜品数量
    private double LsZsMoney;//零售赠送金额
    private double LsZsBoxMoney;//零售赠送餐盒金额


    private double SjSaleMoney;//散客交易额
    private int SjSaleCount;//散客交易数
    private int SjFoodCount;//散客份数
    private double SjFoodMoney;//散客金额
    private double SjFoodDjPrice;//散客单价
    private int SjZsCount;//散客赠送菜品数量
    private double SjZsMoney;//散客赠送金额
    private double SjZsBoxMoney;//散客赠送餐盒金额

    /**
     * The Gb and Wwc groups keep only a sale amount, a sale count and two gift amounts; they have
     * no food count, food amount or unit price fields like the Ls and Sj groups.
     */
    private double GbSaleMoney;//挂帐交易额
    private int GbSaleCount;//挂帐交易数
    private double GbZsMoney;//挂帐赠送金额
    private double GbZsBoxMoney;//挂帐赠送餐盒金额

    /**
     * These fields are separate from WmMoney and WmCount; setting one group never updates the
     * other.
     */
    private double WwcSaleMoney;//外卖交易额
    private int WwcSaleCount;//外卖交易数
    private double WwcZsMoney;//外卖赠送金额
    private double WwcZsBoxMoney;//外卖赠送餐盒金额


    public String getShopName() {
        return ShopName;
    }

    /**
     * The parameter name differs from the field only in case, and Java names are case-sensitive,
     * so this bare assignment reaches the field. Renaming the parameter to ShopName would turn it
     * into a self-assignment that leaves the field unchanged. Most setters below follow this
     * pattern.
     */
    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getWmCount() {
        return WmCount;
    }

    public void setWmCount(int wmCount) {
        WmCount = wmCount;
    }

    public int getWmMoney() {
        return WmMoney;
    }

    public void setWmMoney(int wmMoney) {
        WmMoney = wmMoney;
    }

    public int getDZDPCount() {
        return DZDPCount;
    }

    /**
     * Here the parameter has exactly the field's name, so the this prefix is needed to reach the
     * field; setWXCount and setFKCount work the same way.
     */
    public void setDZDPCount(int DZDPCount) {
        this.DZDPCount = DZDPCount;
    }

    public int getWXCount() {
        return WXCount;
    }

    public void setWXCount(int WXCount) {
        this.WXCount = WXCount;
    }

    public int getFKCount() {
        return FKCount;
    }

    public void setFKCount(int FKCount) {
        this.FKCount = FKCount;
    }

    public int getAppCount() {
        return AppCount;
    }

    public void setAppCount(int appCount) {
        AppCount = appCount;
    }

    public double getLsSaleMoney() {
        return LsSaleMoney;
    }

    /**
     * Amounts such as 0.1 are not exact in a double, so summing this value over many shops can
     * drift by tiny fractions; round before comparing or displaying.
     */
    public void setLsSaleMoney(double lsSaleMoney) {
        LsSaleMoney = lsSaleMoney;
    }

    public int getLsSaleCount() {
        return LsSaleCount;
    }

    public void setLsSaleCount(int lsSaleCount) {
        LsSaleCount = lsSaleCount;
    }

    public int getLsFoodCount() {
        return LsFoodCount;
    }

    public void setLsFoodCount(int lsFoodCount) {
        LsFoodCount = lsFoodCount;
    }

    public double getLsFoodMoney() {
        return LsFoodMoney;
    }

    public void setLsFoodMoney(double lsFoodMoney) {
        LsFoodMoney = lsFoodMoney;
    }

    public double getLsFoodDjPrice() {
        return LsFoodDjPrice;
    }

    public void setLsFoodDjPrice(double lsFoodDjPrice) {
        LsFoodDjPrice = lsFoodDjPrice;
    }

    public int getLsZsCount() {
        return LsZsCount;
    }

    public void setLsZsCount(int lsZsCount) {
        LsZsCount = lsZsCount;
    }

    public double getLsZsMoney() {
        return LsZsMoney;
    }

    public void setLsZsMoney(double lsZsMoney) {
        LsZsMoney = lsZsMoney;
    }

    public double getLsZsBoxMoney() {
        return LsZsBoxMoney;
    }

    public void setLsZsBoxMoney(double lsZsBoxMoney) {
        LsZsBoxMoney = lsZsBoxMoney;
    }

    public double getSjSaleMoney() {
        return SjSaleMoney;
    }

    public void setSjSaleMoney(double sjSaleMoney) {
        SjSaleMoney = sjSaleMoney;
    }

    public int getSjSaleCount() {
        return SjSaleCount;
    }

    public void setSjSaleCount(int sjSaleCount) {
        SjSaleCount = sjSaleCount;
    }

    public int getSjFoodCount() {
        return SjFoodCount;
    }

    public void setSjFoodCount(int sjFoodCount) {
        SjFoodCount = sjFoodCount;
    }

    public double getSjFoodMoney() {
        return SjFoodMoney;
    }

    public void setSjFoodMoney(double sjFoodMoney) {
        SjFoodMoney = sjFoodMoney;
    }

    public double getSjFoodDjPrice() {
        return SjFoodDjPrice;
    }

    public void setSjFoodDjPrice(double sjFoodDjPrice) {
        SjFoodDjPrice = sjFoodDjPrice;
    }

    public int getSjZsCount() {
        return SjZsCount;
    }

    public void setSjZsCount(int sjZsCount) {
        SjZsCount = sjZsCount;
    }

    public double getSjZsMoney() {
        return SjZsMoney;
    }

    public void setSjZsMoney(double sjZsMoney) {
        SjZsMoney = sjZsMoney;
    }

    public double getSjZsBoxMoney() {
        return SjZsBoxMoney;
    }

    public void setSjZsBoxMoney(double sjZsBoxMoney) {
        SjZsBoxMoney = sjZsBoxMoney;
    }

    public double getGbSaleMoney() {
        return GbSaleMoney;
    }

    public void setGbSaleMoney(double gbSaleMoney) {
        GbSaleMoney = gbSaleMoney;
    }

    public int getGbSaleCount() {
        return GbSaleCount;
    }

    public void setGbSaleCount(int gbSaleCount) {
        GbSaleCount = gbSaleCount;
    }

    public double getGbZsMoney() {
        return GbZsMoney;
    }

    public void setGbZsMoney(double gbZsMoney) {
        GbZsMoney = gbZsMoney;
    }

    public double getGbZsBoxMoney() {
        return GbZsBoxMoney;
    }

    public void setGbZsBoxMoney(double gbZsBoxMoney) {
        GbZsBoxMoney = gbZsBoxMoney;
    }

    public double getWwcSaleMoney() {
        return WwcSaleMoney;
    }

    public void setWwcSaleMoney(double wwcSaleMoney) {
        WwcSaleMoney = wwcSaleMoney;
    }

    public int getWwcSaleCount() {
        return WwcSaleCount;
    }

    public void setWwcSaleCount(int wwcSaleCount) {
        WwcSaleCount = wwcSaleCount;
    }

    public double getWwcZsMoney() {
        return WwcZsMoney;
    }

    public void setWwcZsMoney(double wwcZsMoney) {
        WwcZsMoney = wwcZsMoney;
    }

    public double getWwcZsBoxMoney() {
        return WwcZsBoxMoney;
    }

    public void setWwcZsBoxMoney(double wwcZsBoxMoney) {
        WwcZsBoxMoney = wwcZsBoxMoney;
    }
}
