package com.cyvavia.service.places;

import com.google.gson.annotations.SerializedName;

/**
 * A place that an address look-up suggests: the text it shows and the id it is known by.
 */
public class PlaceModel {

    @SerializedName("description")
    private String description;
    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }
}
