// Stands in for the shaded Gson: u's adapter for java.sql.Date, Gson's own for primitives and strings, q's for objects.
package com.google.gson.jpush;

import com.google.gson.internal.Primitives;
import com.google.gson.jpush.a.a;
import com.google.gson.jpush.internal.a.q;
import com.google.gson.jpush.internal.a.u;
import com.google.gson.jpush.internal.f;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class k {
  private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
  private final Map<Type, al<?>> adapters = new ConcurrentHashMap<Type, al<?>>();
  private final List<am> factories;

  k(boolean exposedOnly) {
    factories = Arrays.asList(u.a,
        new q(new f(), Field::getName, new com.google.gson.jpush.internal.s(exposedOnly)));
  }

  // getAdapter
  @SuppressWarnings("unchecked")
  public <T> al<T> a(a<T> type) {
    al<?> adapter = adapters.get(type.b());
    if (adapter == null) {
      adapter = create(type);
      adapters.put(type.b(), adapter);
    }
    return (al<T>) adapter;
  }

  private <T> al<T> create(a<T> type) {
    Class<? super T> raw = type.a();
    if (raw.isPrimitive() || raw == String.class || Primitives.isWrapperType(raw)) {
      return wrap(GSON.getAdapter(com.google.gson.reflect.TypeToken.get(type.b())));
    }
    for (am factory : factories) {
      al<T> adapter = factory.a(this, type);
      if (adapter != null) {
        return adapter;
      }
    }
    throw new IllegalArgumentException(type.b().toString());
  }

  @SuppressWarnings("unchecked")
  private static <T> al<T> wrap(final com.google.gson.TypeAdapter<?> gsonAdapter) {
    final com.google.gson.TypeAdapter<T> delegate = (com.google.gson.TypeAdapter<T>) gsonAdapter;
    return new al<T>() {
      @Override
      public T a(com.google.gson.jpush.b.a in) {
        try {
          return delegate.read(in);
        } catch (IOException e) {
          throw new af(e);
        }
      }

      @Override
      public void a(com.google.gson.jpush.b.d out, T value) throws IOException {
        delegate.write(out, value);
      }
    };
  }

  @SuppressWarnings("unchecked")
  public <T> T fromJson(String json, Class<T> type) {
    return (T) a(a.a(type)).a(new com.google.gson.jpush.b.a(new StringReader(json)));
  }
}
