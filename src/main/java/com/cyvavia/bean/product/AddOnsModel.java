/*
 * Holds one add-on product for a cart or product screen: identifiers, name, description, image,
 * the charges and amounts, delivery fields, price, quantity and cart item id (all kept as strings
 * and never parsed here), two flags, the list of SKU options and the chosen SKU. It implements
 * Parcelable so it can cross Android components. writeToParcel and the Parcel constructor form a
 * pair: the constructor must read the fields back in exactly the order and with the same types
 * they were written, and CREATOR is the entry point Android uses to call that constructor.
 */
package com.cyvavia.bean.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddOnsModel implements Parcelable {


    /**
     * Mirrors writeToParcel field by field; if a field is added to one side but not to the other,
     * or moved, every value read after that point is shifted onto the wrong field.
     */
    protected AddOnsModel(Parcel in) {
        catentryId = in.readString();
        partNumber = in.readString();
        baseCode = in.readString();
        productName = in.readString();
        longDescription = in.readString();
        productImageName = in.readString();
        productImagePath = in.readString();
        // Booleans travel as one byte, so any non-zero byte reads back as true.
        isExpanded = in.readByte() != 0;
        errorCode = in.readString();
        errorMessage = in.readString();
        taxAmount = in.readString();
        shippingCharge = in.readString();
        serviceCharge = in.readString();
        discountAmount = in.readString();
        brandCode = in.readString();
        zipCode = in.readString();
        countryCode = in.readString();
        deliveryDate = in.readString();
        price = in.readString();
        quantity = in.readString();
        cartItemId = in.readString();
        isAddonIsProduct = in.readByte() != 0;
        // A fresh list is needed because readList adds into the list it is given rather than
        // returning one, so after unparcelling skuList is always non-null, even when the sender's
        // list was empty.
        skuList = new ArrayList<AddOnsSKUModel>();
        in.readList(skuList, AddOnsSKUModel.class.getClassLoader());
        // The chosen SKU is serialized on its own, so after unparcelling it is a separate object
        // from any entry in skuList, with equal contents but not the same reference.
        selectedSku = (AddOnsSKUModel) in.readSerializable();
    }

    /**
     * Android finds this field by its name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AddOnsModel> CREATOR = new Creator<AddOnsModel>() {
        @Override
        public AddOnsModel createFromParcel(Parcel in) {
            return new AddOnsModel(in);
        }

        @Override
        public AddOnsModel[] newArray(int size) {
            // Returns an array of nulls; the platform fills in the slots.
            return new AddOnsModel[size];
        }
    };

    public boolean isAddonIsProduct() {
        return isAddonIsProduct;
    }

    public void setAddonIsProduct(boolean addonIsProduct) {
        isAddonIsProduct = addonIsProduct;
    }

    /**
     * Set only through setAddonIsProduct and kept across parcelling by the last byte written
     * before the SKU list.
     */
    private boolean isAddonIsProduct;



    /**
     * UI expansion state; it is parcelled too, so a rebuilt copy keeps the expanded or collapsed
     * state.
     */
    private boolean isExpanded;

    public String getBrandCode() {
        return brandCode;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String brandCode,baseCode,zipCode,countryCode,deliveryDate,price,quantity,cartItemId;

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    private String taxAmount,shippingCharge,serviceCharge,discountAmount;

    private String catentryId;
    private String partNumber;
    private String productName;
    private String longDescription;
    private String productImageName;

    private String productImagePath;
    private String errorCode;

    private String errorMessage;

    private ArrayList<AddOnsSKUModel> skuList;
    private AddOnsSKUModel selectedSku;

    public String getCatentryId() {
        return catentryId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getProductImageName() {
        return productImageName;
    }

    public boolean getIsExpanded() {
        return isExpanded;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<AddOnsSKUModel> getSkuList() {
        return skuList;
    }

    public AddOnsSKUModel getSelectedSku() {
        return selectedSku;
    }

    public void setCatentryId(String catentryId) {
        this.catentryId = catentryId;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setProductImageName(String productImageName) {
        this.productImageName = productImageName;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public void setSkuList(ArrayList<AddOnsSKUModel> skuList) {
        this.skuList = skuList;
    }

    /**
     * Stores the reference it is given; nothing checks that the SKU is one of the entries in
     * skuList.
     */
    public void setSelectedSku(AddOnsSKUModel selectedSku) {
        this.selectedSku = selectedSku;
    }

    public void setIsExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setBaseCode(String baseCode) {this.baseCode = baseCode;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order of the Parcel constructor; keep both in step.
        dest.writeString(catentryId);
        dest.writeString(partNumber);
        dest.writeString(baseCode);
        dest.writeString(productName);
        dest.writeString(longDescription);
        dest.writeString(productImageName);
        dest.writeString(productImagePath);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
        dest.writeString(taxAmount);
        dest.writeString(shippingCharge);
        dest.writeString(serviceCharge);
        dest.writeString(discountAmount);
        dest.writeString(brandCode);
        dest.writeString(zipCode);
        dest.writeString(countryCode);
        dest.writeString(deliveryDate);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(cartItemId);
        dest.writeByte((byte) (isAddonIsProduct ? 1 : 0));
        // Each SKU element is written as a Serializable value, which works because AddOnsSKUModel
        // implements Serializable.
        dest.writeList(skuList);
        dest.writeSerializable(selectedSku);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Returns the constant below.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    private final static long serialVersionUID = 1L;

    /**
     * Used when fields are filled by setters; every string and skuList stay null and both flags
     * false until set.
     */
    public AddOnsModel() {
    }

}
