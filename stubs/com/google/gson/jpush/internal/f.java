// Stands in for the shaded Gson's ConstructorConstructor: makes objects through their no-argument constructor.
package com.google.gson.jpush.internal;

import com.google.gson.JsonIOException;

import java.lang.reflect.Constructor;

public final class f {
  @SuppressWarnings("unchecked")
  public <T> ae<T> a(com.google.gson.jpush.a.a<T> type) {
    final Class<? super T> raw = type.a();
    return () -> {
      try {
        Constructor<? super T> constructor = raw.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (T) constructor.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new JsonIOException(e);
      }
    };
  }
}
