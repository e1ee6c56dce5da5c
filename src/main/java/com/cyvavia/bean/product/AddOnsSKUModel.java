/*
 * Describes one selectable SKU of an add-on: codes and ids, name, image, offer and discount
 * amounts as strings, an availability object, a price list, the isAdded and isAddon flags and two
 * int positions. It is Serializable so AddOnsModel can place it in a Parcel through writeList and
 * writeSerializable. Any field added later is serialized along with it unless marked transient, so
 * its type must be serializable as well.
 */
package com.cyvavia.bean.product;

import com.cyvavia.bean.response.pageByUrlResponse.Availability;
import com.cyvavia.bean.response.pageByUrlResponse.Price;

import java.io.Serializable;
import java.util.List;

public class AddOnsSKUModel implements Serializable {

    /**
     * Checked when Java serialization reads the object back; a mismatch with the value in the data
     * throws InvalidClassException.
     */
    private final static long serialVersionUID = 1L;
    private boolean isAdded;
    private Availability availability;
    /**
     * Starts out null, so getPrices returns null, not an empty list, until setPrices is called.
     */
    private List<Price> prices = null;
    private String baseCode;

    public boolean isAddon() {
        return isAddon;
    }

    public void setAddon(boolean addon) {
        isAddon = addon;
    }

    /**
     * Independent of isAdded; both default to false.
     */
    private boolean isAddon;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public Availability getAvailability() {
        return availability;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Defaults to 0, so an unset position cannot be told apart from position 0.
     */
    private int pos;

    public String getCategoryNameForAddOns() {
        return categoryNameForAddOns;
    }

    public void setCategoryNameForAddOns(String categoryNameForAddOns) {
        this.categoryNameForAddOns = categoryNameForAddOns;
    }

    private String categoryNameForAddOns;

    public String getSkuCode() {
        return skuCode;
    }

    public int getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }

    /**
     * Like pos, 0 until set.
     */
    private int groupPos;

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    private String skuCode;
    private String productType;

    public String getProductImgPath() {
        return productImgPath;
    }

    public void setProductImgPath(String productImgPath) {
        this.productImgPath = productImgPath;
    }

    private String productImgPath;
    private String catentryId;
    private String skuName;
    private String discountAmount;
    private String partNumber;
    private String skuImageName;
    private String skuOfferPrice;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCatentryId() {
        return catentryId;
    }

    public void setCatentryId(String catentryId) {
        this.catentryId = catentryId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }



    public String getSkuImageName() {
        return skuImageName;
    }

    public void setSkuImageName(String skuImageName) {
        this.skuImageName = skuImageName;
    }



    public String getSkuOfferPrice() {
        return skuOfferPrice;
    }

    public void setSkuOfferPrice(String skuOfferPrice) {
        this.skuOfferPrice = skuOfferPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
}
