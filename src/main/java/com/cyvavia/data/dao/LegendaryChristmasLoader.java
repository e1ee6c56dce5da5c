package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' Legendary Christmas collections, as the local database keeps them. */
public class LegendaryChristmasLoader {

    private final SQLiteDatabase db;

    public LegendaryChristmasLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<WildBeautyCollectionModel> getItems() {
        return DatabaseProvider.readContent(db, "legendary_christmas_collection", WildBeautyCollectionModel.class);
    }
}
