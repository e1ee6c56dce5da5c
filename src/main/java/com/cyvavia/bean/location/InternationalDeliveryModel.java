/*
 * Serializable location record whose collection list can also travel as a JSON string.
 * getCollectionsString wraps the list in a private holder object and hands it to JsonUtils.toJson,
 * and setCollectionsString reverses that with JsonUtils.fromJson into the same holder type. The
 * two string methods must stay paired, because each expects the shape the other produces. The
 * other fields are plain values read and written directly.
 */
package com.cyvavia.bean.location;

import com.cyvavia.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class InternationalDeliveryModel implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize;
     * getSerialversionuid returns the same literal and must be changed along with it.
     */
    private static final long serialVersionUID = 1L;
    private ArrayList<CollectionModel> collections;
    private String country_code_2;
    private String country_code_3;
    private String country_url;
    private String delivery_country_flag;
    private String delivery_country_name;
    /**
     * This is a primitive, so it defaults to 0 when it is never set.
     */
    private int order;

    public ArrayList<CollectionModel> getCollections() {
        return collections;
    }

    public String getCollectionsString() {
        Collection collection = new Collection();
        collection.setCollections(collections);
        return JsonUtils.toJson(collection);
    }

    public String getCountry_code_2() {
        return country_code_2;
    }

    public String getCountry_code_3() {
        return country_code_3;
    }

    public String getCountry_url() {
        return country_url;
    }

    public String getDelivery_country_flag() {
        return delivery_country_flag;
    }

    public String getDelivery_country_name() {
        return delivery_country_name;
    }

    public int getOrder() {
        return order;
    }

    public void setCollections(ArrayList<CollectionModel> collections) {
        this.collections = collections;
    }

    /**
     * Replaces the list outright with the decoded one; the previous list is discarded, not merged.
     */
    public void setCollectionsString(String collectionsString) {
        this.collections = JsonUtils.fromJson(collectionsString, Collection.class).getCollections();
    }

    public void setCountry_code_2(String country_code_2) {
        this.country_code_2 = country_code_2;
    }

    public void setCountry_code_3(String country_code_3) {
        this.country_code_3 = country_code_3;
    }

    public void setCountry_url(String country_url) {
        this.country_url = country_url;
    }

    public void setDelivery_country_flag(String delivery_country_flag) {
        this.delivery_country_flag = delivery_country_flag;
    }

    public void setDelivery_country_name(String delivery_country_name) {
        this.delivery_country_name = delivery_country_name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public static long getSerialversionuid() {
        return 1L;
    }

    /**
     * Gives the list a named field, so the JSON round trip goes through one object type in both
     * directions.
     */
    private class Collection {
        ArrayList<CollectionModel> collections;

        public ArrayList<CollectionModel> getCollections() {
            return collections;
        }

        public void setCollections(ArrayList<CollectionModel> collections) {
            this.collections = collections;
        }
    }
}
