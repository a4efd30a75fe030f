// Stands in for the shaded Gson: u (its SqlDateTypeAdapter) for java.sql.Date, Gson's own adapters for primitives and
// strings, q's (its ReflectiveTypeAdapterFactory) for objects.
package com.google.gson.jpush;

import com.google.gson.internal.Primitives;
import com.google.gson.jpush.internal.ConstructorConstructor;
import com.google.gson.jpush.internal.Excluder;
import com.google.gson.jpush.internal.a.q;
import com.google.gson.jpush.internal.a.u;
import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Gson {
  private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
  private final Map<Type, TypeAdapter<?>> adapters = new ConcurrentHashMap<Type, TypeAdapter<?>>();
  private final List<TypeAdapterFactory> factories;

  Gson(boolean exposedOnly) {
    factories = Arrays.asList(u.FACTORY,
        new q(new ConstructorConstructor(), Field::getName, new Excluder(exposedOnly)));
  }

  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
    TypeAdapter<?> adapter = adapters.get(type.getType());
    if (adapter == null) {
      adapter = create(type);
      adapters.put(type.getType(), adapter);
    }
    return (TypeAdapter<T>) adapter;
  }

  /**
   * Unlike Gson, which tries built-in factories for collections, maps, arrays, enums and more,
   * only primitives, wrappers and strings reach Gson's own adapters here; every other type goes to
   * the two factories.
   */
  private <T> TypeAdapter<T> create(TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();
    if (raw.isPrimitive() || raw == String.class || Primitives.isWrapperType(raw)) {
      return wrap(GSON.getAdapter(com.google.gson.reflect.TypeToken.get(type.getType())));
    }
    for (TypeAdapterFactory factory : factories) {
      TypeAdapter<T> adapter = factory.create(this, type);
      if (adapter != null) {
        return adapter;
      }
    }
    throw new IllegalArgumentException(type.getType().toString());
  }

  @SuppressWarnings("unchecked")
  private static <T> TypeAdapter<T> wrap(final com.google.gson.TypeAdapter<?> gsonAdapter) {
    final com.google.gson.TypeAdapter<T> delegate = (com.google.gson.TypeAdapter<T>) gsonAdapter;
    return new TypeAdapter<T>() {
      @Override
      public T read(JsonReader in) {
        try {
          return delegate.read(in.gsonReader());
        } catch (IOException e) {
          throw new JsonSyntaxException(e);
        }
      }

      @Override
      public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
      }
    };
  }

  @SuppressWarnings("unchecked")
  public <T> T fromJson(String json, Class<T> type) {
    // A null json throws NullPointerException here, whereas Gson returns null for it.
    return (T) getAdapter(TypeToken.get(type)).read(new JsonReader(new StringReader(json)));
  }
}
