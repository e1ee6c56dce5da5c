package com.cyvavia.util;

import com.google.gson.Gson;

/** Objects to JSON text and back, with Gson as the rest of the older program. */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The object of the type that the text holds, null for null text. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
