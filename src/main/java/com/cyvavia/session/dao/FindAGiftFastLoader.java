/*
 * Reads the find-a-gift-fast links that the local database keeps as one JSON list under
 * "find_a_gift_fast", each element becoming a FindAGiftModel through DatabaseProvider.readContent.
 */
package com.cyvavia.session.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The page settings' find-a-gift-fast links, as the local database keeps them. */
public class FindAGiftFastLoader {

    private final SQLiteDatabase db;

    public FindAGiftFastLoader(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * When nothing is kept under the name, this returns an empty list rather than null.
     */
    public List<FindAGiftModel> getItems() {
        return DatabaseProvider.readContent(db, "find_a_gift_fast", FindAGiftModel.class);
    }

    public List<FindAGiftModel> getItemList() {
        return getItems();
    }
}
