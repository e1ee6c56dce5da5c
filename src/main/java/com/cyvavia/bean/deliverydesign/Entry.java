/*
 * Models one content entry decoded by Gson: each field is bound to a snake_case JSON key by
 * @SerializedName, and two nested objects plus the "other" object hang off it as typed children.
 * Values are kept exactly as received; colors, markdown and subscription settings stay strings
 * with no parsing or checking, so any key missing from the JSON leaves its field null. The
 * accessors only read and replace references.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entry {
    @SerializedName("health_safety_measures")
    @Expose
    private HealthSafetyMeasures healthSafetyMeasures;
    @SerializedName("holiday_season_shipping_partners_alert")
    @Expose
    private HolidaySeasonShippingPartnersAlert holidaySeasonShippingPartnersAlert;
    @SerializedName("locale")
    @Expose
    private String locale;
    /**
     * The color is held as raw text; no format is enforced, so whatever the JSON carries is passed
     * on unchanged.
     */
    @SerializedName("main_background_color")
    @Expose
    private String mainBackgroundColor;
    @SerializedName("main_header")
    @Expose
    private String mainHeader;
    /**
     * Markdown source stored unrendered; turning it into display text is left to the code that
     * reads it.
     */
    @SerializedName("main_markdown")
    @Expose
    private String mainMarkdown;
    @SerializedName("main_text_color")
    @Expose
    private String mainTextColor;
    @SerializedName("offer_copy")
    @Expose
    private String offerCopy;
    /**
     * The JSON key is "other" while the Java name differs, so renaming this field is harmless, but
     * changing the annotation value stops that object from being decoded.
     */
    @SerializedName("other")
    @Expose
    private OtherEntryDetail otherEntryDetail;
    @SerializedName("single_line_copy")
    @Expose
    private String singleLineCopy;
    @SerializedName("single_line_label")
    @Expose
    private String singleLineLabel;
    /**
     * Duration, interval and type are three separate strings; nothing here checks that they agree
     * or converts them to numbers or enums.
     */
    @SerializedName("subscription_duration")
    @Expose
    private String subscriptionDuration;
    @SerializedName("subscription_interval")
    @Expose
    private String subscriptionInterval;
    @SerializedName("subscription_type")
    @Expose
    private String subscriptionType;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as a plain string; nothing here checks that it is unique across entries.
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * Returns the nested object itself, not a copy, so changes made through it show up in this
     * entry.
     */
    public HealthSafetyMeasures getHealthSafetyMeasures() {
        return healthSafetyMeasures;
    }

    public HolidaySeasonShippingPartnersAlert getHolidaySeasonShippingPartnersAlert() {
        return holidaySeasonShippingPartnersAlert;
    }

    public String getLocale() {
        return locale;
    }

    public String getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public String getMainHeader() {
        return mainHeader;
    }

    public String getMainMarkdown() {
        return mainMarkdown;
    }

    public String getMainTextColor() {
        return mainTextColor;
    }

    public String getOfferCopy() {
        return offerCopy;
    }

    public OtherEntryDetail getOtherEntryDetail() {
        return otherEntryDetail;
    }

    public String getSingleLineCopy() {
        return singleLineCopy;
    }

    public String getSingleLineLabel() {
        return singleLineLabel;
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }

    public String getSubscriptionInterval() {
        return subscriptionInterval;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters replace references without null checks, so passing null clears a section just as a
     * missing JSON key would.
     */
    public void setHealthSafetyMeasures(HealthSafetyMeasures healthSafetyMeasures) {
        this.healthSafetyMeasures = healthSafetyMeasures;
    }

    public void setHolidaySeasonShippingPartnersAlert(HolidaySeasonShippingPartnersAlert holidaySeasonShippingPartnersAlert) {
        this.holidaySeasonShippingPartnersAlert = holidaySeasonShippingPartnersAlert;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMainBackgroundColor(String mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public void setMainHeader(String mainHeader) {
        this.mainHeader = mainHeader;
    }

    public void setMainMarkdown(String mainMarkdown) {
        this.mainMarkdown = mainMarkdown;
    }

    public void setMainTextColor(String mainTextColor) {
        this.mainTextColor = mainTextColor;
    }

    public void setOfferCopy(String offerCopy) {
        this.offerCopy = offerCopy;
    }

    public void setOtherEntryDetail(OtherEntryDetail otherEntryDetail) {
        this.otherEntryDetail = otherEntryDetail;
    }

    public void setSingleLineCopy(String singleLineCopy) {
        this.singleLineCopy = singleLineCopy;
    }

    public void setSingleLineLabel(String singleLineLabel) {
        this.singleLineLabel = singleLineLabel;
    }

    public void setSubscriptionDuration(String subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
    }

    public void setSubscriptionInterval(String subscriptionInterval) {
        this.subscriptionInterval = subscriptionInterval;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
