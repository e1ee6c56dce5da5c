package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.newHomePageData.NewHomePageDataModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' new home page data, as the local database keeps it. */
public class NewHomePageDataLoader {

    private final SQLiteDatabase db;

    public NewHomePageDataLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<NewHomePageDataModel> getAll() {
        return DatabaseProvider.readContent(db, "new_home_page_data", NewHomePageDataModel.class);
    }

    public List<NewHomePageDataModel> getItems() {
        return getAll();
    }
}
