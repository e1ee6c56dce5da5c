package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' Mary Poppins collections, as the local database keeps them. */
public class MarryPoppinsLoader {

    private final SQLiteDatabase db;

    public MarryPoppinsLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<WildBeautyCollectionModel> getItems() {
        return DatabaseProvider.readContent(db, "marry_poppins_collection", WildBeautyCollectionModel.class);
    }
}
