/*
 * Holds the data for one checkout line item (product, recipient address, delivery choices,
 * amounts, card message, add-ons, subscription and flex options) as a mutable bean filled through
 * setters, the long positional constructor or a Parcel. Accessors store and return fields as
 * given; only getDiscountAmount and getServiceCharge change what they return, mapping null to
 * "0.00". Instances cross Android component boundaries as a Parcelable. writeToParcel writes the
 * fields in one fixed sequence, and the Parcel constructor, reached through CREATOR, must read
 * them back in that same sequence with the same types. Three private helpers parse JSON strings
 * via JsonUtils into add-on lists, card data and card availability objects without storing the
 * results.
 */
package com.cyvavia.bean.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvavia.bean.CardIOData;
import com.cyvavia.bean.CheckCardAvailable;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * No setter validates or copies its argument, so null, empty strings and negative numbers are
 * accepted and kept as given. The values in place before any setter runs come only from the field
 * initializers below and Java's zero values.
 */
public class ProductCheckoutModel implements Parcelable {
    /**
     * Starts as "-1" for objects made with either public constructor, since neither assigns it.
     * The Parcel constructor replaces it with whatever string was written, so a null set before
     * parceling comes back as null, not "-1".
     */
    private String uniqueId = "-1";
    /**
     * Has the same "-1" default and Parcel behaviour as uniqueId; getSkuCode returns it unchanged.
     */
    private String skuCode = "-1";

    /**
     * All of these start as null. The long constructor assigns each of them except lineItemType
     * and addressId, which only their setters or the Parcel constructor can fill.
     */
    private String catentryId, partNumber, productBase, productSKU, logicalOrder, productName, description, longDescription, productImagePath, title, prodType, lineItemType, zipCode, addressId, firstName, lastName, addressOne, addressTwo, city, state;
    /**
     * Kept as an int flag rather than a boolean and parceled with writeInt/readInt, so any int
     * value survives a round trip; nothing here interprets it.
     */
    private int isCityNotShown;
    /**
     * Defaults to 0, and the long constructor leaves it there, so only setIsBillingAddress or a
     * Parcel changes it.
     */
    private int isBillingAddress;
    /**
     * Parceled as a single byte, 1 for true and 0 for false, and read back as true for any
     * non-zero byte.
     */
    private boolean addressVerified;
    private String addressStatus;

    /**
     * Neither public constructor sets this, so it stays false until setCbUseAsBillingChecked or a
     * Parcel changes it.
     */
    private boolean isCbUseAsBillingChecked;
    /**
     * CardIOData must itself be Parcelable because writeToParcel nests it with writeParcelable. A
     * null value is written as null and read back as null, and the same holds for
     * checkCardAvailable below.
     */
    private CardIOData cardIOData;
    private CheckCardAvailable checkCardAvailable;

    private boolean isSelectedCardIsleOption;

    /**
     * Of these, personalizedDetails, holidayCode and cardMessage are not touched by the long
     * constructor; the rest are assigned from its arguments.
     */
    private String personalizedDetails, deliverZipCode, countryCode, deliveryDate, deliveryDateType, deliveryRangeStartDate, holidayCode, cardMessage, cardMessageSender;
    /**
     * Moved through the Parcel with writeLong/readLong and assigned by the long constructor from
     * its timeStamp argument.
     */
    private long timeStamp;
    /**
     * Plain ints with no range checks; both stay 0 until set.
     */
    private int views, quantity;
    /**
     * Stored as float and moved with writeFloat/readFloat, whereas the tax, discount and service
     * amounts below are held as Strings. Converting between the two forms is left to callers.
     */
    private float price, shipppingCharge;
    /**
     * Starts as an empty list, so a fresh no-arg instance returns a non-null list from
     * getAddOnsModels. The long constructor, setAddOnsModels and a Parcel carrying a null list can
     * each replace it with null.
     */
    private ArrayList<AddOnsModel> addOnsModels = new ArrayList<>();
    /**
     * discountAmount and serviceCharge are read through getters that substitute "0.00" for null.
     * ShippingLogicalOrder is reached through get/setShippingLogicalOrder, and skuCatentryId is
     * not set by the long constructor.
     */
    private String shipAlone, shipNow, ocassionCode, taxAmount, discountAmount, messageName, serviceCharge, ShippingLogicalOrder, demoGraphicsID, skuCatentryId;
    private boolean ignoreCardMessage;

