/*
 * Holds an availability answer for a brand and product code, with a price. Gson fills it from the
 * JSON keys in @SerializedName, and it can travel between Android components as a Parcelable. The
 * available and productPrice fields are boxed, so they may be null. For that reason they go
 * through writeValue and readValue, which keep null apart from false or 0. Strings use writeString
 * and readString. The Parcel constructor must read the fields in the order writeToParcel writes
 * them.
 */
package com.cyvavia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCardAvailable implements Parcelable {

    @SerializedName("brandCode")
    @Expose
    private String brandCode;
    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("productPrice")
    @Expose
    private Float productPrice;
    @SerializedName("productCode")
    @Expose
    private String productCode;

    public CheckCardAvailable() {
    }

    /**
     * Sets all four fields directly; null is accepted for each.
     */
    public CheckCardAvailable(String brandCode, Boolean available, Float productPrice, String productCode) {
        this.brandCode = brandCode;
        this.available = available;
        this.productPrice = productPrice;
        this.productCode = productCode;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    protected CheckCardAvailable(Parcel in) {
        this.brandCode = in.readString();
        // readValue returns the boxed value or null, matching writeValue below. If the read order
        // drifts from the write order, these casts can throw ClassCastException.
        this.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.productPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.productCode = in.readString();
    }

    public static final Parcelable.Creator<CheckCardAvailable> CREATOR = new Creator<CheckCardAvailable>() {
        @Override
        public CheckCardAvailable createFromParcel(Parcel source) {
            return new CheckCardAvailable(source);
        }

        @Override
        public CheckCardAvailable[] newArray(int size) {
            return new CheckCardAvailable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(brandCode);
        // writeValue writes a type tag before each value. For example, a null available is written
        // as a null marker and read back as null, not as false.
        out.writeValue(available);
        out.writeValue(productPrice);
        out.writeString(productCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
