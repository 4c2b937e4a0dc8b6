/*
 * Holds one category of the product list with its products, as a plain data holder: the category
 * carries a display name and a chooseStatus flag, and each product carries its dish id, name,
 * picture, price and stock. Getters return the stored fields and setters replace them with no
 * checks, so the list handed to setProducts is the same list getProducts returns.
 */
package com.yx.edinershop.ui.bean.third;

import java.util.List;

/**
 * One Baidu category with its products (getbdfoodlist answers a list of these).
 */
public class BdFoodListBean {
    /**
     * The category of this group; null until set.
     */
    private CategoryBean category;
    /**
     * Products of this category in the order given; null until set.
     */
    private List<ProductsBean> products;

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * chooseStatus marks the category shown.
     */
    public static class CategoryBean {
        private boolean chooseStatus;
        private String name;

        public boolean isChooseStatus() {
            return chooseStatus;
        }

        public void setChooseStatus(boolean chooseStatus) {
            this.chooseStatus = chooseStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProductsBean {
        /**
         * Dish id kept as a string, exactly as received.
         */
        private String baidu_dish_id;
        private String name;
        private String pic;
        /**
         * In cents.
         */
        private double price;
        /**
         * Stock is held as text rather than a number, so any parsing is left to the caller.
         */
        private String stock;

        public String getBaidu_dish_id() {
            return baidu_dish_id;
        }

        public void setBaidu_dish_id(String baidu_dish_id) {
            this.baidu_dish_id = baidu_dish_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
