// Stands in for the shaded Gson's ReflectiveTypeAdapterFactory.BoundField (r is q's): a field's JSON name, whether it is written
// (serialized) and read (deserialized).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;

abstract class BoundField {
  final String name;
  final boolean serialized;
  final boolean deserialized;

  protected BoundField(String name, boolean serialized, boolean deserialized) {
    this.name = name;
    this.serialized = serialized;
    this.deserialized = deserialized;
  }

  public abstract boolean writeField(Object value) throws IllegalAccessException;

  abstract void read(JsonReader reader, Object value) throws IllegalAccessException;

  abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
}
