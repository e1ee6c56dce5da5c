/*
 * Fetches the shop menu through the content service's GraphQL call, turns every link of every menu
 * group into a Menu, stores the list in the local database and hands it on in a MenuResponse, all
 * inside the mapper given to graphQl.
 */
package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.bean.cms.menu.Menu
import com.cyvavia.bean.response.cms.MenuResponse
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.session.DatabaseProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call

/**
 * The shop menu of the content service: each link of its groups, under its group's title, kept in the local
 * database (where the category screen reads it) and handed on as a MenuResponse.
 */
class MenuService {
    companion object {
        private const val QUERY = "query ShopMenu(\$query: String!) { findContent(contentType: \"menu_link_group\", " +
            "query: \$query) { content } }"

        @JvmStatic
        fun fetchMenu(callback: ResponseCallback): Call<JsonObject> {
            // The variable is itself JSON text, a title filter, sent as a String to match the
            // query's String! declaration.
            val variables = JsonObject().apply { addProperty("query", "{\"title\":\"18f app shop tab\"}") }
            return ServiceClient.graphQl(R.string.base_url_content, "ShopMenu", QUERY, variables, { body ->
                val links = JsonArray()
                // Walks entries, menu_blocks, menu_groups and menu_item in turn; mapNotNull drops
                // a block without menu_groups, but any other missing field throws a null
                // dereference.
                body.getAsJsonObject("data").getAsJsonObject("findContent").getAsJsonObject("content")
                    .getAsJsonArray("entries").flatMap { it.asJsonObject.getAsJsonArray("menu_blocks") }
                    .mapNotNull { it.asJsonObject.getAsJsonObject("menu_groups") }
                    .forEach { group ->
                        group.getAsJsonArray("menu_item").forEach { item ->
                            val link = item.asJsonObject.getAsJsonObject("link")
                            links.add(JsonObject().apply {
                                addProperty("title", link.get("title").asString)
                                // The group's title goes on each of its links, e.g. link Roses in
                                // group Flowers gives title Roses and parentTitle Flowers.
                                addProperty("parentTitle", group.get("title").asString)
                                addProperty("url", link.get("href").asString)
                            })
                        }
                    }
                val menus = links.map { ServiceClient.gson().fromJson(it, Menu::class.java) }
                DatabaseProvider.saveContent(DatabaseProvider.getDatabase(), "menu", menus)
                MenuResponse().apply { menulist = menus }
            }, callback)
        }
    }
}
