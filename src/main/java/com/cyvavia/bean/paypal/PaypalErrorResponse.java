/*
 * Gson target for a payment error body: the top-level object holds a paymentResource object, which
 * carries the debug id, message, name, HTTP status and a list of per-field error details.
 * ErrorDetail and PaymentResource are inner, non-static classes, so creating one by hand needs an
 * enclosing PaypalErrorResponse instance.
 */
package com.cyvavia.bean.paypal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaypalErrorResponse {
    @SerializedName("paymentResource")
    @Expose
    private PaymentResource paymentResource;

    public PaymentResource getPaymentResource() {
        return paymentResource;
    }

    public void setPaymentResource(PaymentResource paymentResource) {
        this.paymentResource = paymentResource;
    }

    /**
     * One field-level problem: the field name and the issue text, both left null when absent.
     */
    public class ErrorDetail {
        @SerializedName("field")
        @Expose
        private String field;
        @SerializedName("issue")
        @Expose
        private String issue;

        public String getField() {
            return field;
        }

        public String getIssue() {
            return issue;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }
    }

    public class PaymentResource {
        @SerializedName("debugId")
        @Expose
        private String debugId;
        @SerializedName("errorMessage")
        @Expose
        private String errorMessage;
        @SerializedName("errorName")
        @Expose
        private String errorName;
        /**
         * A boxed Integer is used so that an absent status stays null instead of reading as 0;
         * unboxing it without a null check throws NullPointerException.
         */
        @SerializedName("paypalHttpStatus")
        @Expose
        private Integer paypalHttpStatus;
        /**
         * Starts as null and stays null when the key is missing, so callers must check it before
         * iterating rather than expect an empty list.
         */
        @SerializedName("errorDetails")
        @Expose
        private List<ErrorDetail> errorDetails = null;

        public String getDebugId() {
            return debugId;
        }

        public List<ErrorDetail> getErrorDetails() {
            return errorDetails;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getErrorName() {
            return errorName;
        }

        public Integer getPaypalHttpStatus() {
            return paypalHttpStatus;
        }

        public void setDebugId(String debugId) {
            this.debugId = debugId;
        }

        /**
         * Stores the given list reference directly, so later changes to that list show up here.
         */
        public void setErrorDetails(List<ErrorDetail> errorDetails) {
            this.errorDetails = errorDetails;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setErrorName(String errorName) {
            this.errorName = errorName;
        }

        public void setPaypalHttpStatus(Integer paypalHttpStatus) {
            this.paypalHttpStatus = paypalHttpStatus;
        }
    }
}