    private String phoneNumber;
    private String brandCode;
    private String countryName;
    private String deceasedName, giftMessage, skuListPrice;
    /**
     * Explicitly null until set, so getPriceRules can return null. A null list stays null through
     * writeStringList/createStringArrayList, while a non-null one comes back as a new ArrayList
     * holding the same strings.
     */
    private List<String> priceRules = null;
    private String priceAdjustments;
    private boolean isInternational;
    private String countryCode3;
    /**
     * All parceled as plain strings. The long constructor sets locationId, catagoryName,
     * catagoryId and fleximsg but not outsideDate.
     */
    private String locationId, catagoryName, catagoryId, fleximsg,outsideDate;
    /**
     * The long constructor sets none of these four; they arrive only through setters or a Parcel.
     */
    private String flexGuarantedFlag,businessName,storeId,flexOptionCode;
    private String flexSpecialInstruction;
    private String customerDOB;
    private String personalizationInformation,forcedDelDate;
    private String flexDate;
    /**
     * A float like price. The long constructor takes it right after shipppingCharge, another
     * float, so swapping those two arguments still compiles.
     */
    private float totSurcharge;
    /**
     * Declared as id, name, amount, but the long constructor takes them as dtwId, dtwAmount,
     * dtwName. Callers must follow the constructor's order, not this one.
     */
    private String dtwId,dtwName,dtwAmount;
    /**
     * Read back through getHasSubscription rather than an is-prefixed getter, and parceled as a
     * 1/0 byte.
     */
    private boolean hasSubscription;
    private String subscriptionType,subscriptionDuration,subscriptionInterval;
    /**
     * Not set by the long constructor; it is filled only by setServiceTime or a Parcel.
     */
    private String serviceTime;
    private String cartFlexMessage;
    private String cartFlexCalendarDate;
    /**
     * Accessed through isPassport and setPassport and not set by the long constructor; parceled as
     * a 1/0 byte.
     */
    private boolean isPassport;
    private String locationType;
    private String cartId,cartItemId;
    private String deliverySLA;
    /**
     * Set by the long constructor and parceled just before cartFlexMessage and
     * cartFlexCalendarDate, which is not their declaration order. Only the Parcel order must match
     * between reader and writer.
     */
    private String flexVariantId,flexOptionKey,forceFlex;

    public String getDeliverZipCode() {
        return deliverZipCode;
    }

    public void setDeliverZipCode(String deliverZipCode) {
        this.deliverZipCode = deliverZipCode;
    }


    /**
     * Leaves every field at its initializer or Java default. uniqueId and skuCode are "-1",
     * addOnsModels is an empty list, priceRules is null, and the rest are null, 0 or false until
     * setters fill them.
     */
    public ProductCheckoutModel() {
    }

    public String getSkuCatentryId() {
        return skuCatentryId;
    }

    public void setSkuCatentryId(String skuCatentryId) {
        this.skuCatentryId = skuCatentryId;
    }

    public String getHolidayCode() {
        return holidayCode;
    }

    public void setHolidayCode(String holidayCode) {
        this.holidayCode = holidayCode;
    }

    public String getShippingLogicalOrder() {
        return ShippingLogicalOrder;
    }

