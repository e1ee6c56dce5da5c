/*
 * A Serializable, read-only record of seven string settings. Nothing in the class assigns them, so
 * only code that writes the private fields directly can fill them. Every field is a String, so
 * default Java serialization covers all of them.
 */
package com.cyvavia.bean.cms.collection;

import java.io.Serializable;

/**
 * The collection page's settings: its global message bar, the collections it leaves out, and its flags ("1" when on).
 */
public class CollectionPageModel implements Serializable {

    /**
     * Getter names copy the fields' underscores and spelling, as in
     * getExclusion_collection_for_gloabl_message_bar, so renaming a field means renaming its
     * getter too.
     */
    private String exclusion_collection_for_gloabl_message_bar;
    private String exclusion_collection_for_imoc;
    /**
     * Status flags are strings, so test them with "1".equals(getGlobal_message_bar_status()),
     * which is false for null, not with ==.
     */
    private String global_message_bar_status;
    private String global_message_bar_text;
    private String imoc_global_status;
    private String location_type_status;
    private String show_more_in_stock_button;

    public String getExclusion_collection_for_gloabl_message_bar() {
        return exclusion_collection_for_gloabl_message_bar;
    }

    public String getExclusion_collection_for_imoc() {
        return exclusion_collection_for_imoc;
    }

    public String getGlobal_message_bar_status() {
        return global_message_bar_status;
    }

    public String getGlobal_message_bar_text() {
        return global_message_bar_text;
    }

    public String getImoc_global_status() {
        return imoc_global_status;
    }

    public String getLocation_type_status() {
        return location_type_status;
    }

    public String getShow_more_in_stock_button() {
        return show_more_in_stock_button;
    }
}
