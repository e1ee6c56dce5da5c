package com.cyvavia.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.location.InternationalDeliveryModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The countries that the shop delivers to abroad, as the local database keeps them. */
public class InternationalDeliveryLoader {

    private final SQLiteDatabase db;

    public InternationalDeliveryLoader(DatabaseProvider provider) {
        db = provider.getWritableDatabase();
    }

    public List<InternationalDeliveryModel> getDeliveryList() {
        return DatabaseProvider.readContent(db, "international_delivery", InternationalDeliveryModel.class);
    }
}
