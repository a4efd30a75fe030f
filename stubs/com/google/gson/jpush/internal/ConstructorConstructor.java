// Stands in for the shaded Gson's ConstructorConstructor: makes objects through their no-argument constructor.
package com.google.gson.jpush.internal;

import com.google.gson.JsonIOException;
import com.google.gson.jpush.reflect.TypeToken;

import java.lang.reflect.Constructor;

public final class ConstructorConstructor {
  @SuppressWarnings("unchecked")
  public <T> ObjectConstructor<T> get(TypeToken<T> type) {
    final Class<? super T> raw = type.getRawType();
    return () -> {
      try {
        // Unlike Gson, a class lacking a no-argument constructor throws here.
        Constructor<? super T> constructor = raw.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (T) constructor.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new JsonIOException(e);
      }
    };
  }
}
