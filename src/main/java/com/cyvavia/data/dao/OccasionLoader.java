package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.occasion.OccasionModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' occasions, as the local database keeps them. */
public class OccasionLoader {

    private final SQLiteDatabase db;

    public OccasionLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<OccasionModel> getItems() {
        return DatabaseProvider.readContent(db, "occasions", OccasionModel.class);
    }
}
