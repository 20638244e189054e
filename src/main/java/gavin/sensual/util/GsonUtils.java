/*
 * Parses JSON with one shared Gson instance; Gson instances are thread-safe.
 */
package gavin.sensual.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
