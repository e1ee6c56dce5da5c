/*
 * Both getters return the list that DatabaseProvider.readContent gives for the stored name
 * trending_menu, read as TrendingModel items; no state is kept beyond the database handle.
 */
package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.trending.TrendingModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' trending menu, as the local database keeps it. */
public class TrendingMenuLoader {

    private final SQLiteDatabase db;

    public TrendingMenuLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<TrendingModel> getItems() {
        return DatabaseProvider.readContent(db, "trending_menu", TrendingModel.class);
    }

    /**
     * Same list as getItems, under the other name.
     */
    public List<TrendingModel> getItemList() {
        return getItems();
    }
}
