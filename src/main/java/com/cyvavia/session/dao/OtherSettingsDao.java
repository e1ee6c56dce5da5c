/*
 * Reads the other settings that the local database keeps as a JSON list under "other_settings",
 * each element becoming an OtherSettingsModel through DatabaseProvider.readContent.
 */
package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' other settings (one row), as the local database keeps them. */
public class OtherSettingsDao {

    private final SQLiteDatabase db;

    public OtherSettingsDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Until saveContent replaces that row, this returns the one row that DatabaseProvider.onCreate
     * inserts, with both switches "0" and the holiday fields empty.
     */
    public List<OtherSettingsModel> getAll() {
        return DatabaseProvider.readContent(db, "other_settings", OtherSettingsModel.class);
    }

    public List<OtherSettingsModel> getItems() {
        return getAll();
    }

    public List<OtherSettingsModel> getOtherSettings() {
        return getAll();
    }
}
