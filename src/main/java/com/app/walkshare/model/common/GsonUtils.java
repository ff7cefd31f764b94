package com.app.walkshare.model.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Static helpers that turn objects into JSON and back with one shared Gson instance.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String getJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * An empty string gives null, as Gson does.
     */
    public static <T> T getObject(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static JsonObject parseJson(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static <T> T parseJson(JsonObject jsonObject, Class<T> classOfT) {
        return gson.fromJson(jsonObject, classOfT);
    }
}
