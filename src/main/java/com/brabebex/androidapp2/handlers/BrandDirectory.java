package com.brabebex.androidapp2.handlers;

import com.brabebex.androidapp2.utils.BrandCodeResolver;

/**
 * The shop's brands as the services know them (AppContainer's brand provider, mapper, config, store and helper):
 * the services take a brand by its code, as its id and its store; the add-ons service and the collection pages by
 * its name.
 */
public class BrandDirectory extends BrandCodeResolver {

    public String getBrandId(String brandCode) {
        return resolveBrandCode(brandCode);
    }

    public String getStoreId(String brandCode) {
        return resolveBrandCode(brandCode);
    }

    public String getBrandKey(String brandCode) {
        return resolveBrandName(brandCode);
    }

    public String getBrandName(String brandCode) {
        return resolveBrandName(brandCode);
    }
}
