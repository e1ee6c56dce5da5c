/*
 * Reads the home pages that the local database keeps as one JSON list under "home_page".
 * DatabaseProvider.readContent turns each element into a HomePageModel and returns an empty list
 * when no row exists.
 */
package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.home.HomePageModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' home pages, as the local database keeps them. */
public class HomePageLoader {

    private final SQLiteDatabase db;

    public HomePageLoader(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Takes the provider's writable database once, here, so every later read goes through that one
     * handle.
     */
    public HomePageLoader(DatabaseProvider provider) {
        this(provider.getWritableDatabase());
    }

    public List<HomePageModel> getAll() {
        return DatabaseProvider.readContent(db, "home_page", HomePageModel.class);
    }

    /**
     * getItems and getHomePages give the same list as getAll.
     */
    public List<HomePageModel> getItems() {
        return getAll();
    }

    public List<HomePageModel> getHomePages() {
        return getAll();
    }
}
