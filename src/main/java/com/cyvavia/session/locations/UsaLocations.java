package com.cyvavia.session.locations;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.service.places.PlaceModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The places of the United States that the payment screen's address offers, as the local database keeps them. */
public class UsaLocations {

    private final SQLiteDatabase db;

    public UsaLocations(DatabaseProvider provider) {
        db = provider.getWritableDatabase();
    }

    public List<PlaceModel> getPlaces() {
        return DatabaseProvider.readContent(db, "usa_places", PlaceModel.class);
    }
}
