/*
 * Parses JSON array text into a typed list, and turns objects back into JSON, using one shared
 * Gson instance. Parsing first reads the whole text into a tree and rejects anything left after
 * the first value. It then converts each array element to the requested class on its own and
 * collects the results in order.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class JsonListParser {
  public static final Gson gson;

  static {
    gson = new Gson();
  }
  
  /**
   * Null input, or the JSON text null, yields an empty mutable list instead of failing.
   */
  public static <T> List<T> fromJsonList(String textContent, Class<T> cls) {
    if(textContent == null) {
      return new ArrayList<>();
    }
    StringReader stringReader = new StringReader(textContent);
    JsonElement jsonElement;
    try {
      JsonReader jsonReader = new JsonReader(stringReader);
      jsonElement = Streams.parse(jsonReader);
      // A top-level JSON null skips the end check; for any other value, text after the first value
      // ends in a JsonSyntaxException.
      if(!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonSyntaxException("Did not consume the entire document.");
      }
    }
    catch(MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    }
    catch(IOException e) {
      throw new JsonIOException(e);
    }
    catch(NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
    if(jsonElement.isJsonNull()) {
      return new ArrayList<>();
    }
    // Throws IllegalStateException when the top level is an object or a primitive, such as "{}" or
    // "5"; nothing here catches it.
    JsonArray jsonArray = jsonElement.getAsJsonArray();
    List list = new ArrayList();
    for(JsonElement element : jsonArray) {
      Object value = element == null ? null : gson.fromJson(new JsonTreeReader(element), cls);
      // Primitives.wrap maps a primitive class such as int.class to Integer.class, so the cast
      // accepts the boxed value Gson returns; a null value also passes the cast.
      list.add(Primitives.wrap(cls).cast(value));
    }
    return list;
  }

  public static String toJson(Object value) {
    return gson.toJson(value);
  }
}
