/*
 * A read-only product record of four strings: base, image path, brand code and store id. Nothing
 * in the class assigns them, so each getter returns null until the field is set from outside.
 */
package com.cyvavia.bean.cms.WildBeauty;

/**
 * A product of one of the home page's seasonal collections.
 */
public class WildBeautyCollectionModel {

    private String productBase;
    private String productImagePath;
    private String brandCode;
    private String storeId;

    public String getProductBase() {
        return productBase;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getStoreId() {
        return storeId;
    }
}
