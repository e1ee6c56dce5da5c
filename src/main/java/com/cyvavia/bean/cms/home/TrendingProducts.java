/*
 * Describes a trending products section: a title with its font color, a category id or identifier,
 * how many products to show and a viewport list. Besides the Gson mapping, writeToParcel and the
 * Parcel constructor copy the same five fields in one fixed order. CREATOR is how Android rebuilds
 * an instance from a Parcel on the receiving side.
 */
package com.cyvavia.bean.cms.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills it from the feed, and it is Parcelable so it can travel in a Bundle or Intent, and
 * Serializable as the HomeBlock that holds it is.
 */
public class TrendingProducts implements Parcelable, Serializable {

    @SerializedName("category_id_or_identifier")
    @Expose
    private String categoryIdOrIdentifier;
    /**
     * A primitive, so it reads 0 when the key is absent. Nothing here caps it or rejects negative
     * values.
     */
    @SerializedName("number_of_products_to_show")
    @Expose
    private int numberOfProductsToShow;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_font_color")
    @Expose
    private String titleFontColor;
    @SerializedName("viewport")
    @Expose
    private List<Object> viewport = null;

    /**
     * Needed because declaring the Parcel constructor removes the implicit one. With it present,
     * Gson can build instances through a normal constructor.
     */
    public TrendingProducts() {
    }

    public String getCategoryIdOrIdentifier() {
        return categoryIdOrIdentifier;
    }

    public int getNumberOfProductsToShow() {
        return numberOfProductsToShow;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public List<Object> getViewport() {
        return viewport;
    }

    public void setCategoryIdOrIdentifier(String categoryIdOrIdentifier) {
        this.categoryIdOrIdentifier = categoryIdOrIdentifier;
    }

    public void setNumberOfProductsToShow(int numberOfProductsToShow) {
        this.numberOfProductsToShow = numberOfProductsToShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    public void setViewport(List<Object> viewport) {
        this.viewport = viewport;
    }


    /**
     * Returning 0 means the parcel carries no file descriptors, which holds because only strings,
     * an int and a list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (title, titleFontColor, categoryIdOrIdentifier, numberOfProductsToShow,
     * viewport) must match the read order in the Parcel constructor exactly. Swapping two strings
     * here without doing the same there silently swaps their values. writeList throws if an
     * element is a type Parcel cannot write. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.titleFontColor);
        parcel.writeString(this.categoryIdOrIdentifier);
        parcel.writeInt(this.numberOfProductsToShow);
        parcel.writeList(this.viewport);
    }

    /**
     * Reads the fields back in write order. viewport always gets a fresh ArrayList before readList
     * fills it, so an unparcelled instance never has a null viewport, even when the sender's was
     * null. Object's class loader resolves platform classes only, which is enough for strings,
     * numbers, maps and lists.
     */
    protected TrendingProducts(Parcel in) {
        this.title = in.readString();
        this.titleFontColor = in.readString();
        this.categoryIdOrIdentifier = in.readString();
        this.numberOfProductsToShow = in.readInt();
        this.viewport = new ArrayList<Object>();
        in.readList(this.viewport, Object.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR by reflection to unparcel the type.
     * newArray builds an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<TrendingProducts> CREATOR = new Parcelable.Creator<TrendingProducts>() {
        @Override
        public TrendingProducts createFromParcel(Parcel source) {
            return new TrendingProducts(source);
        }

        @Override
        public TrendingProducts[] newArray(int size) {
            return new TrendingProducts[size];
        }
    };
}
