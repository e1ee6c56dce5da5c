package com.brabebex.androidapp2.model;

import java.util.List;

/**
 * The sympathy page's content as the sympathy screen shows it: three tabs, the cancer society banner, the customer
 * testimonial, two sections of sub-categories and the colours to shop by. Each tile opens its collection.
 */
public class AllSympathyModel {

    private List<Tile> tabs;
    private Banner cancerSocietyBanner;
    private Banner customerTestimonial;
    private List<Section> sections;
    private List<Tile> colors;

    public List<Tile> getTabs() {
        return tabs;
    }

    public Banner getCancerSocietyBanner() {
        return cancerSocietyBanner;
    }

    public Banner getCustomerTestimonial() {
        return customerTestimonial;
    }

    public List<Section> getSections() {
        return sections;
    }

    public List<Tile> getColors() {
        return colors;
    }

    /** A tab, sub-category or colour: its title, picture and collection. */
    public static class Tile {
        private String title;
        private String imgPath;
        private String collection;

        public String getTitle() {
            return title;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getCollection() {
            return collection;
        }
    }

    /** A full-width picture and the collection it opens. */
    public static class Banner {
        private String imageSrc;
        private String collection;

        public String getImageSrc() {
            return imageSrc;
        }

        public String getCollection() {
            return collection;
        }
    }

    /** A section of the page and its sub-categories. */
    public static class Section {
        private List<Tile> subCategories;

        public List<Tile> getSubCategories() {
            return subCategories;
        }
    }
}
