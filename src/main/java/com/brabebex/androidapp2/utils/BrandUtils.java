package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Rules that depend on a product's brand, its catalogue codes and images, its location types and its prices, and
 * the shop's web pages that the screens open.
 */
public class BrandUtils {

    /** Made-to-order brands whose delivery date is set by the brand: the cart cannot change it. */
    private static final Set<String> FIXED_DELIVERY_BRANDS = new HashSet<>(Arrays.asList("1022", "1026", "1030"));
    /** Marketplace brands, sold on the web alone: the app neither sells them nor offers to sign in for them. */
    private static final Set<String> MARKETPLACE_BRANDS = new HashSet<>(Arrays.asList("1041", "1042"));

    public static boolean isFixedDeliveryBrand(String brandCode) {
        return brandCode != null && FIXED_DELIVERY_BRANDS.contains(brandCode.trim());
    }

    public static boolean isRestrictedBrand(String brandCode) {
        return brandCode != null && MARKETPLACE_BRANDS.contains(brandCode.trim());
    }

    public static boolean isGuestOnlyBrand(String brandCode) {
        return isRestrictedBrand(brandCode);
    }

    /** An image's address: the catalogue's image path and the image's name, joined by one slash. */
    public static String buildImageUrl(String path, String name) {
        String file = StringUtils2.nullToEmpty(name).trim();
        if (StringUtils2.isEmpty(path) || file.startsWith("http")) {
            return file;
        }
        String base = path.trim();
        if (base.endsWith("/") && file.startsWith("/")) {
            return base + file.substring(1);
        }
        return base.endsWith("/") || file.startsWith("/") || file.isEmpty() ? base + file : base + "/" + file;
    }

    public static String buildImagePath(String path, String name) {
        return buildImageUrl(path, name);
    }

    /** A SKU's code as the cart takes it: its part number trimmed, in capitals. */
    public static String formatPartNumber(String partNumber) {
        return StringUtils2.nullToEmpty(partNumber).trim().toUpperCase(Locale.US);
    }

    public static String toSkuCode(String partNumber) {
        return formatPartNumber(partNumber);
    }

    /** A cart line's product base: its parent product's code without the size letters. */
    public static String getProductBase(String parentProductCode) {
        return StringUtils2.getBaseCode(parentProductCode);
    }

    /** The name of the location type with the code, from the location types' parallel codes and names; "" if none. */
    public static String getLocationName(List<String> codes, List<String> names, String code) {
        int index = codes == null || code == null ? -1 : codes.indexOf(code);
        return index >= 0 && names != null && index < names.size() ? names.get(index) : "";
    }

    public static String getLocationType(List<String> codes, List<String> names, String code) {
        return getLocationName(codes, names, code);
    }

    /** The code of the location type with the name (in any case), from the parallel codes and names; "" if none. */
    public static String getLocationCode(List<String> codes, List<String> names, String name) {
        if (codes != null && names != null && name != null) {
            for (int i = 0; i < names.size() && i < codes.size(); i++) {
                if (name.equalsIgnoreCase(names.get(i))) {
                    return codes.get(i);
                }
            }
        }
        return "";
    }

    /** The labels of a string array whose entries read "key|label" (subscription intervals), by key. */
    public static Map<Integer, String> getIntervalMap(Context context, int arrayId) {
        Map<Integer, String> labels = new LinkedHashMap<>();
        for (String entry : context.getResources().getStringArray(arrayId)) {
            String[] parts = entry.split("\\|", 2);
            if (parts.length == 2) {
                try {
                    labels.put(Integer.parseInt(parts[0].trim()), parts[1].trim());
                } catch (NumberFormatException notAKey) {
                    Logger.logException(notAKey);
                }
            }
        }
        return labels;
    }

    /** The price that the customer pays: the sale price where there is one, else the retail price, else 0. */
    public static double getDisplayPrice(List<Price> prices, Context context) {
        Price retail = null;
        if (prices != null) {
            for (Price price : prices) {
                if (price != null && "sale".equalsIgnoreCase(price.getType())) {
                    return price.getValue();
                }
                if (price != null && retail == null) {
                    retail = price;
                }
            }
        }
        return retail == null ? 0 : retail.getValue();
    }

    /** The shop's web page at the address (a path is on the shop's site), shown in the app's web screen. */
    public static Intent getWebPageIntent(Activity activity, String url) {
        return new Intent(activity, WebUtil.class).putExtra("link", toAbsoluteUrl(url));
    }

    public static Intent getLinkIntent(Activity activity, String href) {
        return getWebPageIntent(activity, href);
    }

    /** Opens the address in the device's browser; without one, nothing opens. */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(toAbsoluteUrl(url))));
        } catch (ActivityNotFoundException noBrowser) {
            Logger.logException(noBrowser);
        }
    }

    private static String toAbsoluteUrl(String url) {
        String link = StringUtils2.nullToEmpty(url).trim();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            return link;
        }
        return AppConstants.DOMAIN_18F + (link.startsWith("/") ? link : "/" + link);
    }
}
