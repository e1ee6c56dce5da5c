package com.cyvavia.bean.cms.flowertype;

/**
 * A flower type tile of the home page: its title and the collection of a brand it opens.
 */
public class FlowerTypeModel {

    private String title;
    private String brand_id;
    private String collection_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
