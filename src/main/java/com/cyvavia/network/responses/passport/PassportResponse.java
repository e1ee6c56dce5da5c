/*
 * Gson fills these nested classes from the content service's answer, following data, findContent,
 * content and entries down to one Entry per product. It reads the @SerializedName keys on private
 * fields that only getters expose. Each level is an object that Gson leaves null when its key is
 * missing, so a reader must check every step before going deeper. A missing number or flag stays
 * 0.0 or false.
 */
package com.cyvavia.network.responses.passport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Passport membership products of the content service: each entry's brand, item, price, duration texts, the
 * message shown to non-members and the offer made at checkout.
 */
public class PassportResponse {

    /**
     * Null when the answer carries no data key, or carries it as JSON null.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("findContent")
        private FindContent findContent;

        public FindContent getFindContent() {
            return findContent;
        }
    }

    public static class FindContent {

        @SerializedName("content")
        private Content content;

        public Content getContent() {
            return content;
        }
    }

    public static class Content {

        @SerializedName("entries")
        private List<Entry> entries;

        public List<Entry> getEntries() {
            return entries;
        }
    }

    public static class Entry {

        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("item_id")
        private String itemId;
        /**
         * A primitive, so an entry without a price reads as 0.0 rather than null, and a reader
         * cannot tell it from a price of zero.
         */
        @SerializedName("price")
        private double price;
        @SerializedName("duration_long_text")
        private String durationLongText;
        @SerializedName("duration_text_for_native_team")
        private String durationTextForNativeTeam;
        @SerializedName("messaging_at_entrance")
        private MessagingAtEntrance messagingAtEntrance;
        @SerializedName("passport_pricing_conditional_logic")
        private PassportPricingConditionalLogic passportPricingConditionalLogic;

        public String getBrandId() {
            return brandId;
        }

        public String getItemId() {
            return itemId;
        }

        public double getPrice() {
            return price;
        }

        public String getDurationLongText() {
            return durationLongText;
        }

        public String getDurationTextForNativeTeam() {
            return durationTextForNativeTeam;
        }

        public MessagingAtEntrance getMessagingAtEntrance() {
            return messagingAtEntrance;
        }

        public PassportPricingConditionalLogic getPassportPricingConditionalLogic() {
            return passportPricingConditionalLogic;
        }
    }

    public static class MessagingAtEntrance {

        /**
         * Reads as false when the key is absent, the same as an explicit false.
         */
        @SerializedName("enable_non_member_message")
        private boolean enableNonMemberMessage;
        @SerializedName("non_member_message")
        private String nonMemberMessage;

        public boolean getEnableNonMemberMessage() {
            return enableNonMemberMessage;
        }

        public String getNonMemberMessage() {
            return nonMemberMessage;
        }
    }

    /**
     * Holds only the checkout offer, and is null when at_checkout is absent.
     */
    public static class PassportPricingConditionalLogic {

        @SerializedName("at_checkout")
        private AtCheckout atCheckout;

        public AtCheckout getAtCheckout() {
            return atCheckout;
        }
    }

    /** The offer made at checkout, kept with a stored Passport product. */
    public static class AtCheckout implements Serializable {

        /**
         * Serializable extends to these fields, which are a boolean, a String and a double, so an
         * AtCheckout can be written out whole with Java serialization. With no serialVersionUID
         * declared, the JVM computes one from the class's shape.
         */
        @SerializedName("enable")
        private boolean enable;
        @SerializedName("message")
        private String message;
        @SerializedName("shipping_value")
        private double shippingValue;
    }
}
