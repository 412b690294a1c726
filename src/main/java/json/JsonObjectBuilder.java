package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A JSON object being built or read, for the mini-program bridge: put values, read them back as
 * JsonElements, and toString() gives the JSON text. Gson reads any JSON object into it and writes
 * it as that object.
 */
@JsonAdapter(JsonObjectBuilder.GsonAdapter.class)
public class JsonObjectBuilder {

    private final JsonObject json;

    public JsonObjectBuilder() {
        this(new JsonObject());
    }

    private JsonObjectBuilder(JsonObject json) {
        this.json = json;
    }

    public JsonObjectBuilder put(String key, String value) {
        json.addProperty(key, value);
        return this;
    }

    public JsonObjectBuilder put(String key, Boolean value) {
        json.addProperty(key, value);
        return this;
    }

    public JsonObjectBuilder put(String key, Number value) {
        json.addProperty(key, value);
        return this;
    }

    /**
     * Puts a number as a JSON number (not as text).
     */
    public JsonObjectBuilder putRaw(String key, Number value) {
        json.addProperty(key, value);
        return this;
    }

    /**
     * Puts another object as a nested JSON object.
     */
    public JsonObjectBuilder putObject(String key, JsonObjectBuilder value) {
        json.add(key, value == null ? null : value.json);
        return this;
    }

    /**
     * @return the value, or null when the key is absent
     */
    public JsonElement get(String key) {
        return json.get(key);
    }

    public boolean containsKey(String key) {
        return json.has(key);
    }

    /**
     * The JSON text, e.g. {"status":"ok"}.
     */
    @Override
    public String toString() {
        return json.toString();
    }

    static class GsonAdapter extends TypeAdapter<JsonObjectBuilder> {
        @Override
        public void write(JsonWriter out, JsonObjectBuilder value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                Streams.write(value.json, out);
            }
        }

        @Override
        public JsonObjectBuilder read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return new JsonObjectBuilder(element.getAsJsonObject());
        }
    }
}
