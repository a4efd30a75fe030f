// Stands in for the shaded Gson's TypeAdapterRuntimeTypeWrapper: writes a value through its runtime type's adapter
// where that type is more specific.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.k;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

@SuppressWarnings("unchecked")
final class y extends al<Object> {
  private final k gson;
  private final al<Object> delegate;
  private final Type type;

  y(k gson, al<?> delegate, Type type) {
    this.gson = gson;
    this.delegate = (al<Object>) delegate;
    this.type = type;
  }

  @Override
  public Object a(com.google.gson.jpush.b.a in) {
    return delegate.a(in);
  }

  @Override
  public void a(com.google.gson.jpush.b.d out, Object value) throws IOException {
    al<Object> chosen = delegate;
    if (value != null && value.getClass() != type
        && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
      al<Object> runtime = (al<Object>) gson.a(com.google.gson.jpush.a.a.a(value.getClass()));
      if (!(runtime instanceof s) || delegate instanceof s) {
        chosen = runtime;
      }
    }
    chosen.a(out, value);
  }
}
