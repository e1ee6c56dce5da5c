package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.product.ProductPageModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' product page (one row), as the local database keeps it. */
public class ProductPageLoader {

    private final SQLiteDatabase db;

    public ProductPageLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<ProductPageModel> getAll() {
        return DatabaseProvider.readContent(db, "product_page", ProductPageModel.class);
    }

    public List<ProductPageModel> getItems() {
        return getAll();
    }
}
