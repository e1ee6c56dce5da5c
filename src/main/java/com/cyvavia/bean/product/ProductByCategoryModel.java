package com.cyvavia.bean.product;

import com.cyvavia.bean.AbsBindObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Holds one product of a category listing: ids, names, image paths and names, min, max, sale and
 * default prices, a price range, delivery message and dates, and flags, all as raw strings. It is
 * filled either by the 14-argument constructor, by setters, or by Gson from JSON. equals and
 * hashCode compare every one of the 25 fields, so two instances with the same values are
 * interchangeable in sets, maps and list diffs.
 */
public class ProductByCategoryModel extends AbsBindObject {
    private String brandCode;
    private String catentryId;

    private String defaultSKUPrice;

    @Expose
    @SerializedName("earliestExpDeliveryDate")
    private String earliestExpDeliveryDate;
    @Expose
    @SerializedName("earliestStdDeliveryDate")
    private String earliestStdDeliveryDate;

    /**
     * Kept as text with no conversion to boolean; read through iszipcode(), not a get-prefixed
     * getter.
     */
    private String iszipcode;
    private String isLocalProduct;
    private String maxSKUPrice;
    private String maxSKUSalePrice;
    private String minSKUPrice;
    private String minSKUSalePrice;
    private String originalDisplayPrice;
    private String markedDownDisplayPrice;
    private String productBase;
    private String partnumber;
    private String prodType;
    private String productImagePath;
    private String productname;
    private String productimagename;
    private String pricerange;
    private String deliverymessage;
    private String productXImagePath;
    private String storeId;
    private String snipeImageName;

    @Expose
    @SerializedName("primeFreeShipFlag")
    private String primeFreeShipFlag;


    /**
     * Sets 14 fields; defaultSKUPrice, prodType, pricerange, isLocalProduct, iszipcode,
     * originalDisplayPrice, markedDownDisplayPrice, storeId, snipeImageName and both delivery
     * dates stay null. Every parameter is a String and the order differs from the field order, so
     * swapped arguments still compile.
     */
    public ProductByCategoryModel(String catentryId, String partnumber, String productBase, String productname, String productimagename, String productImagePath, String productXImagePath,  String minSKUPrice, String maxSKUPrice, String minSKUSalePrice, String maxSKUSalePrice, String deliverymessage, String brandCode, String primeFreeShipFlag) {
        this.catentryId = catentryId;
        this.partnumber = partnumber;
        this.productBase = productBase;
        this.productname = productname;
        this.productimagename = productimagename;
        this.productImagePath = productImagePath;
        this.productXImagePath = productXImagePath;
        this.minSKUPrice = minSKUPrice;
        this.maxSKUPrice = maxSKUPrice;
        this.minSKUSalePrice = minSKUSalePrice;
        this.maxSKUSalePrice = maxSKUSalePrice;
        this.deliverymessage = deliverymessage;
        this.brandCode=brandCode;
        this.primeFreeShipFlag =primeFreeShipFlag;
    }

    /**
     * Leaves every field null; Gson uses a no-argument constructor when one exists.
     */
    public ProductByCategoryModel() {
    }

