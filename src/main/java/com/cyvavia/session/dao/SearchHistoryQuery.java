package com.cyvavia.session.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.recentsearch.RecentSearchModel;
import com.cyvavia.session.DatabaseProvider;

/** The customer's searches in the local database, one row a keyword (column recent_keyword), the latest first. */
public class SearchHistoryQuery {

    private final SQLiteDatabase db;

    public SearchHistoryQuery(SQLiteDatabase db) {
        this.db = db;
    }

    /** Keeps the search; a keyword searched again moves to the top. */
    public void insert(RecentSearchModel search) {
        ContentValues values = new ContentValues();
        values.put("recent_keyword", search.getKeyword());
        values.put("time_stamp", search.getTimeStamp());
        db.insertWithOnConflict(DatabaseProvider.TABLE_SEARCH_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The searches, latest first, the cursor on the first row (its callers read that row before moving on). */
    public Cursor getRecentSearches() {
        Cursor cursor = db.query(DatabaseProvider.TABLE_SEARCH_HISTORY, new String[]{"recent_keyword", "time_stamp"},
                null, null, null, null, "time_stamp DESC");
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor getCursor() {
        return getRecentSearches();
    }
}
