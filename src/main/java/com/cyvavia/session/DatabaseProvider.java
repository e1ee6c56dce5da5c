package com.cyvavia.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The older program's local database (SQLite through the platform's API), made once as the application starts:
 * the content pages that its loaders keep between starts (the home page, page settings, menus and collections,
 * each a JSON text under its name), and the customer's own lists, which signing out clears (searches, recently
 * viewed products).
 */
public class DatabaseProvider extends SQLiteOpenHelper {

    private static final String NAME = "older_app.db";
    private static final int VERSION = 1;

    /** A content page as the server gave it: its name and its JSON. */
    public static final String TABLE_CONTENT = "content";
    /** The customer's searches, newest last. */
    public static final String TABLE_SEARCH_HISTORY = "search_history";
    /** The products that the customer opened, newest last. */
    public static final String TABLE_RECENTLY_VIEWED = "recently_viewed";

    private static DatabaseProvider instance;

    private DatabaseProvider(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    /** Makes the database of the application; FlowersApp calls it as it starts. */
    public static synchronized DatabaseProvider create(Context context) {
        if (instance == null) {
            instance = new DatabaseProvider(context);
        }
        return instance;
    }

    public static DatabaseProvider init(Context context) {
        return create(context);
    }

    public static DatabaseProvider getInstance() {
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        return instance.getWritableDatabase();
    }

    public static SQLiteDatabase get() {
        return getDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CONTENT + " (name TEXT PRIMARY KEY, json TEXT NOT NULL, saved_at INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (term TEXT PRIMARY KEY, searched_at INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (product_id TEXT PRIMARY KEY, json TEXT NOT NULL,"
                + " viewed_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Forgets the signed-out customer's own lists; the content pages stay. */
    public void clear(SQLiteDatabase db) {
        db.delete(TABLE_SEARCH_HISTORY, null, null);
        db.delete(TABLE_RECENTLY_VIEWED, null, null);
    }
}
