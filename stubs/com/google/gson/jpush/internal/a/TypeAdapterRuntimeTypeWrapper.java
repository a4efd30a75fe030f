// Stands in for the shaded Gson's TypeAdapterRuntimeTypeWrapper: writes a value through its runtime type's adapter
// where that type is more specific.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

@SuppressWarnings("unchecked")
final class TypeAdapterRuntimeTypeWrapper extends TypeAdapter<Object> {
  private final Gson gson;
  private final TypeAdapter<Object> delegate;
  private final Type type;

  TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<?> delegate, Type type) {
    this.gson = gson;
    this.delegate = (TypeAdapter<Object>) delegate;
    this.type = type;
  }

  @Override
  public Object read(JsonReader in) {
    return delegate.read(in);
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    TypeAdapter<Object> chosen = delegate;
    if (value != null && value.getClass() != type
        && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
      TypeAdapter<Object> runtime = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(value.getClass()));
      if (!(runtime instanceof ReflectiveTypeAdapter) || delegate instanceof ReflectiveTypeAdapter) {
        chosen = runtime;
      }
    }
    chosen.write(out, value);
  }
}
