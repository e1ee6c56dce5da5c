package com.cyvavia.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The older program's local database (SQLite through the platform's API), made once as the application starts:
 * the content that it keeps between starts (each a JSON list under its name: the parts of the page settings that
 * the loaders of c.session.dao and c.data.dao read, the home page, the passport products), and the
 * customer's own lists, which signing out clears (searches, recently viewed products).
 */
public class DatabaseProvider extends SQLiteOpenHelper {

    private static final String NAME = "older_app.db";
    private static final int VERSION = 1;

    /** A content page as the server gave it: its name and its JSON. */
    public static final String TABLE_CONTENT = "content";
    /** The customer's searches: recent_keyword, time_stamp. */
    public static final String TABLE_SEARCH_HISTORY = "search_history";
    /** The products that the customer opened, under the columns that the home page reads. */
    public static final String TABLE_RECENTLY_VIEWED = "recently_viewed";

    private static final Gson GSON = new Gson();

    private static DatabaseProvider instance;

    private final Context application;

    private DatabaseProvider(Context application) {
        super(application, NAME, null, VERSION);
        this.application = application;
    }

    /** Makes the database of the application; FlowersApp calls it as it starts. */
    public static synchronized DatabaseProvider create(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new DatabaseProvider(application);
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
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (recent_keyword TEXT PRIMARY KEY, time_stamp INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (parentCollectionId TEXT PRIMARY KEY, productBase TEXT,"
                + " productName TEXT, imagePath TEXT, skuMinSalePrice TEXT, skuMinPrice TEXT, brandCode TEXT, country TEXT,"
                + " deliverMessage TEXT, viewed_at INTEGER)");
        // The countries that an address can be in (CountryDao), shipped with the database.
        ContentValues countries = new ContentValues();
        countries.put("name", "countries");
        countries.put("json", "[{\"country_name\":\"United States\",\"country_code\":\"US\",\"country_code_3digit\":\"USA\"},"
                + "{\"country_name\":\"Canada\",\"country_code\":\"CA\",\"country_code_3digit\":\"CAN\"}]");
        db.insert(TABLE_CONTENT, null, countries);
        // The page settings' other settings (one row, which the screens read first): no holidays to mark, no forced
        // guided navigation.
        ContentValues otherSettings = new ContentValues();
        otherSettings.put("name", "other_settings");
        otherSettings.put("json", "[{\"earliest_delivery_date_switch\":\"0\",\"forced_guided_nav_switch\":\"0\","
                + "\"holiday_date_list\":\"\",\"from_when_holiday_icon_appear\":\"\",\"holiday_icon_image\":\"\",\"prefix_banner_images_url\":\"\"}]");
        db.insert(TABLE_CONTENT, null, otherSettings);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Forgets the signed-out customer's own lists; the content pages stay. */
    public void clear(SQLiteDatabase db) {
        db.delete(TABLE_SEARCH_HISTORY, null, null);
        db.delete(TABLE_RECENTLY_VIEWED, null, null);
    }

    /** The items kept under the name (an empty list when none are), each as the type. */
    public static <T> List<T> readContent(SQLiteDatabase db, String name, Class<T> type) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE_CONTENT, new String[]{"json"}, "name = ?", new String[]{name}, null, null, null)) {
            if (cursor.moveToFirst()) {
                for (JsonElement item : JsonParser.parseString(cursor.getString(0)).getAsJsonArray()) {
                    items.add(GSON.fromJson(item, type));
                }
            }
        }
        return items;
    }

    /** Keeps the items under the name in place of what was kept; null or none forgets them. */
    public static void saveContent(SQLiteDatabase db, String name, List<?> items) {
        if (items == null || items.isEmpty()) {
            db.delete(TABLE_CONTENT, "name = ?", new String[]{name});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("json", GSON.toJson(items));
        values.put("saved_at", System.currentTimeMillis());
        db.insertWithOnConflict(TABLE_CONTENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
