package com.brabebex.androidapp2.utils;

import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/** The shop's brands: a product's brand code, and the name by which the checkout and add-ons services know it. */
public class BrandCodeResolver {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[][] brands = {{"1001", "flowers"}, {"1002", "baskets"}, {"1010", "harryanddavid"},
                {"1012", "fruitbouquets"}, {"1013", "berries"}, {"1014", "cheryls"}, {"1015", "wolfermans"},
                {"1016", "thepopcornfactory"}, {"1017", "simplychocolate"}, {"1018", "stockyards"},
                {"1019", "vitalchoice"}, {"1022", "personalizedgift"}, {"1024", "goodsey"},
                {"1026", "thingsremembered"}, {"1030", "personalizationmall"}, {"1041", "marketplace1"},
                {"1042", "marketplace2"}};
        for (String[] brand : brands) {
            NAMES.put(brand[0], brand[1]);
        }
    }

    /** The brand code given, or the shop's primary brand when none is given. */
    public String resolveBrandCode(String brandCode) {
        return StringUtils2.isEmpty(brandCode) ? CheckoutConstant.primaryBrand : brandCode.trim();
    }

    /** The name of the brand with the code; an unknown or missing code is the primary brand's. */
    public String resolveBrandName(String brandCode) {
        String name = NAMES.get(resolveBrandCode(brandCode));
        return name != null ? name : NAMES.get(CheckoutConstant.primaryBrand);
    }
}
