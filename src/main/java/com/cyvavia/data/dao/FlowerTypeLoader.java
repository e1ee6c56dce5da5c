package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' flower types, as the local database keeps them. */
public class FlowerTypeLoader {

    private final SQLiteDatabase db;

    public FlowerTypeLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<FlowerTypeModel> getItems() {
        return DatabaseProvider.readContent(db, "flower_type", FlowerTypeModel.class);
    }
}
