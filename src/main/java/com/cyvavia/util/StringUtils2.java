package com.cyvavia.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.orders.OrderGroup;
import com.cyvavia.session.AppPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Text rules of the older program: emptiness, names, zip and postal codes, prices, cards, e-mail and phone. */
public class StringUtils2 {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern CANADA_ZIP = Pattern.compile("^[A-Z]\\d[A-Z]\\d[A-Z]\\d$");

    /** Null, or nothing but spaces. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** Null or of no characters. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The text trimmed, its runs of spaces made one, in capitals (zip and postal codes). */
    public static String sanitize(String text) {
        return sanitize(text, true);
    }

    public static String sanitize(String text, boolean upperCase) {
        String clean = nullToEmpty(text).trim().replaceAll("\\s+", " ");
        return upperCase ? clean.toUpperCase(Locale.US) : clean;
    }

    /** Each word's first letter in capitals; with lowerRest the rest of each word in small letters. */
    public static String capitalizeWords(String text, boolean lowerRest) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c) || c == '-') {
                start = true;
                out.append(c);
            } else if (start) {
                out.append(Character.toUpperCase(c));
                start = false;
            } else {
                out.append(lowerRest ? Character.toLowerCase(c) : c);
            }
        }
        return out.toString();
    }

    public static String formatName(String text, boolean lowerRest) {
        return capitalizeWords(text == null ? null : text.trim(), lowerRest);
    }

    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return nullToEmpty(text);
        }
        String trimmed = text.trim();
        return trimmed.substring(0, 1).toUpperCase(Locale.US) + trimmed.substring(1).toLowerCase(Locale.US);
    }

    /** A subscription type as the cart names it ("basic" gives "Basic"). */
    public static String toSubscriptionType(String type) {
        return capitalize(type);
    }

    public static String formatType(String type) {
        return capitalize(type);
    }

    /** Text for a label: null gives "", and the word null that missing parts leave is dropped. */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\bnull\\b", "").trim().replaceAll("[ \\t]+", " ");
    }

    public static String stripSpaces(String text) {
        return nullToEmpty(text).replaceAll("\\s+", "");
    }

    public static String truncate(String text, int maxLength) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    /** A zip code as typed, trimmed and in capitals. */
    public static String normalizeZip(String zip) {
        return nullToEmpty(zip).trim().toUpperCase(Locale.US);
    }

    /** A Canadian postal code in its written form, "A1A 1A1", whether typed with a space or without. */
    public static String formatCanadaZip(String zip) {
        String code = stripSpaces(zip).toUpperCase(Locale.US);
        return code.length() == 6 ? code.substring(0, 3) + " " + code.substring(3) : code;
    }

    public static String formatPostalCode(String zip) {
        return formatCanadaZip(zip);
    }

    /** A billing zip: a Canadian postal code in its written form, a US zip in its first five digits. */
    public static String formatZip(String zip) {
        return formatZipCode(zip, true);
    }

    /** As {@link #formatZip}, with or without the space of a Canadian postal code. */
    public static String formatZipCode(String zip, boolean withSpace) {
        String code = stripSpaces(zip).toUpperCase(Locale.US);
        if (CANADA_ZIP.matcher(code).matches()) {
            return withSpace ? formatCanadaZip(code) : code;
        }
        if (code.matches("\\d{5}.*")) {
            return code.substring(0, 5);
        }
        return code;
    }

    public static boolean isUsOrCanada(String countryCode) {
        String code = nullToEmpty(countryCode).trim().toUpperCase(Locale.US);
        return code.equals("USA") || code.equals("US") || code.equals("CAN") || code.equals("CA");
    }

    /** A price with two decimals, "12.50". */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /** A price given as text, rounded to cents; 0 when it is not a number. */
    public static float formatPrice(String price) {
        return Math.round(parsePrice(price) * 100) / 100f;
    }

    public static String formatDecimal(double value) {
        return formatPrice(value);
    }

    /** The number in a price text ("$12.50", "12.50"); 0 when there is none. */
    public static float parsePrice(String price) {
        try {
            return Float.parseFloat(nullToEmpty(price).replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toFloat(String value) {
        return parsePrice(value);
    }

    public static float parseAmount(String amount) {
        return parsePrice(amount);
    }

    /** A version code given as text ("120", "1.2.0" gives 120); 0 when it has no digits. */
    public static int parseVersion(String version) {
        String digits = nullToEmpty(version).replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** A product's base code: its part number without the trailing size letters ("18995L" gives "18995"). */
    public static String getBaseCode(String partNumber) {
        return nullToEmpty(partNumber).trim().replaceAll("[A-Za-z]+$", "");
    }

    /** The id that ends a page's link: its last segment after the last '-' ("/red-roses-1001rrb?x=1" gives "1001rrb"). */
    public static String getIdFromUrl(String url) {
        String path = nullToEmpty(url).replaceAll("[?#].*$", "").replaceAll("/+$", "");
        String segment = path.substring(path.lastIndexOf('/') + 1);
        return segment.substring(segment.lastIndexOf('-') + 1);
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Ten digits (separators aside), the first not 0 or 1. */
    public static boolean isValidPhone(String phone) {
        String digits = nullToEmpty(phone).replaceAll("[\\s().+-]", "");
        return digits.matches("[2-9]\\d{9}");
    }

    /** At least eight characters, with a letter and a digit. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[A-Za-z].*")
                && password.matches(".*\\d.*");
    }

    public static String normalizeEmail(String email) {
        return nullToEmpty(email).trim().toLowerCase(Locale.US);
    }

    /** The SHA-256 of the normalized e-mail, in hex. */
    public static String hash(String email) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(normalizeEmail(email).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
            return "";
        }
    }

    /** The signed-in customer's first name. */
    public static String getFirstName() {
        return AppPreferences.getInstance().getString("key_user_first_name");
    }

    /** A day of the month with its ordinal ending: 1st, 2nd, 3rd, 4th, 11th, 22nd. */
    public static String formatDay(int day) {
        if (day % 100 >= 11 && day % 100 <= 13) {
            return day + "th";
        }
        switch (day % 10) {
            case 1:
                return day + "st";
            case 2:
                return day + "nd";
            case 3:
                return day + "rd";
            default:
                return day + "th";
        }
    }

    public static String formatDayOfMonth(int day) {
        return formatDay(day);
    }

    /** A "HH:mm" cut-off time as the customer reads it, "2:30 PM"; other text stays as it is. */
    public static String formatTime(String time) {
        try {
            String[] parts = time.trim().split(":");
            int hour = Integer.parseInt(parts[0]);
            int minute = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D", "")) : 0;
            int shown = hour % 12 == 0 ? 12 : hour % 12;
            return String.format(Locale.US, "%d:%02d %s", shown, minute, hour < 12 ? "AM" : "PM");
        } catch (RuntimeException e) {
            return nullToEmpty(time);
        }
    }

    /** Card type from the number's first digits: VISA, MASTERCARD, AMEX, DISCOVER, or invalid. */
    public static String detectCardType(String number) {
        String digits = nullToEmpty(number).replaceAll("\\D", "");
        if (digits.startsWith("4")) {
            return "VISA";
        } else if (digits.matches("(5[1-5]|2[2-7]).*")) {
            return "MASTERCARD";
        } else if (digits.matches("3[47].*")) {
            return "AMEX";
        } else if (digits.matches("(6011|65|64[4-9]).*")) {
            return "DISCOVER";
        }
        return "invalid";
    }

    /** The payment service's two-letter code of a card type. */
    public static String getCardTypeCode(String cardType) {
        switch (nullToEmpty(cardType).toUpperCase(Locale.US)) {
            case "VISA":
                return "VI";
            case "MASTERCARD":
                return "MC";
            case "AMEX":
                return "AX";
            case "DISCOVER":
                return "DI";
            default:
                return "";
        }
    }

    /** Adds the option at the end of the list unless it is there. */
    public static void addDefaultOption(ArrayList<String> options, String option) {
        if (!options.contains(option)) {
            options.add(option);
        }
    }

    /** Sorts the options alphabetically, the given one (added when missing) last. */
    public static void sortKeepingLast(ArrayList<String> options, String last) {
        options.remove(last);
        Collections.sort(options);
        options.add(last);
    }

    public static void sortList(ArrayList<String> options, String last) {
        sortKeepingLast(options, last);
    }

    /** A crossed-out price, such as the list price beside the sale price. */
    public static void setStrikeThroughText(TextView view, String text) {
        view.setText(text);
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setStrikeThroughText(String text, TextView view) {
        setStrikeThroughText(view, text);
    }

    /** A text size (sp) at which the text fills about the given width and height. */
    public static float calculateTextSize(String text, int width, int height) {
        int length = Math.max(1, nullToEmpty(text).length());
        float byWidth = width * 10f / length;
        float byHeight = height / 8f;
        return Math.max(10f, Math.min(18f, Math.min(byWidth, byHeight) / 3f));
    }

    /** Whether the device can place calls: it has telephony and a ready SIM. */
    public static boolean canMakeCalls(Context context) {
        return isTelephonyAvailable(context) && isSimAvailable(context);
    }

    public static boolean isTelephonyAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isSimAvailable(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Whether every item of the cart has its recipient and delivery date, so that checkout opens at payment. */
    public static boolean isReadyForPayment(List<ProductCheckoutModel> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (ProductCheckoutModel item : items) {
            if (isEmpty(item.getDeliveryDate()) || isEmpty(item.getFirstName()) || isEmpty(item.getAddressOne())) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldRedirectToPayment(List<ProductCheckoutModel> items) {
        return isReadyForPayment(items);
    }

    /** A delivery date as the customer reads it (see {@link DateUtils#formatDeliveryDate}). */
    public static String formatDeliveryDate(String date) {
        return DateUtils.formatDeliveryDate(date);
    }

    /**
     * Orders by their first line's estimated delivery (yyyy-MM-dd HH:mm:ss), the soonest first; an order without one
     * comes last. The home page tracks the first of its active orders.
     */
    public static class OrderComparator implements Comparator<OrderGroup> {

        public OrderComparator(List<OrderGroup> orders) {
        }

        @Override
        public int compare(OrderGroup first, OrderGroup second) {
            return deliveryOf(first).compareTo(deliveryOf(second));
        }

        private static String deliveryOf(OrderGroup order) {
            if (order.getItems() == null || order.getItems().isEmpty()
                    || isEmpty(order.getItems().get(0).getEstimatedDeliveryDate())) {
                return "\uffff";
            }
            return order.getItems().get(0).getEstimatedDeliveryDate();
        }
    }
}
