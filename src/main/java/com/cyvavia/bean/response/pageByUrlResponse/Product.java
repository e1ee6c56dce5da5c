/*
 * Holds one product from a page-by-URL response as Gson maps it from JSON, with each annotated
 * field read from the key in its @SerializedName. Most getters and setters pass fields straight
 * through. The two description getters turn null into an empty string and keep it. The
 * minimum-price methods scan the retail or sale list of the sku price range for its smallest
 * value, and the string variants format that value. Those price methods read skuPriceRange through
 * its getter, so it must be set before they are called.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.cyvavia.bean.interfaces.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class Product implements BaseModel, Serializable {

    @Expose
    @SerializedName("availability")
    private Availability availability;
    @Expose
    @SerializedName("baseCode")
    private String baseCode;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("brandId")
    private String brandId;
    @Expose
    @SerializedName("displayDeliveryCalendar")
    private Boolean displayDeliveryCalendar;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private Image image;
    @Expose
    @SerializedName("is3dEnabled")
    private boolean is3dEnabled;
    @Expose
    @SerializedName("isPassportEligible")
    private boolean isPassportEligible;
    @Expose
    @SerializedName("isPersonalizable")
    private boolean isPersonalizable;
    @Expose
    @SerializedName("longDescription")
    private String longDescription;
    @Expose
    @SerializedName("legacyId")
    private String legacyId;
    private String legacyIdIn;

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("partNumber")
    private String partNumber;
    @Expose
    @SerializedName("prices")
    private List<Price> prices;
    /**
     * Typed Object, so Gson fills it with generic maps, lists, strings or numbers rather than a
     * typed bean; sympathyValue and the upsell entries behave the same way.
     */
    @Expose
    @SerializedName("productContents")
    private Object productContents;
    @Expose
    @SerializedName("productType")
    private String productType;
    @Expose
    @SerializedName("reviews")
    private Reviews reviews;
    @Expose
    @SerializedName("seo")
    private Seo seo;
    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("skuPriceRange")
    private SkuPriceRange skuPriceRange;
    /**
     * Like legacyIdIn this has no annotations, and it is read through iszipcode() instead of a
     * get-prefixed getter.
     */
    private String iszipcode;
    @Expose
    @SerializedName("sympathyValue")
    private Object sympathyValue;
    @Expose
    @SerializedName("upsells")
    private List<Object> upsells;

    /**
     * Stays null when the JSON has no productSkus key, so callers must check before iterating;
     * addonGroups follows the same rule.
     */
    @SerializedName("productSkus")
    @Expose
    private List<ProductSku> productSkus = null;
    @SerializedName("addonGroups")
    @Expose
    private List<Object> addonGroups = null;

    /**
     * Unannotated like legacyIdIn, so it is filled by setCountryCode or by a JSON key with the
     * same name as the field.
     */
    private String countryCode;

    public List<Object> getAddonGroups() {
        return addonGroups;
    }

    public Availability getAvailability() {
        return availability;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Boolean getDisplayDeliveryCalendar() {
        return displayDeliveryCalendar;
    }

    /**
     * Always returns view type 1 for the BaseModel contract, whatever the product's data.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getLegacyIdIn() {
        return legacyIdIn;
    }

    /**
     * Stores "" back into the field on the first call with a null description, so the field itself
     * is non-null afterwards and later Gson output writes "" instead of leaving the key out.
     */
    public String getLongDescription() {
        if (longDescription != null) {
            return longDescription;
        } else {
            longDescription = "";
            return longDescription;
        }
    }

    /**
     * Finds the smallest retail value by a linear scan that starts at Double.MAX_VALUE; retail
     * values 24.99, 19.5 and 30.0 give 19.5. A null or empty retail list leaves the start value,
     * so the caller gets Double.MAX_VALUE. skuPriceRange must be non-null, or the first call on it
     * throws NullPointerException.
     */
    public double getMinRetailerPrice() {

        List<Retail> retail = getSkuPriceRange().getRetail();
        double minValue = Double.MAX_VALUE;

        if (retail != null) {
            for (int i = 0; i < getSkuPriceRange().getRetail().size(); i++) {
                if (minValue > getSkuPriceRange().getRetail().get(i).getValue()) {
                    minValue = getSkuPriceRange().getRetail().get(i).getValue();
                }
            }
        }
        return minValue;
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, using DecimalFormat's default
     * HALF_EVEN rounding and the default locale's decimal separator: 19.5 becomes "19.5", 20.0
     * becomes "20" and 19.999 becomes "20".
     */
    public String getMinRetailerPriceString() {
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(getMinRetailerPrice());
    }

    /**
     * Runs the same scan as getMinRetailerPrice over the sale list: sale values 15.0 and 12.75
     * give 12.75, and a null or empty list gives Double.MAX_VALUE.
     */
    public double getMinSalePrice() {

        List<Sale> price = getSkuPriceRange().getSale();
        double minValue = Double.MAX_VALUE;

        if (price != null) {
            for (int i = 0; i < getSkuPriceRange().getSale().size(); i++) {
                if (minValue > getSkuPriceRange().getSale().get(i).getValue()) {
                    minValue = getSkuPriceRange().getSale().get(i).getValue();
                }
            }
        }
        return minValue;
    }

    /**
     * Uses the same "#.##" pattern as the retail string, so 12.75 prints "12.75" and 12.0 prints
     * "12".
     */
    public String getMinSalePriceString() {
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(getMinSalePrice());
    }

    public String getName() {
        return name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public Object getProductContents() {
        return productContents;
    }

    public List<ProductSku> getProductSkus() {
        return productSkus;
    }

    public String getProductType() {
        return productType;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public Seo getSeo() {
        return seo;
    }

    /**
     * Applies the same null-to-empty rule as getLongDescription to the short description and
     * writes "" back into the field.
     */
    public String getShortDescription() {
        if (shortDescription != null) {
            return shortDescription;
        } else {
            shortDescription = "";
            return shortDescription;
        }
    }

    public SkuPriceRange getSkuPriceRange() {
        return skuPriceRange;
    }

    public Object getSympathyValue() {
        return sympathyValue;
    }

    public List<Object> getUpsells() {
        return upsells;
    }

    /**
     * The boolean flags are primitives, so a key missing from the JSON reads as false here instead
     * of null.
     */
    public boolean is3dEnabled() {
        return is3dEnabled;
    }

    public boolean isIsPassportEligible() {
        return isPassportEligible;
    }

    public boolean isIsPersonalizable() {
        return isPersonalizable;
    }

    public String iszipcode() {
        return iszipcode;
    }

    public void setAddonGroups(List<Object> addonGroups) {
        this.addonGroups = addonGroups;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setDisplayDeliveryCalendar(Boolean displayDeliveryCalendar) {
        this.displayDeliveryCalendar = displayDeliveryCalendar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setIs3dEnabled(boolean is3dEnabled) {
        this.is3dEnabled = is3dEnabled;
    }

    public void setIsPassportEligible(boolean isPassportEligible) {
        this.isPassportEligible = isPassportEligible;
    }

    public void setIsPersonalizable(boolean isPersonalizable) {
        this.isPersonalizable = isPersonalizable;
    }

    public void setIszipcode(String iszipcode) {
        this.iszipcode = iszipcode;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public void setLegacyIdIn(String legacyIdIn) {
        this.legacyIdIn = legacyIdIn;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public void setProductContents(Object productContents) {
        this.productContents = productContents;
    }

    public void setProductSkus(List<ProductSku> productSkus) {
        this.productSkus = productSkus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public void setSeo(Seo seo) {
        this.seo = seo;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSkuPriceRange(SkuPriceRange skuPriceRange) {
        this.skuPriceRange = skuPriceRange;
    }

    public void setSympathyValue(Object sympathyValue) {
        this.sympathyValue = sympathyValue;
    }

    public void setUpsells(List<Object> upsells) {
        this.upsells = upsells;
    }
}
