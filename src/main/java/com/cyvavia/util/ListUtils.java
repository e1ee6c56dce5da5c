package com.cyvavia.util;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.network.responses.GetMyCartResponse;

import java.util.ArrayList;
import java.util.Collection;

/** Emptiness of lists, a null list counting as empty; the cart's lines as the screens' products. */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Each line of each recipient of the cart as a product: its SKU, quantity, delivery date and subscription. */
    public static ArrayList<ProductCheckoutModel> toCheckoutModels(GetMyCartResponse cart) {
        ArrayList<ProductCheckoutModel> products = new ArrayList<>();
        for (GetMyCartResponse.Recipient recipient : cart.getRecipients()) {
            for (GetMyCartResponse.Recipient.CartItem item : recipient.getCartItems()) {
                ProductCheckoutModel product = new ProductCheckoutModel();
                product.setProductSKU(item.getProductCode());
                product.setQuantity(item.getQuantity());
                product.setDeliveryDate(item.getRequestedDeliveryDate());
                product.setHasSubscription(item.getSubscription() != null);
                products.add(product);
            }
        }
        return products;
    }
}
