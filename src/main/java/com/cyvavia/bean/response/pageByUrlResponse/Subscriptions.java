/*
 * Describes a subscription offer from JSON: the offer text, a product link, and a terms modal with
 * three images and multi-line terms. The modal getters read termsModal directly, so they need it
 * present in the response or they throw NullPointerException.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscriptions implements Serializable{
    @SerializedName("offer_copy")
    private String offerCopy;
    @SerializedName("product_url")
    private String productUrl;

    @SerializedName("terms_modal")
    private TermsModal termsModal;

    /**
     * Returns a new array of exactly three entries in the order one, two, three; an image missing
     * from the JSON leaves its slot null.
     */
    public TermsModal.Image[] getModalImages() {
        TermsModal.Image[] termsImages = new TermsModal.Image[3];
        termsImages[0] = termsModal.imageOne;
        termsImages[1] = termsModal.imageTwo;
        termsImages[2] = termsModal.imageThree;
        return termsImages;
    }

    public String getModalMultiLineTerms() {
        return termsModal.multiLineTerms;
    }

    public String getOfferCopy() {
        return offerCopy;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /**
     * True only for non-null, non-empty offer text: "" gives false, while " " gives true.
     */
    public boolean hasSubscriptionOption() {
        if (offerCopy != null && !offerCopy.isEmpty()) {
            return true;
        }
        return false;
    }

    public class TermsModal {
        @SerializedName("image_one")
        Image imageOne;
        @SerializedName("image_two")
        Image imageTwo;
        @SerializedName("image_three")
        Image imageThree;
        @SerializedName("multi_line_terms")
        String multiLineTerms;
        String terms;

        public class Image {
            private String href;
            private String title;

            public String getLink() {
                return href;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
