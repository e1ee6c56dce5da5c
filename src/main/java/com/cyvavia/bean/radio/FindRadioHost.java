/*
 * Holds the findRadioHost payload: the brand, environment and locale strings, a Content object,
 * and three CategoryCollection objects named main, feature and listener favorites. Gson fills each
 * field from the camelCase key in its @SerializedName, and the class adds nothing beyond getters
 * and setters.
 */
package com.cyvavia.bean.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindRadioHost {

    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("content")
    private Content content;
    @Expose
    @SerializedName("environment")
    private String environment;
    /**
     * The three collection fields share one type and differ only in the JSON key they read, so
     * swapping an annotation value silently swaps which collection a caller gets.
     */
    @Expose
    @SerializedName("featureCollection")
    private CategoryCollection featureCollection;
    @Expose
    @SerializedName("listenerFavoritesCollection")
    private CategoryCollection listenerFavoritesCollection;
    /**
     * Any of these fields is left null when its key is missing from the response.
     */
    @Expose
    @SerializedName("locale")
    private String locale;
    @Expose
    @SerializedName("mainCollection")
    private CategoryCollection mainCollection;

    public String getBrand() {
        return brand;
    }

    public Content getContent() {
        return content;
    }

    public String getEnvironment() {
        return environment;
    }

    public CategoryCollection getFeatureCollection() {
        return featureCollection;
    }

    public CategoryCollection getListenerFavoritesCollection() {
        return listenerFavoritesCollection;
    }

    public String getLocale() {
        return locale;
    }

    public CategoryCollection getMainCollection() {
        return mainCollection;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setFeatureCollection(CategoryCollection featureCollection) {
        this.featureCollection = featureCollection;
    }

    public void setListenerFavoritesCollection(CategoryCollection listenerFavoritesCollection) {
        this.listenerFavoritesCollection = listenerFavoritesCollection;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMainCollection(CategoryCollection mainCollection) {
        this.mainCollection = mainCollection;
    }

}
