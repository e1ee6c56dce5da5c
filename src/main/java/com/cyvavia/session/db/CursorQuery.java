package com.cyvavia.session.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.response.pageByUrlResponse.Availability;
import com.cyvavia.bean.response.pageByUrlResponse.Image;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.SkuPriceRange;
import com.cyvavia.session.DatabaseProvider;
import com.google.gson.Gson;

import java.util.ArrayList;

/** The products that the customer opened, from the local database, the latest first. */
public class CursorQuery {

    private static final Gson GSON = new Gson();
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

    /** The products opened, the latest first, as listings show them; a collection id keeps those of that collection. */
    public ArrayList<Product> getProducts(String collectionId) {
        boolean all = collectionId == null || collectionId.isEmpty();
        ArrayList<Product> products = new ArrayList<>();
        try (Cursor cursor = db.query(DatabaseProvider.TABLE_RECENTLY_VIEWED, null, all ? null : "parentCollectionId = ?",
                all ? null : new String[]{collectionId}, null, null, "viewed_at DESC")) {
            while (cursor.moveToNext()) {
                Product product = new Product();
                product.setId(cursor.getString(cursor.getColumnIndexOrThrow("parentCollectionId")));
                product.setName(cursor.getString(cursor.getColumnIndexOrThrow("productName")));
                product.setBaseCode(cursor.getString(cursor.getColumnIndexOrThrow("productBase")));
                product.setBrandId(cursor.getString(cursor.getColumnIndexOrThrow("brandCode")));
                product.setCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("country")));
                Image image = new Image();
                image.setPath(cursor.getString(cursor.getColumnIndexOrThrow("imagePath")));
                product.setImage(image);
                // the card's prices: the lowest sale and retail price of its SKUs
                product.setSkuPriceRange(GSON.fromJson("{\"sale\":[{\"value\":" + cursor.getDouble(cursor.getColumnIndexOrThrow("skuMinSalePrice"))
                        + "}],\"retail\":[{\"value\":" + cursor.getDouble(cursor.getColumnIndexOrThrow("skuMinPrice")) + "}]}", SkuPriceRange.class));
                Availability availability = new Availability();
                availability.setDeliveryMessage(cursor.getString(cursor.getColumnIndexOrThrow("deliverMessage")));
                product.setAvailability(availability);
                products.add(product);
            }
        }
        return products;
    }
}
