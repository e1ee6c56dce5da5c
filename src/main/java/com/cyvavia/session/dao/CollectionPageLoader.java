package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.collection.CollectionPageModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' collection page (one row), as the local database keeps it. */
public class CollectionPageLoader {

    private final SQLiteDatabase db;

    public CollectionPageLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<CollectionPageModel> getAll() {
        return DatabaseProvider.readContent(db, "collection_page", CollectionPageModel.class);
    }

    public List<CollectionPageModel> getItems() {
        return getAll();
    }
}
