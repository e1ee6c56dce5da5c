package com.brabebex.androidapp2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.PlacesHelper;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.service.places.PlaceModel;
import com.cyvavia.util.Logger;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The places that the address look-up (base_url_places, Google Places' autocomplete) suggests for the text typed, one
 * row each (list_item_loc); a tapped place is looked up in full and its street, zip code, city and state are put on
 * the address field's tag as JSON, its description in the field, where the screen reads them.
 */
public class PlaceSuggestionAdapter extends RecyclerView.Adapter<PlaceSuggestionAdapter.Row> implements Filterable {

    interface PlacesApi {
        @GET("maps/api/place/autocomplete/json")
        Call<JsonObject> autocomplete(@Query("input") String input, @Query("components") String components);

        @GET("maps/api/place/details/json")
        Call<JsonObject> details(@Query("place_id") String placeId);
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final int layout;
    private final String country;
    private PlacesHelper placesHelper;
    private EditText addressView;
    private List<PlaceModel> places = new ArrayList<>();

    public PlaceSuggestionAdapter(Activity activity, RecyclerView recyclerView, int layout, String country) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.country = country;
    }

    public PlaceSuggestionAdapter(Activity activity, RecyclerView recyclerView, int layout, String country,
                                  PlacesHelper placesHelper, EditText addressView) {
        this(activity, recyclerView, layout, country);
        this.placesHelper = placesHelper;
        this.addressView = addressView;
    }

    /** The place suggested at the position, or null when there is none. */
    public PlaceModel getItem(int position) {
        return position < places.size() ? places.get(position) : null;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        PlaceModel place = places.get(position);
        row.text.setText(place.getDescription());
        row.itemView.setOnClickListener(v -> pick(place));
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                List<PlaceModel> found = new ArrayList<>();
                if (text != null && text.toString().trim().length() > 0) {
                    try {
                        JsonObject body = ServiceClient.create(R.string.base_url_places, PlacesApi.class)
                                .autocomplete(text.toString(), country == null || country.isEmpty() ? null : "country:" + country)
                                .execute().body();
                        if (body != null && body.has("predictions")) {
                            found = ServiceClient.gson().fromJson(body.get("predictions"),
                                    new TypeToken<List<PlaceModel>>() { }.getType());
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                places = (List<PlaceModel>) results.values;
                notifyDataSetChanged();
                if (placesHelper != null) {
                    placesHelper.showSuggestions(!places.isEmpty());
                }
            }
        };
    }

    /** Looks the place up in full and hands its parts to the address field. */
    private void pick(PlaceModel place) {
        if (addressView == null) {
            return;
        }
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_places, PlacesApi.class).details(place.getPlaceId()),
                body -> body.getAsJsonObject("result"), new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object data) {
                        JsonObject result = (JsonObject) data;
                        JsonObject picked = new JsonObject();
                        picked.addProperty("address", result.get("addressLine1").getAsString());
                        picked.addProperty("zipCode", result.get("postalCode").getAsString());
                        picked.addProperty("city", result.get("locality").getAsString());
                        picked.addProperty("state", result.get("province").getAsString());
                        addressView.setTag(picked.toString());
                        if (placesHelper != null) {
                            placesHelper.showSuggestions(false);
                        }
                        addressView.clearFocus();
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object data) {
                        Logger.logException(error);
                    }
                });
    }
}
