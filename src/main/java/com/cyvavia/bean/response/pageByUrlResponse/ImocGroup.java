/*
 * Models one content group from the JSON payload: layout, name, header, copy and read-more copy,
 * image data, background colour, imported data, two display flags and an optional offer section.
 * Each field maps a JSON key, often snake_case, through @SerializedName and has a plain getter and
 * setter, with no defaults or validation.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImocGroup implements Serializable {

    /**
     * Declared as Object, like image, so Gson fills it with its generic types (maps, lists,
     * strings, numbers or booleans) according to the JSON shape; callers must check the runtime
     * type before use.
     */
    @SerializedName("layout")
    @Expose
    private Object layout;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("copy")
    @Expose
    private String copy;
    /**
     * Primitive boolean, as is showSameDayCutoffTimes, so a missing key leaves it false and
     * absence cannot be told apart from an explicit false.
     */
    @SerializedName("expose_copy")
    @Expose
    private boolean exposeCopy;
    @SerializedName("image")
    @Expose
    private Object image;
    /**
     * Held as a plain string, unlike the untyped image field.
     */
    @SerializedName("legacy_image")
    @Expose
    private String legacyImage;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("imported_data")
    @Expose
    private String importedData;
    @SerializedName("show_same_day_cutoff_times")
    @Expose
    private boolean showSameDayCutoffTimes;
    @SerializedName("read_more_copy")
    @Expose
    private String readMoreCopy;
    /**
     * Remains null when the payload carries no offer_section key.
     */
    @SerializedName("offer_section")
    @Expose
    private OfferSection offerSection;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCopy() {
        return copy;
    }

    public String getHeader() {
        return header;
    }

    public Object getImage() {
        return image;
    }

    public String getImportedData() {
        return importedData;
    }

    public Object getLayout() {
        return layout;
    }

    public String getLegacyImage() {
        return legacyImage;
    }

    public String getName() {
        return name;
    }

    public OfferSection getOfferSection() {
        return offerSection;
    }

    public String getReadMoreCopy() {
        return readMoreCopy;
    }

    public boolean isExposeCopy() {
        return exposeCopy;
    }

    public boolean isShowSameDayCutoffTimes() {
        return showSameDayCutoffTimes;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setExposeCopy(boolean exposeCopy) {
        this.exposeCopy = exposeCopy;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public void setImportedData(String importedData) {
        this.importedData = importedData;
    }

    public void setLayout(Object layout) {
        this.layout = layout;
    }

    public void setLegacyImage(String legacyImage) {
        this.legacyImage = legacyImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferSection(OfferSection offerSection) {
        this.offerSection = offerSection;
    }

    public void setReadMoreCopy(String readMoreCopy) {
        this.readMoreCopy = readMoreCopy;
    }

    public void setShowSameDayCutoffTimes(boolean showSameDayCutoffTimes) {
        this.showSameDayCutoffTimes = showSameDayCutoffTimes;
    }

}
