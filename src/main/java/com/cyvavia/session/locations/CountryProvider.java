package com.cyvavia.session.locations;

import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.CountryDao;

/** The address countries of the local database (CountryDao) as the payment screen asks for them. */
public class CountryProvider extends CountryDao {

    public CountryProvider(DatabaseProvider provider) {
        super(provider.getWritableDatabase());
    }
}
