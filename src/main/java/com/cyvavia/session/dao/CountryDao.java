package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.location.CountryModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The countries that an address can be in, as the local database keeps them (the address forms' country lists). */
public class CountryDao {

    private final SQLiteDatabase db;

    public CountryDao(SQLiteDatabase db) {
        this.db = db;
    }

    public List<CountryModel> getCountries() {
        return DatabaseProvider.readContent(db, "countries", CountryModel.class);
    }
}
