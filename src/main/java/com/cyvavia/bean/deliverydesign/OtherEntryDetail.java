/*
 * Carries two subscription text values found under the entry's "other" JSON object, bound by
 * @SerializedName and left null when a key is missing.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherEntryDetail {
    /**
     * Stored as plain text with no formatting or length check, so the caller shows exactly what
     * the JSON held.
     */
    @SerializedName("subscription_confirmation_copy")
    @Expose
    private String subscriptionConfirmationCopy;
    @SerializedName("subscription_terms")
    @Expose
    private String subscriptionTerms;

    public String getSubscriptionConfirmationCopy() {
        return subscriptionConfirmationCopy;
    }

    public String getSubscriptionTerms() {
        return subscriptionTerms;
    }

    public void setSubscriptionConfirmationCopy(String subscriptionConfirmationCopy) {
        this.subscriptionConfirmationCopy = subscriptionConfirmationCopy;
    }

    public void setSubscriptionTerms(String subscriptionTerms) {
        this.subscriptionTerms = subscriptionTerms;
    }
}
