/*
 * Carries the hero section of the CMS home feed: headline and its font settings, body text font
 * settings, button text, markdown, image, link, a mobile image and a viewport list. Gson maps each
 * JSON key named in @SerializedName onto its field. The getters and setters read and write those
 * fields with no checks or conversion, so a key missing from the JSON leaves its field null. The
 * nested HeroImage and HeroLink objects are held by reference and returned as they are.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization uses one computed from the class shape.
 * Adding or renaming a field changes that id, and bytes written before the change then fail to
 * read back with InvalidClassException.
 */
public class Hero implements Serializable {

    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("headline_font_color")
    @Expose
    private String headlineFontColor;
    @SerializedName("headline_font_type")
    @Expose
    private String headlineFontType;
    @SerializedName("hero_button_text")
    @Expose
    private String heroButtonText;
    @SerializedName("hero_image")
    @Expose
    private HeroImage heroImage;
    @SerializedName("hero_link")
    @Expose
    private HeroLink heroLink;
    @SerializedName("hero_text_font_color")
    @Expose
    private String heroTextFontColor;
    @SerializedName("hero_text_font_type")
    @Expose
    private String heroTextFontType;
    @SerializedName("markdown")
    @Expose
    private String markdown;
    /**
     * Typed as Object, so Gson builds whatever generic value the JSON holds here, such as a map
     * for an object, a list for an array, or null. Callers must check its runtime type before
     * using it.
     */
    @SerializedName("mobile_hero_image")
    @Expose
    private Object mobileHeroImage;
    /**
     * The explicit null matches Java's default, and the field stays null when the viewport key is
     * absent. Its elements are generic Gson values, as for mobileHeroImage.
     */
    @SerializedName("viewport")
    @Expose
    private List<Object> viewport = null;

    public String getHeadline() {
        return headline;
    }

    public String getHeadlineFontColor() {
        return headlineFontColor;
    }

    public String getHeadlineFontType() {
        return headlineFontType;
    }

    public String getHeroButtonText() {
        return heroButtonText;
    }

    public HeroImage getHeroImage() {
        return heroImage;
    }

    public HeroLink getHeroLink() {
        return heroLink;
    }

    public String getHeroTextFontColor() {
        return heroTextFontColor;
    }

    public String getHeroTextFontType() {
        return heroTextFontType;
    }

    public String getMarkdown() {
        return markdown;
    }

    public Object getMobileHeroImage() {
        return mobileHeroImage;
    }

    public List<Object> getViewport() {
        return viewport;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHeadlineFontColor(String headlineFontColor) {
        this.headlineFontColor = headlineFontColor;
    }

    public void setHeadlineFontType(String headlineFontType) {
        this.headlineFontType = headlineFontType;
    }

    public void setHeroButtonText(String heroButtonText) {
        this.heroButtonText = heroButtonText;
    }

    public void setHeroImage(HeroImage heroImage) {
        this.heroImage = heroImage;
    }

    public void setHeroLink(HeroLink heroLink) {
        this.heroLink = heroLink;
    }

    public void setHeroTextFontColor(String heroTextFontColor) {
        this.heroTextFontColor = heroTextFontColor;
    }

    public void setHeroTextFontType(String heroTextFontType) {
        this.heroTextFontType = heroTextFontType;
    }

    public void setMarkdown(String markdown) {
        this.markdown = markdown;
    }

    public void setMobileHeroImage(Object mobileHeroImage) {
        this.mobileHeroImage = mobileHeroImage;
    }

    public void setViewport(List<Object> viewport) {
        this.viewport = viewport;
    }

}
