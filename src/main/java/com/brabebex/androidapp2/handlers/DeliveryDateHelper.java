package com.brabebex.androidapp2.handlers;

import android.content.Context;
import android.content.Intent;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.FlexibleDateActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.deliverycalendar.FlexModel;
import com.cyvavia.bean.deliverycalendar.OptionModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery dates: the flexible-date choice that a calendar day offers (FlexibleDateActivity's options, one list an
 * extra, in the day's option order), and a cart item's delivery date as the cart shows it.
 */
public class DeliveryDateHelper {

    private static final DeliveryDateHelper INSTANCE = new DeliveryDateHelper();

    public static DeliveryDateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The flexible-date screen for the calendar day: each option's date, order-system code, key, description,
     * message and price, the first option's opening message and header, and the day it replaces.
     */
    public Intent createFlexIntent(Context context, DeliveryCalendarModel day, ProductCheckoutModel product,
                                   String zipCode, String productBase, String productId, String locationId,
                                   String collection) {
        List<OptionModel> options = day.getFlexDetails() != null && day.getFlexDetails().getOption() != null
                ? day.getFlexDetails().getOption() : new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<String> messages = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();
        for (OptionModel option : options) {
            dates.add(option.getFlexDate());
            codes.add(option.getOptionCode());
            keys.add(option.getOptionKey());
            descriptions.add(message(option, "description"));
            messages.add(message(option, "second"));
            prices.add(option.getFlexAmount());
        }
        Intent intent = new Intent(context, FlexibleDateActivity.class);
        intent.putExtra(AppConstants.FLEX_OPTION_COUNT, options.size());
        intent.putStringArrayListExtra(AppConstants.FLEX_DATE_LIST, dates);
        intent.putStringArrayListExtra(AppConstants.FLEX_MERLIN_TIME_LIST, codes);
        intent.putStringArrayListExtra(AppConstants.FLEX_TIME_LIST, keys);
        intent.putStringArrayListExtra(AppConstants.FLEX_DESCRIPTION_LIST, descriptions);
        intent.putStringArrayListExtra("msgSecond", messages);
        intent.putStringArrayListExtra(AppConstants.FLEX_PRICE_LIST, prices);
        intent.putExtra("msgfirst", options.isEmpty() ? "" : message(options.get(0), "first"));
        intent.putExtra("msgFlexHeader", options.isEmpty() ? "" : message(options.get(0), "header"));
        intent.putExtra(AppConstants.PREVIOUS_DATE, day.getDeliveryDate());
        intent.putExtra(AppConstants.PREVIOUS_TIME, day.getDeliverySLA());
        intent.putExtra(AppConstants.KEY_ZIP_CODE, zipCode);
        intent.putExtra(AppConstants.EXTRA_PRODUCT_BASE, productBase);
        intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, productId);
        intent.putExtra(AppConstants.KEY_LOCATION_ID, locationId);
        intent.putExtra(AppConstants.EXTRA_COLLECTION, collection);
        intent.putExtra(AppConstants.EXTRA_PRODUCT, product);
        return intent;
    }

    /** The text of the option's message of the type ("first", "header", "second", "description"); "" for none. */
    private static String message(OptionModel option, String type) {
        if (option.getFlexMsg() != null) {
            for (FlexModel message : option.getFlexMsg()) {
                if (type.equalsIgnoreCase(message.getMsgType())) {
                    return message.getMsgText() == null ? "" : message.getMsgText();
                }
            }
        }
        return "";
    }

    /** A cart item's delivery date as the cart shows it: "Delivery on Wed, Dec 16". */
    public String getDeliveryDateText(Context context, ProductCheckoutModel item) {
        return context.getString(R.string.delivery_on, DateUtils.formatDeliveryDate(item.getDeliveryDate()));
    }
}
