/*
 * Reads one JSON value of a fixed class from a stream with a shared Gson instance. Malformed input
 * and a null result both become NoConnectionException, so callers handle a single error type.
 */
package ru.pelraro.portal.data.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;

import ru.pelraro.portal.data.errors.NoConnectionException;

public class JsonParser<TYPE> {
    private final TypeToken<TYPE> typeToken;
    /**
     * Gson instances are thread-safe, so one static instance serves every parser.
     */
    private final static Gson gson = new Gson();

    public JsonParser(Class<TYPE> clazz){
        typeToken = TypeToken.get(clazz);
    }

    public TYPE parse(InputStream inputStream) throws NoConnectionException {
        TYPE parsedObject;
        try {
            // Gson returns null for an empty stream or a literal null, which the check below
            // rejects; the reader is never closed here, so the caller keeps ownership of the
            // stream.
            parsedObject = gson.fromJson(new JsonReader(new InputStreamReader(inputStream)), typeToken.getType());
        } catch (JsonParseException e) {
            throw new NoConnectionException(e);
        }

        if (parsedObject == null) {
            throw new NoConnectionException("Failed to parse json");
        }

        return parsedObject;
    }
}
