package com.yx.edinershop.ui.bean.third;

import java.util.List;

/**
 * A Meituan food (getmtfoodlist), in the platform's own field names. Stock and the sku id come
 * from its SKUs; the first SKU stands for the food.
 */
public class MtFoodListBean {
    private String app_food_code;
    private String name;
    private double price;
    private String picture;
    /**
     * Sell state sent back unchanged with the on/off sale request.
     */
    private int is_sold_out;
    private List<SkusBean> skus;

    public String getApp_food_code() {
        return app_food_code;
    }

    public void setApp_food_code(String app_food_code) {
        this.app_food_code = app_food_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getIs_sold_out() {
        return is_sold_out;
    }

    public void setIs_sold_out(int is_sold_out) {
        this.is_sold_out = is_sold_out;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public static class SkusBean {
        private String sku_id;
        private String stock;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
