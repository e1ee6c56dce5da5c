/*
 * Maps one radio host entry from JSON through Gson, each field bound to the snake_case key in its
 * annotation. It holds the host code, aliases, locale, station, title, offer, banner image name
 * and the ids of the main, feature and listener favorites collections, plus an active flag. Apart
 * from storing fields there is no logic: getters return and setters replace the stored values.
 */
package com.cyvavia.bean.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entry {

    /**
     * A primitive boolean, so an entry whose JSON has no active key reads as false rather than
     * null.
     */
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("banner_image_name")
    private String bannerImageName;
    @Expose
    @SerializedName("feature_collection_id")
    private String featureCollectionId;
    @Expose
    @SerializedName("host_code")
    private String hostCode;
    @Expose
    @SerializedName("listener_favorites_collection_id")
    private String listenerFavoritesCollectionId;
    @Expose
    @SerializedName("locale")
    private String locale;
    @Expose
    @SerializedName("main_collection_id")
    private String mainCollectionId;
    @Expose
    @SerializedName("offer")
    private String offer;
    @Expose
    @SerializedName("station")
    private String station;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * Starts as null and stays null when the JSON has no host_alias key, so callers must check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("host_alias")
    private List<String> hostAlias = null;

    public String getBannerImageName() {
        return bannerImageName;
    }

    public String getFeatureCollectionId() {
        return featureCollectionId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public List<String> getHostAlias() {
        return hostAlias;
    }

    public String getHostCode() {
        return hostCode;
    }

    public String getListenerFavoritesCollectionId() {
        return listenerFavoritesCollectionId;
    }

    public String getLocale() {
        return locale;
    }

    public String getMainCollectionId() {
        return mainCollectionId;
    }

    public String getOffer() {
        return offer;
    }

    public String getStation() {
        return station;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBannerImageName(String bannerImageName) {
        this.bannerImageName = bannerImageName;
    }

    public void setFeatureCollectionId(String featureCollectionId) {
        this.featureCollectionId = featureCollectionId;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setHostAlias(List<String> hostAlias) {
        this.hostAlias = hostAlias;
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }

    public void setListenerFavoritesCollectionId(String listenerFavoritesCollectionId) {
        this.listenerFavoritesCollectionId = listenerFavoritesCollectionId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMainCollectionId(String mainCollectionId) {
        this.mainCollectionId = mainCollectionId;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
