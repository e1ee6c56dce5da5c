/*
 * Fetches banner_group content matching one page address through the content service's GraphQL
 * call and joins the banner_groups of every returned entry into one list. The shared instance
 * keeps no state, and request only forwards to getPageBannerGroups.
 */
package com.cyvavia.network;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.response.pageByUrlResponse.BannerGroup;
import com.cyvavia.callback.ResponseCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The content pages' banner groups (the home page's occasion and flower type tabs): the content service's
 * banner_group entries of the page with that address, as a List of BannerGroup.
 */
public class RequestManager {

    private static final String QUERY = "query BannerGroups($query: String!) { findContent(contentType: \"banner_group\", "
            + "query: $query) { content } }";
    /**
     * Built once so Gson can turn each banner_groups array into a typed list.
     */
    private static final Type GROUPS = new TypeToken<List<BannerGroup>>() { }.getType();
    private static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
        return instance;
    }

    public Call<JsonObject> getPageBannerGroups(String pageUrl, ResponseCallback callback) {
        // The filter is JSON text sent as a String: pageUrl /birthday goes out as
        // {"url":"/birthday"}.
        JsonObject query = new JsonObject();
        query.addProperty("url", pageUrl);
        JsonObject variables = new JsonObject();
        variables.addProperty("query", query.toString());
        return ServiceClient.graphQl(R.string.base_url_content, "BannerGroups", QUERY, variables, body -> {
            List<BannerGroup> groups = new ArrayList<>();
            // Entries are read in order, so the groups keep entry order and then their order
            // within each entry.
            for (JsonElement entry : body.getAsJsonObject("data").getAsJsonObject("findContent")
                    .getAsJsonObject("content").getAsJsonArray("entries")) {
                List<BannerGroup> found = ServiceClient.gson().fromJson(entry.getAsJsonObject().get("banner_groups"), GROUPS);
                // An entry without banner_groups gives null from fromJson and adds nothing; with
                // no matching entries the list stays empty.
                if (found != null) {
                    groups.addAll(found);
                }
            }
            return groups;
        }, callback);
    }

    public Call<JsonObject> request(String pageUrl, ResponseCallback callback) {
        return getPageBannerGroups(pageUrl, callback);
    }
}
