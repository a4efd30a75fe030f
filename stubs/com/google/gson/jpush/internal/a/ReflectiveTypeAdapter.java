// Stands in for the shaded Gson's ReflectiveTypeAdapterFactory.Adapter (what q makes): makes an object, reads and writes it field by field.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.JsonSyntaxException;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.internal.ObjectConstructor;
import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonToken;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

final class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
  private final ObjectConstructor<T> constructor;
  private final Map<String, BoundField> boundFields;

  ReflectiveTypeAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields, byte marker) {
    this.constructor = constructor;
    this.boundFields = boundFields;
  }

  @Override
  public T read(JsonReader in) {
    if (in.peek() == JsonToken.i) {
      in.nextNull();
      return null;
    }
    T instance = constructor.construct();
    try {
      in.beginObject();
      while (in.hasNext()) {
        BoundField field = boundFields.get(in.nextName());
        if (field == null || !field.deserialized) {
          in.skipValue();
        } else {
          field.read(in, instance);
        }
      }
      in.endObject();
    } catch (IOException | IllegalStateException e) {
      throw new JsonSyntaxException(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    return instance;
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    try {
      for (BoundField field : boundFields.values()) {
        if (field.writeField(value)) {
          out.name(field.name);
          field.write(out, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    out.endObject();
  }
}
