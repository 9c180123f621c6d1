// Stand-in for the app's remote backend: loads the fixed lists it serves (banks, telcos, data
// plans, business features, terminal catalogue, settings) from the JSON files in data/, read from
// the class path or, failing that, from the source folder on disk.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

final class Data {

    private final Map<String, JsonElement> cache = new HashMap<>();

    JsonElement load(String name) {
        return cache.computeIfAbsent(name, Data::read).deepCopy();
    }

    /** A list file: its "items" array (every data file is an object whose "_comment" says what it is). */
    JsonArray list(String name) {
        return load(name).getAsJsonObject().getAsJsonArray("items");
    }

    JsonObject object(String name) {
        return load(name).getAsJsonObject();
    }

    /** One value of data/settings.json. */
    JsonElement setting(String key) {
        return object("settings.json").get(key);
    }

    private static JsonElement read(String name) {
        try (InputStream in = Data.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            String dir = System.getProperty("backend.data", "stubs/backend/standin/backend/data");
            return JsonParser.parseString(Files.readString(Path.of(dir, name)));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend data file missing: " + name, e);
        }
    }
}
