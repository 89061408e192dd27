/*
 * Converts a list of players to a JSON string and back, using a new Gson instance on each call.
 * toJson2 serializes using the list's runtime class as the type. fromJson2 reads with the
 * PlayerListType type token, then checks that nothing follows the parsed value. Parse and I/O
 * problems surface as Gson's JsonSyntaxException or JsonIOException.
 */
package h.a.a.g.result;

import app.team.model.Player;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JsonConverter {
    public final String toJson2(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        Gson gson = new Gson();
        // Serializes against the list's runtime class, such as ArrayList, rather than a declared
        // element type.
        Class<?> type = players.getClass();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            gson.toJson(players, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(players)");
        return json;
    }

    public final List<Player> fromJson2(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Gson gson = new Gson();
        Type type = new PlayerListType().getType();
        StringReader reader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(false);
        boolean isEmpty = true;
        // Read leniently, then go back to strict mode whatever happens.
        jsonReader.setLenient(true);
        Object result;
        try {
            if (false) {
                throw (EOFException) null;
            }
            jsonReader.peek();
            // isEmpty turns false only once peek has seen a token, so an EOFException after this
            // point means a truncated document rather than an empty one.
            isEmpty = false;
            result = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        } catch (EOFException e) {
            // An empty document reads as null.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            result = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            // An AssertionError from Gson is rethrown with its message prefixed and the original
            // error kept as its cause.
            AssertionError error = new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage());
            error.initCause(e);
            throw error;
        } finally {
            jsonReader.setLenient(false);
        }
        // Only a non-null value is checked for trailing content; for example "[] []" is rejected
        // here because a second value follows the first.
        if (result != null) {
            try {
                if (false) {
                    throw (MalformedJsonException) null;
                }
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // A null result, from an empty or whitespace-only string or the literal null, fails this
        // check with a NullPointerException, so the method never returns null.
        Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(json, ob\u2026<List<Player>>() {}.type)");
        return (List) result;
    }
}
