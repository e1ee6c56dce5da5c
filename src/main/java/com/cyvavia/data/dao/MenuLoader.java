package com.cyvavia.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.session.DatabaseProvider;

import java.util.List;

/** The menu of the drawer, as the local database keeps it. */
public class MenuLoader {

    private final SQLiteDatabase db;

    public MenuLoader(SQLiteDatabase db) {
        this.db = db;
    }

    public List<Menu> getItemList() {
        return DatabaseProvider.readContent(db, "menu", Menu.class);
    }
}
