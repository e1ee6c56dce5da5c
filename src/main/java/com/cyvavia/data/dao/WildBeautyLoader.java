package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' Wild Beauty collections, as the local database keeps them. */
public class WildBeautyLoader {

    private final SQLiteDatabase db;

    public WildBeautyLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<WildBeautyCollectionModel> getItems() {
        return DatabaseProvider.readContent(db, "wild_beauty_collection", WildBeautyCollectionModel.class);
    }
}