    /**
     * Uses Objects.equals for each field, so two nulls count as equal. For example, two objects
     * built with identical constructor arguments are equal until one of them gets setStoreId("1"),
     * after which they differ. Any new field should be added here and in hashCode together.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductByCategoryModel)) return false;
        ProductByCategoryModel that = (ProductByCategoryModel) o;
        // iszipcode is read directly from the field because its getter has no get prefix.
        return Objects.equals(getCatentryId(), that.getCatentryId()) && Objects.equals(getPartnumber(), that.getPartnumber()) && Objects.equals(getProductBase(), that.getProductBase()) && Objects.equals(getProductname(), that.getProductname()) && Objects.equals(getProductimagename(), that.getProductimagename()) && Objects.equals(getProductImagePath(), that.getProductImagePath()) && Objects.equals(getProductXImagePath(), that.getProductXImagePath()) && Objects.equals(getPricerange(), that.getPricerange()) && Objects.equals(getMinSKUPrice(), that.getMinSKUPrice()) && Objects.equals(getMaxSKUPrice(), that.getMaxSKUPrice()) && Objects.equals(getMinSKUSalePrice(), that.getMinSKUSalePrice()) && Objects.equals(getMaxSKUSalePrice(), that.getMaxSKUSalePrice()) && Objects.equals(getDefaultSKUPrice(), that.getDefaultSKUPrice()) && Objects.equals(getProdType(), that.getProdType()) && Objects.equals(getDeliverymessage(), that.getDeliverymessage()) && Objects.equals(getIsLocalProduct(), that.getIsLocalProduct()) && Objects.equals(getOriginalDisplayPrice(), that.getOriginalDisplayPrice()) && Objects.equals(getMarkedDownDisplayPrice(), that.getMarkedDownDisplayPrice()) && Objects.equals(getBrandCode(), that.getBrandCode()) && Objects.equals(iszipcode, that.iszipcode) && Objects.equals(getSnipeImageName(), that.getSnipeImageName()) && Objects.equals(getStoreId(), that.getStoreId()) && Objects.equals(getPrimeFreeShipFlag(), that.getPrimeFreeShipFlag()) && Objects.equals(getEarliestExpDeliveryDate(), that.getEarliestExpDeliveryDate()) && Objects.equals(getEarliestStdDeliveryDate(), that.getEarliestStdDeliveryDate());
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCatentryId() {
        return catentryId;
    }

    public String getDefaultSKUPrice() {
        return defaultSKUPrice;
    }

    public String getDeliverymessage() {
        return deliverymessage;
    }

    public String getEarliestExpDeliveryDate() {
        return earliestExpDeliveryDate;
    }

    public String getEarliestStdDeliveryDate() {
        return earliestStdDeliveryDate;
    }

    public String getIsLocalProduct() {
        return isLocalProduct;
    }

    public String getMarkedDownDisplayPrice() {
        return markedDownDisplayPrice;
    }

    public String getMaxSKUPrice() {
        return maxSKUPrice;
    }

    public String getMaxSKUSalePrice() {
        return maxSKUSalePrice;
    }

    public String getMinSKUPrice() {
        return minSKUPrice;
    }

    public String getMinSKUSalePrice() {
        return minSKUSalePrice;
    }

    public String getOriginalDisplayPrice() {
        return originalDisplayPrice;
    }

    public String getPartnumber() {
        return partnumber;
    }

    public String getPricerange() {
        return pricerange;
    }

    public String getPrimeFreeShipFlag() {
        return primeFreeShipFlag;
    }

    public String getProdType() {
        return prodType;
    }

    public String getProductBase() {
        return productBase;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getProductXImagePath() {
        return productXImagePath;
    }

    public String getProductimagename() {
        return productimagename;
    }

    public String getProductname() {
        return productname;
    }

    public String getSnipeImageName() {
        return snipeImageName;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Hashes the same 25 fields as equals, so equal objects share a hash. Changing any field while
     * the object is a HashSet member or HashMap key moves its hash, and lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCatentryId(), getPartnumber(), getProductBase(), getProductname(), getProductimagename(), getProductImagePath(), getProductXImagePath(), getPricerange(), getMinSKUPrice(), getMaxSKUPrice(), getMinSKUSalePrice(), getMaxSKUSalePrice(), getDefaultSKUPrice(), getProdType(), getDeliverymessage(), getIsLocalProduct(), getOriginalDisplayPrice(), getMarkedDownDisplayPrice(), getBrandCode(), iszipcode, getSnipeImageName(), getStoreId(), getPrimeFreeShipFlag(), getEarliestExpDeliveryDate(), getEarliestStdDeliveryDate());
    }

    /**
     * Returns the raw string as received.
     */
    public String iszipcode() {
        return iszipcode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCatentryId(String catentryId) {
        this.catentryId = catentryId;
    }

    public void setDefaultSKUPrice(String defaultSKUPrice) {
        this.defaultSKUPrice = defaultSKUPrice;
    }

    public void setDeliverymessage(String deliverymessage) {
        this.deliverymessage = deliverymessage;
    }

    public void setEarliestExpDeliveryDate(String earliestExpDeliveryDate) {this.earliestExpDeliveryDate = earliestExpDeliveryDate;}

    public void setEarliestStdDeliveryDate(String earliestStdDeliveryDate) {this.earliestStdDeliveryDate = earliestStdDeliveryDate;}

    public void setIsLocalProduct(String isLocalProduct) {
        this.isLocalProduct = isLocalProduct;
    }

    public void setIszipcode(String iszipcode) {
        this.iszipcode = iszipcode;
    }

    public void setMarkedDownDisplayPrice(String markedDownDisplayPrice) {
        this.markedDownDisplayPrice = markedDownDisplayPrice;
    }

    public void setMaxSKUPrice(String maxSKUPrice) {
        this.maxSKUPrice = maxSKUPrice;
    }

    public void setMaxSKUSalePrice(String maxSKUSalePrice) {
        this.maxSKUSalePrice = maxSKUSalePrice;
    }

    public void setMinSKUPrice(String minSKUPrice) {
        this.minSKUPrice = minSKUPrice;
    }

    public void setMinSKUSalePrice(String minSKUSalePrice) {
        this.minSKUSalePrice = minSKUSalePrice;
    }

    public void setOriginalDisplayPrice(String originalDisplayPrice) {
        this.originalDisplayPrice = originalDisplayPrice;
    }

    public void setPartnumber(String partnumber) {
        this.partnumber = partnumber;
    }

    public void setPricerange(String pricerange) {
        this.pricerange = pricerange;
    }

    public void setPrimeFreeShipFlag(String primeFreeShipFlag) {this.primeFreeShipFlag = primeFreeShipFlag;}

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public void setProductBase(String productBase) {
        this.productBase = productBase;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public void setProductXImagePath(String productXImagePath) {
        this.productXImagePath = productXImagePath;
    }

    public void setProductimagename(String productimagename) {
        this.productimagename = productimagename;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setSnipeImageName(String snipeImageName) {
        this.snipeImageName = snipeImageName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
