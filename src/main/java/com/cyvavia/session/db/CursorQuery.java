package com.cyvavia.session.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.session.DatabaseProvider;

/** The products that the customer opened, from the local database, the latest first. */
public class CursorQuery {

    private final SQLiteDatabase db;

    public CursorQuery(SQLiteDatabase db) {
        this.db = db;
    }

    /** The rows, the cursor on the first (the home page reads it before moving on). */
    public Cursor queryRecentlyViewed() {
        Cursor cursor = db.query(DatabaseProvider.TABLE_RECENTLY_VIEWED, null, null, null, null, null, "viewed_at DESC");
        cursor.moveToFirst();
        return cursor;
    }
}
