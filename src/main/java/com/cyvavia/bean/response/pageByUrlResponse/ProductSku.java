/*
 * Models one sku of a product as Gson maps it from JSON, with getters and setters for most fields.
 * Its only constructor copies another sku. Object fields are copied as references, so both
 * instances share the same personalization, image, availability, price-rule list and subscription
 * list. A non-empty price list is rebuilt element by element through Price's copy constructor.
 * Because that is the only constructor, callers cannot use a no-argument one.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSku {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("partNumber")
    @Expose
    private String partNumber;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A Boolean, so it is null when the key is absent; both getInternational and
     * getIsInternational read this one field, and both setters write it.
     */
    @SerializedName("isInternational")
    @Expose
    private Boolean isInternational;
    @SerializedName("legacyId")
    @Expose
    private String legacyId;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;
    @SerializedName("personalization")
    @Expose
    private Personalization personalization;
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("availability")
    @Expose
    private Availability availability;
    @SerializedName("ageVerifyFlag")
    @Expose
    private String ageVerifyFlag;
    @SerializedName("minAge")
    @Expose
    private String minAge;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    /**
     * priceRules and prices stay null when their keys are absent; the explicit null is the same as
     * the field default.
     */
    @SerializedName("priceRules")
    @Expose
    private List<String> priceRules = null;
    @SerializedName("prices")
    @Expose
    private List<Price> prices = null;
    /**
     * Typed Object, so Gson fills it with generic maps, lists or primitives rather than a bean.
     */
    @Expose
    @SerializedName("cyo")
    private Object cyo;
    @Expose
    @SerializedName("subscriptionsList")
    private SubscriptionsList subscriptionsList;

    /**
     * inputSku must be non-null, because its getters are called at once. Fields are assigned one
     * by one, so a field added to the class is not carried into copies until it is also assigned
     * here.
     */
    public ProductSku(ProductSku inputSku) {
        this.id = inputSku.getId();
        this.partNumber = inputSku.getPartNumber();
        this.name = inputSku.getName();
        this.isInternational = inputSku.getIsInternational();
        this.legacyId = inputSku.getLegacyId();
        this.longDescription = inputSku.getLongDescription();
        this.personalization = inputSku.getPersonalization();
        this.image = inputSku.getImage();
        this.availability = inputSku.getAvailability();
        this.ageVerifyFlag = inputSku.getAgeVerifyFlag();
        this.minAge = inputSku.getMinAge();
        this.priceRules = inputSku.getPriceRules();
        // Prices are deep-copied so the copy can be changed on its own
        if (inputSku.getPrices() != null && !inputSku.getPrices().isEmpty()) {
            List<Price> clonedPrices = new ArrayList<>();
            for (Price eachPrice : inputSku.getPrices()) {
                clonedPrices.add(new Price(eachPrice));
            }
            this.prices = clonedPrices;
        } else {
            this.prices = inputSku.getPrices();
        }
        // Reads cyo straight from the field rather than through getCyo, which gives the same
        // value; private access works because inputSku has the same class.
        this.cyo = inputSku.cyo;
        this.subscriptionsList = inputSku.getSubscriptionsList();
        this.brandId = inputSku.getBrandId();
    }

    public String getAgeVerifyFlag() {
        return ageVerifyFlag;
    }

    public Availability getAvailability() {
        return availability;
    }

    public String getBrandId() {
        return brandId;
    }

    public Object getCyo() {
        return cyo;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Returns the same field as getIsInternational, so either name gives the same value.
     */
    public Boolean getInternational() {
        return isInternational;
    }

    public Boolean getIsInternational() {
        return isInternational;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getMinAge() {
        return minAge;
    }

    public String getName() {
        return name;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public Personalization getPersonalization() {
        return personalization;
    }

    public List<String> getPriceRules() {
        return priceRules;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public SubscriptionsList getSubscriptionsList() {
        return subscriptionsList;
    }

    public void setAgeVerifyFlag(String ageVerifyFlag) {
        this.ageVerifyFlag = ageVerifyFlag;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    public void setCyo(Object cyo) {
        this.cyo = cyo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Writes the same field as setIsInternational.
     */
    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public void setIsInternational(Boolean international) {
        isInternational = international;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPersonalization(Personalization personalization) {
        this.personalization = personalization;
    }

    public void setPriceRules(List<String> priceRules) {
        this.priceRules = priceRules;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public void setSubscriptionsList(SubscriptionsList subscriptionsList) {
        this.subscriptionsList = subscriptionsList;
    }
}
