package com.cyvavia.bean.location;

import java.io.Serializable;

/**
 * A collection of an international delivery country: its uid and name, under the keys that EventListActivity reads
 * them by (AppConstants.KEY_COLLECTION_UID, KEY_COLLECTION_NAME) from the country's collections.
 */
public class CollectionModel implements Serializable {

    private String collection_uid;
    private String collection_name;
}
