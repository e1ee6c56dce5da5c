package com.cyvavia.bean.cms.product;

/**
 * The product page's settings: its global message bar, the smile guarantee and the featured collection tab ("1" when on).
 */
public class ProductPageModel {

    private String global_message_bar_status;
    private String global_message_text;
    private String smile_guarantee_status;
    private String featured_collection_tab_status;

    public String getGlobal_message_bar_status() {
        return global_message_bar_status;
    }

    public String getGlobal_message_text() {
        return global_message_text;
    }

    public String getSmile_guarantee_status() {
        return smile_guarantee_status;
    }

    public String getFeatured_collection_tab_status() {
        return featured_collection_tab_status;
    }
}
