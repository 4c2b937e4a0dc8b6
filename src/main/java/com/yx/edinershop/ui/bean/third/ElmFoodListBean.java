/*
 * Plain data holder for one food and its specs; getters and setters store and return the fields as
 * they are, with no validation, so the specs list passed in is the one handed back.
 */
package com.yx.edinershop.ui.bean.third;

import java.util.List;

/**
 * An Eleme food (getelmfoodlist). Price, stock and sale state are kept per spec; the first spec
 * stands for the food.
 */
public class ElmFoodListBean {
    /**
     * The food id is a long, wider than the int id of a category.
     */
    private long id;
    private String name;
    private String imageUrl;
    /**
     * Null until set; the first element stands for the whole food.
     */
    private List<SpecsBean> specs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    public static class SpecsBean {
        /**
         * Id of this spec, separate from the food id.
         */
        private long specId;
        private double price;
        /**
         * Stock is an int count here, not text.
         */
        private int stock;
        /**
         * 1 on sale, 0 off sale.
         */
        private int onShelf;

        public long getSpecId() {
            return specId;
        }

        public void setSpecId(long specId) {
            this.specId = specId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getOnShelf() {
            return onShelf;
        }

        public void setOnShelf(int onShelf) {
            this.onShelf = onShelf;
        }
    }
}
