// Stands in for the shaded Gson's TypeAdapter: reads and writes one type's JSON.
package com.google.gson.jpush;

import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {
  public abstract T read(JsonReader in);

  public abstract void write(JsonWriter out, T value) throws IOException;
}
