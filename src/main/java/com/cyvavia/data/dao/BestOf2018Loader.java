package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' Best of the Year collections, as the local database keeps them. */
public class BestOf2018Loader {

    private final SQLiteDatabase db;

    public BestOf2018Loader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<WildBeautyCollectionModel> getItems() {
        return DatabaseProvider.readContent(db, "best_of_2018_collection", WildBeautyCollectionModel.class);
    }
}
