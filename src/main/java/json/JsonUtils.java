package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a value of the server's JSON (a parsed tree, or JSON text) as an entity.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The data as an object of the class, or null when it is null or does not fit the class.
     */
    public static <T> T parse(Object data, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        try {
            // A String is read as JSON text; anything else goes through a Gson tree of itself.
            if (data instanceof String) {
                return GSON.fromJson((String) data, clazz);
            }
            return GSON.fromJson(GSON.toJsonTree(data), clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
