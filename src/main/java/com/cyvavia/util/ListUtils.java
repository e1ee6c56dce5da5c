/*
 * toCheckoutModels walks the cart's recipients in order and, within each, its lines in order,
 * adding exactly one model per line, so the result's order follows the cart's.
 */
package com.cyvavia.util;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.network.responses.GetMyCartResponse;

import java.util.ArrayList;
import java.util.Collection;

/** Emptiness of lists, a null list counting as empty; the cart's lines as checkout models. */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * Each line of the cart, of each recipient, as the app's checkout model: the product's code, name, picture and
     * price, the quantity, and the recipient's zip code.
     */
    public static ArrayList<ProductCheckoutModel> toCheckoutModels(GetMyCartResponse cart) {
        ArrayList<ProductCheckoutModel> models = new ArrayList<>();
        // A missing cart or recipient list gives an empty list rather than null.
        if (cart == null || cart.getRecipients() == null) {
            return models;
        }
        for (GetMyCartResponse.Recipient recipient : cart.getRecipients()) {
            for (GetMyCartResponse.Recipient.CartItem line : recipient.getCartItems()) {
                ProductCheckoutModel model = new ProductCheckoutModel();
                GetMyCartResponse.Recipient.CartItem.Product product = line.getProduct();
                // A line without a product is still added, its code, name and picture left unset.
                if (product != null) {
                    model.setProductSKU(product.getProductCode());
                    model.setPartNumber(product.getProductCode());
                    model.setProductName(product.getProductName());
                    // Path and file name joined, a missing part counting as "": "/img/" and null
                    // give "/img/".
                    model.setProductImagePath(StringUtils2.nullToEmpty(product.getImagePath()) + StringUtils2.nullToEmpty(product.getImageName()));
                }
                GetMyCartResponse.Recipient.CartItem.ItemInfo info = line.getItemInfo();
                if (info != null) {
                    // Quantity "2" parses to 2.0 and gives 2; "2.7" gives 2, and a missing or
                    // non-numeric quantity gives 1; a bad price gives 0.
                    model.setQuantity(parse(info.getQuantity(), 1f).intValue());
                    model.setPrice(parse(info.getPrice(), 0f));
                }
                // Every line of one recipient carries that recipient's zip code.
                if (recipient.getRecipientAddress() != null) {
                    model.setZipCode(recipient.getRecipientAddress().getZipCode());
                }
                models.add(model);
            }
        }
        return models;
    }

    /**
     * The null test is needed because Float.parseFloat(null) throws NullPointerException, which
     * the catch of NumberFormatException would not take.
     */
    private static Float parse(String number, float fallback) {
        try {
            return number == null ? fallback : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
