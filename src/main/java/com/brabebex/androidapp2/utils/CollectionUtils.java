package com.brabebex.androidapp2.utils;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/** Rules on the cart's lines and a product's subscription: which lines subscribe, and how a plan is named. */
public class CollectionUtils {

    public static boolean isEmpty(List<ProductCheckoutModel> items) {
        return ListUtils.isEmpty(items);
    }

    /** Whether a line of the cart is a subscription. */
    public static boolean hasSubscription(List<ProductCheckoutModel> items) {
        if (items != null) {
            for (ProductCheckoutModel item : items) {
                if (item != null && (item.getHasSubscription() || "SUBSCRIPTION".equalsIgnoreCase(item.getLineItemType()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasSubscriptionProduct(List<ProductCheckoutModel> items) {
        return hasSubscription(items);
    }

    /**
     * The subscription type that the delivery calendar and the subscription copy are asked for: the SKU's first
     * subscription type as the content names it ("Basic") when the subscription box is checked and the SKU offers
     * one, else "".
     */
    public static String getSubscriptionType(boolean forCalendar, boolean subscriptionChecked, ProductSku sku) {
        if (subscriptionChecked && sku != null && sku.getSubscriptionsList() != null
                && ListUtils.isNotEmpty(sku.getSubscriptionsList().getType())) {
            return StringUtils2.toSubscriptionType(sku.getSubscriptionsList().getType().get(0));
        }
        return "";
    }

    public static String getCombinationType(boolean forCalendar, boolean subscriptionChecked, ProductSku sku) {
        return getSubscriptionType(forCalendar, subscriptionChecked, sku);
    }

    /** The number in a duration text ("6 months" gives 6); 0 when it holds none. */
    public static int parseDuration(String duration) {
        if (duration == null) {
            return 0;
        }
        String digits = duration.replaceAll("\\D+", " ").trim();
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.split(" ")[0]);
        } catch (NumberFormatException tooLong) {
            return 0;
        }
    }

    /** A subscription's interval in weeks as the customer reads it: "Every week", "Every 4 weeks". */
    public static String getFrequencyLabel(String interval) {
        int weeks = parseDuration(interval);
        if (weeks <= 0) {
            return StringUtils2.nullToEmpty(interval);
        }
        return weeks == 1 ? "Every week" : "Every " + weeks + " weeks";
    }

    /** A subscription's duration in months as the customer reads it: "1 month", "6 months". */
    public static String getDurationLabel(String duration) {
        int months = parseDuration(duration);
        if (months <= 0) {
            return StringUtils2.nullToEmpty(duration);
        }
        return months == 1 ? "1 month" : months + " months";
    }
}
