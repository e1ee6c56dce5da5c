/*
 * Describes an image from the JSON payload: its name, path, alt text, URL, snipe overlay fields
 * and additional image references, with getters and, except for url, setters. getFullImagePath
 * turns path and name into an absolute https address. It rewrites path in place when path starts
 * with "//", so getPath returns the stripped value after that call.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.cyvavia.util.StringUtils2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable
{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * Typed as Object, so the deserializer keeps whatever JSON shape arrives; the snipe date and
     * category image fields are held the same way.
     */
    @SerializedName("altText")
    @Expose
    private Object altText;
    @SerializedName("url")
    @Expose
    private String url;

    public String getFullImagePath()
    {

        if (StringUtils2.isNullOrEmpty(path))
        {
            return "";
        }

        // Just incase we missed something fix path
        StringBuilder imagePath = new StringBuilder();

        if (path.startsWith("https://"))
        {
            imagePath.append(path);
        }
        else if (path.startsWith("http://"))
        {
            imagePath.append("https://" + path.substring(7));
        }
        else
        {
            if (path.startsWith("//"))
            {
                // The assignment persists in the field; a repeated call no longer sees "//" and so
                // builds the same address.
                path = path.substring(2);  // let's take off the "//" at the beginning
            }

            imagePath.append("https://" + path);
            // No separator is inserted before name, so a path without a trailing slash runs
            // straight into the name, and "x.jpg" is always added after it.
            imagePath.append(name);
            imagePath.append("x.jpg");
        }

        return imagePath.toString();
    }

    @SerializedName("snipe")
    @Expose
    private String snipe;
    @SerializedName("snipeCategoryStartDate")
    @Expose
    private Object snipeCategoryStartDate;
    @SerializedName("snipeCategoryEndDate")
    @Expose
    private Object snipeCategoryEndDate;
    @SerializedName("snipeProductStartDate")
    @Expose
    private Object snipeProductStartDate;
    @SerializedName("snipeProductEndDate")
    @Expose
    private Object snipeProductEndDate;
    @SerializedName("snipeImagePath")
    @Expose
    private String snipeImagePath;
    @SerializedName("snipeCategoryImage")
    @Expose
    private Object snipeCategoryImage;
    @SerializedName("additionalImages")
    @Expose
    private List<String> additionalImages = null;

    public List<String> getAdditionalImages() {
        return additionalImages;
    }

    public Object getAltText() {
        return altText;
    }

    public String getName() {
        return name;
    }

    public String getPath()
    {
        return path;
    }

    public String getSnipe() {
        return snipe;
    }

    public Object getSnipeCategoryEndDate() {
        return snipeCategoryEndDate;
    }

    public Object getSnipeCategoryImage() {
        return snipeCategoryImage;
    }

    public Object getSnipeCategoryStartDate() {
        return snipeCategoryStartDate;
    }

    public String getSnipeImagePath() {
        return snipeImagePath;
    }

    public Object getSnipeProductEndDate() {
        return snipeProductEndDate;
    }

    public Object getSnipeProductStartDate() {
        return snipeProductStartDate;
    }

    public String getUrl() {
        return url;
    }

    public void setAdditionalImages(List<String> additionalImages) {
        this.additionalImages = additionalImages;
    }

    public void setAltText(Object altText) {
        this.altText = altText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSnipe(String snipe) {
        this.snipe = snipe;
    }

    public void setSnipeCategoryEndDate(Object snipeCategoryEndDate) {
        this.snipeCategoryEndDate = snipeCategoryEndDate;
    }

    public void setSnipeCategoryImage(Object snipeCategoryImage) {
        this.snipeCategoryImage = snipeCategoryImage;
    }

    public void setSnipeCategoryStartDate(Object snipeCategoryStartDate) {
        this.snipeCategoryStartDate = snipeCategoryStartDate;
    }

    public void setSnipeImagePath(String snipeImagePath) {
        this.snipeImagePath = snipeImagePath;
    }

    public void setSnipeProductEndDate(Object snipeProductEndDate) {
        this.snipeProductEndDate = snipeProductEndDate;
    }

    public void setSnipeProductStartDate(Object snipeProductStartDate) {
        this.snipeProductStartDate = snipeProductStartDate;
    }

}
