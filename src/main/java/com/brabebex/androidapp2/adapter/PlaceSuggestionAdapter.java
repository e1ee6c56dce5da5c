package com.brabebex.androidapp2.adapter;

import android.content.Context;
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
import com.brabebex.androidapp2.handlers.AddressAutoCompleteHelper;
import com.cyvavia.executors.AppExecutors;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The address suggestions under an address field: filtering a typed text asks the places look-up (its address,
 * R.string.google_places_api, and key, AppConfig's four parts, as AddressVarificationActivity asks it) for the
 * addresses that start so in the country, and shows their descriptions, one row each (android:id/text1 of the given
 * layout), in the list, which is shown while it has any. A tapped suggestion is put into the field, if one was given,
 * with the place's parts (the look-up's details: address, zipCode, city, state) as JSON in its tag, and the field
 * gives up its focus, where its owner reads the pick; the list goes.
 */
public class PlaceSuggestionAdapter extends RecyclerView.Adapter<GiftMessageAdapter.TitleHolder> implements Filterable {

    private final Context context;
    private final RecyclerView list;
    private final int rowLayout;
    private final String country;
    private EditText field;
    private List<String> suggestions = new ArrayList<>();
    private List<String> placeIds = new ArrayList<>();

    public PlaceSuggestionAdapter(Context context, RecyclerView list, int rowLayout, String country) {
        this(context, list, rowLayout, country, null, null);
    }

    public PlaceSuggestionAdapter(Context context, RecyclerView list, int rowLayout, String country, AddressAutoCompleteHelper helper, EditText field) {
        this.context = context;
        this.list = list;
        this.rowLayout = rowLayout;
        this.country = country;
        this.field = field;
    }

    /** The field that a tapped suggestion goes into. */
    public void setField(EditText field) {
        this.field = field;
    }

    public String getItem(int position) {
        return position < suggestions.size() ? suggestions.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @NonNull
    @Override
    public GiftMessageAdapter.TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftMessageAdapter.TitleHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftMessageAdapter.TitleHolder holder, int position) {
        final String suggestion = suggestions.get(position);
        final String placeId = placeIds.get(position);
        holder.title.setText(suggestion);
        holder.itemView.setOnClickListener(v -> {
            show(new ArrayList<>(), new ArrayList<>());
            if (field != null) {
                AppExecutors.getInstance().getExecutor().execute(() -> {
                    String place = details(placeId);
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        field.setText(suggestion);
                        field.setTag(place);
                        field.clearFocus();
                    });
                });
            }
        });
    }

    private void show(List<String> found, List<String> ids) {
        suggestions = found;
        placeIds = ids;
        notifyDataSetChanged();
        if (list != null) {
            list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                List<String[]> found = text == null || text.toString().trim().isEmpty() ? new ArrayList<>() : lookUp(text.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                List<String> found = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (String[] place : results.values == null ? new ArrayList<String[]>() : (List<String[]>) results.values) {
                    found.add(place[0]);
                    ids.add(place[1]);
                }
                show(found, ids);
            }
        };
    }

    /** The description and place id of each of the places look-up's predictions for the text; none when it can't be asked. */
    private List<String[]> lookUp(String text) {
        List<String[]> found = new ArrayList<>();
        try {
            JSONArray predictions = ask(context.getString(R.string.google_places_api), "input=" + URLEncoder.encode(text, "utf8")
                    + (country == null || country.isEmpty() ? "" : "&components=country:" + country)).getJSONArray("predictions");
            for (int i = 0; i < predictions.length(); i++) {
                found.add(new String[]{predictions.getJSONObject(i).getString("description"), predictions.getJSONObject(i).optString("place_id")});
            }
        } catch (IOException | JSONException e) {
            Logger.logException(e);
        }
        return found;
    }

    /**
     * The place's parts from the look-up's details (its address beside the autocomplete one), as JSON with address,
     * zipCode, city and state; empty when they can't be had.
     */
    private String details(String placeId) {
        JSONObject place = new JSONObject();
        try {
            String address = context.getString(R.string.google_places_api).replace("/autocomplete/", "/details/");
            JSONArray parts = ask(address, "place_id=" + URLEncoder.encode(placeId, "utf8")).getJSONObject("result").getJSONArray("address_components");
            for (int i = 0; i < parts.length(); i++) {
                String type = parts.getJSONObject(i).getJSONArray("types").optString(0);
                String name = type.equals("route") ? "address" : type.equals("postal_code") ? "zipCode"
                        : type.equals("locality") ? "city" : type.equals("administrative_area_level_1") ? "state" : null;
                if (name != null) {
                    place.put(name, parts.getJSONObject(i).getString("long_name"));
                }
            }
        } catch (IOException | JSONException e) {
            Logger.logException(e);
        }
        return place.toString();
    }

    /** The look-up's answer at the address to the query, with the key. */
    private JSONObject ask(String address, String query) throws IOException, JSONException {
        String key = AppConfig.placesKeyPart1 + AppConfig.placesKeyPart2 + AppConfig.placesKeyPart3 + AppConfig.placesKeyPart4;
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "?" + query + "&key=" + key).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
