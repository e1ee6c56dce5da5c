package com.cyvavia.d.c;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.h.p.StateModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.ArrayList;

/** The states that the store search offers, as the local database keeps them (content "states"). */
public class StateQuery {

    private final SQLiteDatabase db;

    public StateQuery(SQLiteDatabase db) {
        this.db = db;
    }

    public ArrayList<StateModel> getStates() {
        return new ArrayList<>(DatabaseProvider.readContent(db, "states", StateModel.class));
    }
}
