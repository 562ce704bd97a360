package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import i.f.c.JsonArray;
import i.f.c.JsonElement;
import i.f.c.JsonNull;
import i.f.c.TypeAdapterFactory;
import i.f.c.q.v.JsonTreeReader;
import i.f.c.s.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class JsonListParser {
  public static final Gson gson;

  static {
    // One shared Gson with default exclusion, identity field names and the default long policy;
    // both factory lists start empty.
    Excluder excluder = Excluder.DEFAULT;
    LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<TypeAdapterFactory> factories = new ArrayList<>();
    List hierarchyFactories = new ArrayList<>();
    int factoryCount = factories.size();
    int capacity = hierarchyFactories.size() + factoryCount + 3;
    ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    Collections.reverse(allFactories);
    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    gson = new Gson(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
        longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
  }
  
  /**
   * Null input yields an empty mutable list instead of failing.
   */
  public static <T> List<T> fromJsonList(String textContent, Class<T> cls) {
    if(textContent == null) {
      return new ArrayList<>();
    }
    StringReader stringReader = new StringReader(textContent);
    JsonElement jsonElement;
    try {
      JsonReader jsonReader = new JsonReader(stringReader);
      jsonElement = i.f.a.c.d.l.s.a.Q0(jsonReader);
      // Any content left after the first value is rejected, unless that value was JSON null.
      if(!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonSyntaxException("Did not consume the entire document.");
      }
    }
    catch(MalformedJsonException e) {
      // Parser failures are rethrown as Gson's unchecked exceptions, so callers never see a
      // checked IOException.
      throw new JsonSyntaxException(e);
    }
    catch(IOException e) {
      throw new JsonIOException(e);
    }
    catch(NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
    JsonArray jsonArray = jsonElement.getAsJsonArray();
    // The list is raw, so element types are enforced only by the cast below.
    List list = new ArrayList();
    for(JsonElement element : jsonArray) {
      // Each element is decoded on its own through a tree reader; null entries stay null.
      Object value = element == null ? null : gson.fromJson(new JsonTreeReader(element), cls);
      list.add(i.f.a.c.d.l.s.a.l1(cls).cast(value));
    }
    return list;
  }
}
