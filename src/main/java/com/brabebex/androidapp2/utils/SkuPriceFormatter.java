package com.brabebex.androidapp2.utils;

import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.util.StringUtils2;

/** A SKU's prices as the cart takes them: the price that the customer pays and the list price beside it. */
public class SkuPriceFormatter {

    /** The price that the customer pays: the SKU's sale price where there is one, else its first price. */
    public static Price getPrice(ProductSku sku) {
        Price first = null;
        if (sku != null && sku.getPrices() != null) {
            for (Price price : sku.getPrices()) {
                if (price != null && "sale".equalsIgnoreCase(price.getType())) {
                    return price;
                }
                if (first == null) {
                    first = price;
                }
            }
        }
        return first;
    }

    public static Price getSubscriptionPrice(ProductSku sku) {
        return getPrice(sku);
    }

    public static Price getDisplayPrice(ProductSku sku) {
        return getPrice(sku);
    }

    /** The paid price with two decimals, "49.99"; "0.00" when the SKU has none. */
    public static String getPriceValue(ProductSku sku) {
        Price price = getPrice(sku);
        return StringUtils2.formatPrice(price == null ? 0 : price.getValue());
    }

    public static String getSalePrice(ProductSku sku) {
        return getPriceValue(sku);
    }

    /** The retail price with two decimals; the paid price when the SKU has no retail price. */
    public static String getListPrice(ProductSku sku) {
        if (sku != null && sku.getPrices() != null) {
            for (Price price : sku.getPrices()) {
                if (price != null && "retail".equalsIgnoreCase(price.getType())) {
                    return StringUtils2.formatPrice(price.getValue());
                }
            }
        }
        return getPriceValue(sku);
    }
}
