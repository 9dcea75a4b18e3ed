package com.zenvetia.teacher.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T deserialize(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * As deserialize, but a data part that is null, empty or of another shape than the class
     * expects is dropped, so that code and msg still arrive.
     */
    public static <T> T deserializeWithNull(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            object.remove("data");
            return GSON.fromJson(object, cls);
        }
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }
}
