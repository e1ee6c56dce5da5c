package com.cyvavia.session.store;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The passport plans that the splash service keeps in the local database for the sign-up and product pages. */
public class AddOnsPreferences {

    private static final String NAME = "passport_products";

    private final SQLiteDatabase db;

    public AddOnsPreferences(SQLiteDatabase db) {
        this.db = db;
    }

    public List<PassportProductModel> getPassportProducts() {
        return DatabaseProvider.readContent(db, NAME, PassportProductModel.class);
    }

    public void clear() {
        DatabaseProvider.saveContent(db, NAME, null);
    }

    public void add(PassportProductModel product) {
        List<PassportProductModel> products = getPassportProducts();
        products.add(product);
        DatabaseProvider.saveContent(db, NAME, products);
    }
}