    /**
     * The field and parameter names differ only in the case of the first letter, so the assignment
     * works without this.
     */
    public void setShippingLogicalOrder(String shippingLogicalOrder) {
        ShippingLogicalOrder = shippingLogicalOrder;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setIsInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    public String getCountryCode3() {
        return countryCode3;
    }

    public void setCountryCode3(String countryCode3) {
        this.countryCode3 = countryCode3;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(String catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getFleximsg() {
        return fleximsg;
    }

    public void setFleximsg(String fleximsg) {
        this.fleximsg = fleximsg;
    }

    public String getDeliverySLA() {
        return deliverySLA;
    }

    public void setDeliverySLA(String deliverySLA) {
        this.deliverySLA = deliverySLA;
    }

    public int getIsCityNotShown() {
        return isCityNotShown;
    }

    public void setIsCityNotShown(int isCityNotShown) {
        this.isCityNotShown = isCityNotShown;
    }

    public String getCatentryId() {
        return catentryId;
    }

    public void setCatentryId(String catentryId) {
        this.catentryId = catentryId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getProductBase() {
        return productBase;
    }

    public void setProductBase(String productBase) {
        this.productBase = productBase;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getLogicalOrder() {
        return logicalOrder;
    }

    public void setLogicalOrder(String logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public float getShipppingCharge() {
        return shipppingCharge;
    }

    public void setShipppingCharge(float shipppingCharge) {
        this.shipppingCharge = shipppingCharge;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPersonalizedDetails() {
        return personalizedDetails;
    }

    public void setPersonalizedDetails(String personalizedDetails) {
        this.personalizedDetails = personalizedDetails;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDateType() {
        return deliveryDateType;
    }

    public void setDeliveryDateType(String deliveryDateType) {
        this.deliveryDateType = deliveryDateType;
    }

    public String getDeliveryRangeStartDate() {
        return deliveryRangeStartDate;
    }

    public void setDeliveryRangeStartDate(String deliveryRangeStartDate) {
        this.deliveryRangeStartDate = deliveryRangeStartDate;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFlexOptionCode() {
        return flexOptionCode;
    }

    public void setFlexOptionCode(String flexOptionCode) {
        this.flexOptionCode = flexOptionCode;
    }

    public String getFlexSpecialInstruction() {
        return flexSpecialInstruction;
    }

    public void setFlexSpecialInstruction(String flexSpecialInstruction) {
        this.flexSpecialInstruction = flexSpecialInstruction;
    }

    /**
     * Returns the model's own list, not a copy. Adding or removing items through it changes this
     * model and what writeToParcel later writes. It can be null if a null list was set.
     */
    public ArrayList<AddOnsModel> getAddOnsModels() {
        return addOnsModels;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, and that
     * null is what writeToParcel will then write.
     */
    public void setAddOnsModels(ArrayList<AddOnsModel> addOnsModels) {
        this.addOnsModels = addOnsModels;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns "-1" until set when the object came from either public constructor.
     */
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Parses jsonStr into the AddOn wrapper and returns the list held in its addOnsModels field;
     * the list goes to the caller and is not stored in this model. If JsonUtils.fromJson yields
     * null, the call to getAddOnsModels on it throws NullPointerException.
     */
    private ArrayList<AddOnsModel> getAddonList(String jsonStr) {
        AddOn addOns = JsonUtils.fromJson(jsonStr, AddOn.class);
        return addOns.getAddOnsModels();
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShipAlone() {
        return shipAlone;
    }

    public void setShipAlone(String shipAlone) {
        this.shipAlone = shipAlone;
    }

    public String getShipNow() {
        return shipNow;
    }

    public void setShipNow(String shipNow) {
        this.shipNow = shipNow;
    }

    public String getOcassionCode() {
        return ocassionCode;
    }

    public void setOcassionCode(String ocassionCode) {
        this.ocassionCode = ocassionCode;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Maps only null to "0.00"; an empty or non-numeric string is returned unchanged. For example,
     * a model with discountAmount null returns "0.00", and one set to "5.25" returns "5.25".
     * writeToParcel writes the raw field, so a null survives parceling and this getter still
     * returns "0.00" afterwards.
     */
    public String getDiscountAmount() {
        return discountAmount == null ? "0.00" : discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    /**
     * Follows the same null-to-"0.00" rule as getDiscountAmount. The raw null, not "0.00", is what
     * gets parceled.
     */
    public String getServiceCharge() {
        return serviceCharge == null ? "0.00" : serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getDemoGraphicsID() {
        return demoGraphicsID;
    }

    public void setDemoGraphicsID(String demoGraphicsID) {
        this.demoGraphicsID = demoGraphicsID;
    }

    public boolean isIgnoreCardMessage() {
        return ignoreCardMessage;
    }

    public void setIgnoreCardMessage(boolean ignoreCardMessage) {
        this.ignoreCardMessage = ignoreCardMessage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCardMessage() {
        return cardMessage;
    }

    public void setCardMessage(String cardMessageStr) {
        this.cardMessage = cardMessageStr;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDeceasedName() {
        return deceasedName;
    }

    public void setDeceasedName(String deceasedName) {
        this.deceasedName = deceasedName;
    }

    public String getGiftMessage() {
        return giftMessage;
    }

    public void setGiftMessage(String giftMessage) {
        this.giftMessage = giftMessage;
    }

    /**
     * Returns "-1" unless setSkuCode or a Parcel has replaced the initial value.
     */
    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuListPrice() {
        return skuListPrice;
    }

    public void setSkuListPrice(String skuListPrice) {
        this.skuListPrice = skuListPrice;
    }

    /**
     * Returns the stored object. The overload below that takes a String parses instead and does
     * not read or change this field.
     */
    public CardIOData getCardIOData() {
        return cardIOData;
    }

    /**
     * Converts a JSON string into a CardIOData through JsonUtils and returns it without assigning
     * cardIOData.
     */
    private CardIOData getCardIOData(String jsonStr) {
        return JsonUtils.fromJson(jsonStr, CardIOData.class);
    }

    public void setCardIOData(CardIOData cardIOData) {
        this.cardIOData = cardIOData;
    }

    public boolean isSelectedCardIsleOption() {
        return isSelectedCardIsleOption;
    }

    public void setSelectedCardIsleOption(boolean selectedCardIsleOption) {
        isSelectedCardIsleOption = selectedCardIsleOption;
    }

    public CheckCardAvailable getCheckCardAvailable() {
        return checkCardAvailable;
    }

    /**
     * Parses a JSON string into a CheckCardAvailable through JsonUtils and returns it. Unlike
     * getCheckCardAvailable, it neither reads nor sets the checkCardAvailable field.
     */
    private CheckCardAvailable getcheckCardAvailable(String jsonStr) {
        return JsonUtils.fromJson(jsonStr, CheckCardAvailable.class);
    }

    public void setCheckCardAvailable(CheckCardAvailable checkCardAvailable) {
        this.checkCardAvailable = checkCardAvailable;
    }

    public boolean isCbUseAsBillingChecked() {
        return isCbUseAsBillingChecked;
    }

    public void setCbUseAsBillingChecked(boolean useAsBillingChecked) {
        isCbUseAsBillingChecked = useAsBillingChecked;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Returns the raw int, which is 0 unless a setter or a Parcel has changed it.
     */
    public int getIsBillingAddress() {
        return isBillingAddress;
    }

    public void setIsBillingAddress(int isBillingAddress) {
        this.isBillingAddress = isBillingAddress;
    }



    /**
     * Can return null, since the field starts null and neither public constructor sets it; callers
     * that iterate it need a null check.
     */
    public List<String> getPriceRules() {
        return priceRules;
    }

    public void setPriceRules(List<String> priceRules) {
        this.priceRules = priceRules;
    }

    public String getPriceAdjustments() {
        return priceAdjustments;
    }

    public void setPriceAdjustments(String priceAdjustments) {
        this.priceAdjustments = priceAdjustments;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getOutsideDate() {
        return outsideDate;
    }

    public void setOutsideDate(String outsideDate) {
        this.outsideDate = outsideDate;
    }


    public String getFlexGuarantedFlag() {
        return flexGuarantedFlag;
    }

    public void setFlexGuarantedFlag(String flexGuarantedFlag) {
        this.flexGuarantedFlag = flexGuarantedFlag;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public String getPersonalizationInformation() {
        return personalizationInformation;
    }

    public void setPersonalizationInformation(String personalizationInformation) {
        this.personalizationInformation = personalizationInformation;
    }

    public String getFlexDate() {
        return flexDate;
    }

    public void setFlexDate(String flexDate) {
        this.flexDate = flexDate;
    }

    public String getForcedDelDate() {
        return forcedDelDate;
    }

    public void setForcedDelDate(String forcedDelDate) {
        this.forcedDelDate = forcedDelDate;
    }

    /**
     * Returns the stored float, 0.0 unless set by the long constructor, setTotSurcharge or a
     * Parcel.
     */
    public float getTotSurcharge() {
        return totSurcharge;
    }

    public String getDtwId() {
        return dtwId;
    }

    public String getDtwName() {
        return dtwName;
    }

    public String getDtwAmount() {
        return dtwAmount;
    }

    public void setTotSurcharge(float totSurcharge) {
        this.totSurcharge = totSurcharge;
    }

    public void setDtwId(String dtwId) {
        this.dtwId = dtwId;
    }

    public void setDtwName(String dtwName) {
        this.dtwName = dtwName;
    }

    public void setDtwAmount(String dtwAmount) {
        this.dtwAmount = dtwAmount;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setSubscriptionDuration(String subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
    }

    public void setSubscriptionInterval(String subscriptionInterval) {
        this.subscriptionInterval = subscriptionInterval;
    }

    public boolean getHasSubscription() {
        return hasSubscription;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getSubscriptionDuration() {
        return subscriptionDuration;
    }

    public String getSubscriptionInterval() {
        return subscriptionInterval;
    }

    public String getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    /**
     * Stays false until setAddressVerified, the long constructor's addressVerified argument or a
     * Parcel sets it.
     */
    public boolean isAddressVerified() {
        return addressVerified;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setCardMessageSender(String cardMessageSender) {
        this.cardMessageSender = cardMessageSender;
    }

    public String getCardMessageSender() {
        return cardMessageSender;
    }

    public String getCartFlexMessage() {
        return cartFlexMessage;
    }

    public void setCartFlexMessage(String cartFlexMessage) {
        this.cartFlexMessage = cartFlexMessage;
    }

    public String getLineItemType() {
        return lineItemType;
    }

    public void setLineItemType(String lineItemType) {
        this.lineItemType = lineItemType;
    }

    public void setAddressVerified(boolean addressVerified) {
        this.addressVerified = addressVerified;
    }

    public String getCartFlexCalendarDate() {
        return cartFlexCalendarDate;
    }

    public void setCartFlexCalendarDate(String cartFlexCalendarDate) {
        this.cartFlexCalendarDate = cartFlexCalendarDate;
    }

    public boolean isPassport() {
        return isPassport;
    }

    public void setPassport(boolean passport) {
        isPassport = passport;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }
    public String getCartId() {
        return cartId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getFlexVariantId() {
        return flexVariantId;
    }

    public String getFlexOptionKey() {
        return flexOptionKey;
    }

    public String getForceFlex() {
        return forceFlex;
    }

    public void setFlexVariantId(String flexVariantId) {
        this.flexVariantId = flexVariantId;
    }

    public void setFlexOptionKey(String flexOptionKey) {
        this.flexOptionKey = flexOptionKey;
    }

    public void setForceFlex(String forceFlex) {
        this.forceFlex = forceFlex;
    }

    // Wrapper for parsing an add-on list from JSON.
    private class AddOn {
        /**
         * Receives the parsed add-on list; this is the value getAddonList returns.
         */
        ArrayList<AddOnsModel> addOnsModels;

        public ArrayList<AddOnsModel> getAddOnsModels() {
            return addOnsModels;
        }

        public void setAddOnsModels(ArrayList<AddOnsModel> addOnsModels) {
            this.addOnsModels = addOnsModels;
        }
    }


    /**
     * Builds a line item in one call and assigns only the fields named in its parameters. Several
     * neighbouring parameters share a type, such as shipppingCharge and totSurcharge (float) and
     * dtwId, dtwAmount and dtwName (String). Arguments given in the wrong order still compile but
     * land in the wrong fields.
     */
    public ProductCheckoutModel(String catentryId, String partNumber, String productBase, String productSKU, String logicalOrder, float shipppingCharge, float   totSurcharge,
                                String productName, String description, String longDescription, String productImagePath, String title, String prodType, String zipCode, String firstName, String lastName, String addressOne, String addressTwo, String city, String state, int isCityNotShown, String deliverZipCode, String countryCode,
                                String deliveryDate, String deliveryDateType, String deliveryRangeStartDate, long timeStamp, int views, int quantity, float price, ArrayList<AddOnsModel> addOnsModels,
                                String shipAlone, String shipNow, String ocassionCode, String taxAmount, String discountAmount,
                                String messageName, String serviceCharge, String demoGraphicsID, boolean ignoreCardMessage, String phoneNumber, String brandCode, String countryName, boolean isInternational,
                                String countryCode3, String locationId, String catagoryName, String catagoryId, String fleximsg, String flexSpecialInstruction, String customerDOB, String giftMessage,
                                boolean addressVerified, String cardMessageSender,String dtwId,String dtwAmount,String dtwName,boolean hasSubscription,String subscriptionType,String subscriptionDuration,String subscriptionInterval,String flexVariantId,String flexOptionKey,String forceFlex) {
        // Fields with no parameter keep their defaults. uniqueId and skuCode stay "-1", and
        // skuCatentryId, lineItemType, addressId, cardMessage, storeId, cartId, cartItemId,
        // deliverySLA and the other unlisted fields remain null, 0 or false until setters run.
        this.catentryId = catentryId;
        this.partNumber = partNumber;
        this.productBase = productBase;
        this.productSKU = productSKU;
        this.logicalOrder = logicalOrder;
        this.shipppingCharge = shipppingCharge;
        this.totSurcharge = totSurcharge;
        this.productName = productName;
        this.description = description;
        this.longDescription = longDescription;
        this.productImagePath = productImagePath;
        this.title = title;
        this.prodType = prodType;
        this.zipCode = zipCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.state = state;
        this.isCityNotShown = isCityNotShown;
        this.deliverZipCode = deliverZipCode;
        this.countryCode = countryCode;
        this.deliveryDate=deliveryDate;
        this.deliveryDateType = deliveryDateType;
        this.deliveryRangeStartDate = deliveryRangeStartDate;
        this.timeStamp = timeStamp;
        this.views = views;
        this.quantity = quantity;
        this.price = price;
        // Stores the caller's list reference, not a copy; a null argument replaces the empty-list
        // default with null.
        this.addOnsModels = addOnsModels;
        this.shipAlone = shipAlone;
        this.shipNow = shipNow;
        this.ocassionCode = ocassionCode;
        this.taxAmount = taxAmount;
        this.discountAmount = discountAmount;
        this.messageName = messageName;
        this.serviceCharge = serviceCharge;
        this.demoGraphicsID = demoGraphicsID;
        this.ignoreCardMessage = ignoreCardMessage;
        this.phoneNumber = phoneNumber;
        this.brandCode = brandCode;
        this.countryName = countryName;
        this.isInternational = isInternational;
        this.countryCode3 = countryCode3;
        this.locationId = locationId;
        this.catagoryName = catagoryName;
        this.catagoryId = catagoryId;
        this.fleximsg = fleximsg;
        this.flexSpecialInstruction = flexSpecialInstruction;
        this.customerDOB = customerDOB;
        this.giftMessage = giftMessage;
        this.addressVerified = addressVerified;
        this.cardMessageSender = cardMessageSender;
        this.dtwAmount = dtwAmount;
        this.dtwId = dtwId;
        this.dtwName = dtwName;
        this.hasSubscription = hasSubscription;
        this.subscriptionType = subscriptionType;
        this.subscriptionDuration = subscriptionDuration;
        this.subscriptionInterval = subscriptionInterval;
        this.flexOptionKey=flexOptionKey;
        this.flexVariantId=flexVariantId;
        this.forceFlex=forceFlex;
    }

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them. A
     * Parcel carries no field names, so adding, removing or reordering a read without the same
     * change in writeToParcel shifts every later value into the wrong field or type. CREATOR calls
     * this constructor.
     */
    protected ProductCheckoutModel(Parcel in) {
        // Overwrites the "-1" initializers of uniqueId and skuCode with the written values, which
        // may be null.
        uniqueId = in.readString();
        skuCode = in.readString();
        catentryId = in.readString();
        skuCatentryId = in.readString();
        partNumber = in.readString();
        productBase = in.readString();
        productSKU = in.readString();
        logicalOrder = in.readString();
        // A float sits between strings here. Each read must use the same type as its matching
        // write, or every remaining value is misread.
        shipppingCharge = in.readFloat();
        productName = in.readString();
        description = in.readString();
        longDescription = in.readString();
        productImagePath = in.readString();
        title = in.readString();
        prodType = in.readString();
        lineItemType = in.readString();
        zipCode = in.readString();
        addressId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        addressOne = in.readString();
        addressTwo = in.readString();
        city = in.readString();
        state = in.readString();
        isCityNotShown = in.readInt();
        isBillingAddress = in.readInt();
        // Booleans travel as bytes: writeToParcel stores 1 or 0, and any non-zero byte reads as
        // true.
        addressVerified = in.readByte() != 0;
        addressStatus = in.readString();
        isCbUseAsBillingChecked = in.readByte() != 0;
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A null written object comes back as null.
        cardIOData = in.readParcelable(CardIOData.class.getClassLoader());
        checkCardAvailable = in.readParcelable(CheckCardAvailable.class.getClassLoader());
        isSelectedCardIsleOption = in.readByte() != 0;
        personalizedDetails = in.readString();
        deliverZipCode = in.readString();
        countryCode = in.readString();
        deliveryDate = in.readString();
        deliveryDateType = in.readString();
        deliveryRangeStartDate = in.readString();
        holidayCode = in.readString();
        cardMessage = in.readString();
        cardMessageSender = in.readString();
        timeStamp = in.readLong();
        views = in.readInt();
        quantity = in.readInt();
        price = in.readFloat();
        // Uses AddOnsModel.CREATOR to rebuild each item. If a null list was written, the stored
        // count is -1, so this returns null and replaces the empty-list default.
        addOnsModels = in.createTypedArrayList(AddOnsModel.CREATOR);
        shipAlone = in.readString();
        shipNow = in.readString();
        ocassionCode = in.readString();
        taxAmount = in.readString();
        discountAmount = in.readString();
        messageName = in.readString();
        serviceCharge = in.readString();
        ShippingLogicalOrder = in.readString();
        demoGraphicsID = in.readString();
        ignoreCardMessage = in.readByte() != 0;
        phoneNumber = in.readString();
        brandCode = in.readString();
        countryName = in.readString();
        deceasedName = in.readString();
        giftMessage = in.readString();
        skuListPrice = in.readString();
        priceAdjustments = in.readString();
        // A null list written with writeStringList comes back as null here, so getPriceRules can
        // still return null after a round trip.
        priceRules = in.createStringArrayList();
        isInternational = in.readByte() != 0;
        countryCode3 = in.readString();
        locationId = in.readString();
        catagoryName = in.readString();
        catagoryId = in.readString();
        fleximsg = in.readString();
        outsideDate = in.readString();
        flexGuarantedFlag = in.readString();
        businessName = in.readString();
        storeId = in.readString();
        flexOptionCode = in.readString();
        flexSpecialInstruction = in.readString();
        customerDOB = in.readString();
        personalizationInformation = in.readString();
        forcedDelDate = in.readString();
        flexDate = in.readString();
        totSurcharge = in.readFloat();
        dtwId = in.readString();
        dtwName = in.readString();
        dtwAmount = in.readString();
        hasSubscription = in.readByte() != 0;
        subscriptionType = in.readString();
        subscriptionDuration = in.readString();
        subscriptionInterval = in.readString();
        serviceTime = in.readString();
        isPassport = in.readByte() != 0;
        locationType = in.readString();
        cartId = in.readString();
        cartItemId = in.readString();
        deliverySLA = in.readString();
        // These three are read before cartFlexMessage and cartFlexCalendarDate, mirroring
        // writeToParcel rather than the field declarations.
        flexVariantId=in.readString();
        flexOptionKey=in.readString();
        forceFlex=in.readString();
        cartFlexMessage = in.readString();
        cartFlexCalendarDate = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<ProductCheckoutModel> CREATOR = new Creator<ProductCheckoutModel>() {
        @Override
        public ProductCheckoutModel createFromParcel(Parcel in) {
            return new ProductCheckoutModel(in);
        }

        @Override
        public ProductCheckoutModel[] newArray(int size) {
            return new ProductCheckoutModel[size];
        }
    };

    /**
     * 0 means the written contents carry no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each value in a fixed sequence that the Parcel constructor reads back one for one, so
     * new fields must go in at the same position in both methods. flags is passed on to the nested
     * writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(skuCode);
        dest.writeString(catentryId);
        dest.writeString(skuCatentryId);
        dest.writeString(partNumber);
        dest.writeString(productBase);
        dest.writeString(productSKU);
        dest.writeString(logicalOrder);
        dest.writeFloat(shipppingCharge);
        dest.writeString(productName);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeString(productImagePath);
        dest.writeString(title);
        dest.writeString(prodType);
        dest.writeString(lineItemType);
        dest.writeString(zipCode);
        dest.writeString(addressId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(addressOne);
        dest.writeString(addressTwo);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeInt(isCityNotShown);
        dest.writeInt(isBillingAddress);
        // Each boolean is encoded as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (addressVerified ? 1 : 0));
        dest.writeString(addressStatus);
        dest.writeByte((byte) (isCbUseAsBillingChecked ? 1 : 0));
        // writeParcelable records the object's class name before its contents so the reader can
        // find the matching CREATOR; null is recorded as null.
        dest.writeParcelable(cardIOData, flags);
        dest.writeParcelable(checkCardAvailable, flags);
        dest.writeByte((byte) (isSelectedCardIsleOption ? 1 : 0));
        dest.writeString(personalizedDetails);
        dest.writeString(deliverZipCode);
        dest.writeString(countryCode);
        dest.writeString(deliveryDate);
        dest.writeString(deliveryDateType);
        dest.writeString(deliveryRangeStartDate);
        dest.writeString(holidayCode);
        dest.writeString(cardMessage);
        dest.writeString(cardMessageSender);
        dest.writeLong(timeStamp);
        dest.writeInt(views);
        dest.writeInt(quantity);
        dest.writeFloat(price);
        // Writes the item count and then each AddOnsModel through its own writeToParcel; a null
        // list is written as count -1.
        dest.writeTypedList(addOnsModels);
        dest.writeString(shipAlone);
        dest.writeString(shipNow);
        dest.writeString(ocassionCode);
        dest.writeString(taxAmount);
        // The raw field is written, not getDiscountAmount(). A null discount, and likewise
        // serviceCharge below, stays null after parceling rather than becoming "0.00".
        dest.writeString(discountAmount);
        dest.writeString(messageName);
        dest.writeString(serviceCharge);
        dest.writeString(ShippingLogicalOrder);
        dest.writeString(demoGraphicsID);
        dest.writeByte((byte) (ignoreCardMessage ? 1 : 0));
        dest.writeString(phoneNumber);
        dest.writeString(brandCode);
        dest.writeString(countryName);
        dest.writeString(deceasedName);
        dest.writeString(giftMessage);
        dest.writeString(skuListPrice);
        dest.writeString(priceAdjustments);
        // Writes the list size and then each string, or -1 for a null list, matching
        // createStringArrayList on the read side.
        dest.writeStringList(priceRules);
        dest.writeByte((byte) (isInternational ? 1 : 0));
        dest.writeString(countryCode3);
        dest.writeString(locationId);
        dest.writeString(catagoryName);
        dest.writeString(catagoryId);
        dest.writeString(fleximsg);
        dest.writeString(outsideDate);
        dest.writeString(flexGuarantedFlag);
        dest.writeString(businessName);
        dest.writeString(storeId);
        dest.writeString(flexOptionCode);
        dest.writeString(flexSpecialInstruction);
        dest.writeString(customerDOB);
        dest.writeString(personalizationInformation);
        dest.writeString(forcedDelDate);
        dest.writeString(flexDate);
        dest.writeFloat(totSurcharge);
        dest.writeString(dtwId);
        dest.writeString(dtwName);
        dest.writeString(dtwAmount);
        dest.writeByte((byte) (hasSubscription ? 1 : 0));
        dest.writeString(subscriptionType);
        dest.writeString(subscriptionDuration);
        dest.writeString(subscriptionInterval);
        dest.writeString(serviceTime);
        dest.writeByte((byte) (isPassport ? 1 : 0));
        dest.writeString(locationType);
        dest.writeString(cartId);
        dest.writeString(cartItemId);
        dest.writeString(deliverySLA);
        dest.writeString(flexVariantId);
        dest.writeString(flexOptionKey);
        dest.writeString(forceFlex);
        dest.writeString(cartFlexMessage);
        // This is the last value written and also the last one read in the Parcel constructor, so
        // the two sequences stay the same length.
        dest.writeString(cartFlexCalendarDate);
    }
}
