// Stands in for the shaded Gson's Primitives.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class Primitives {
  public static boolean isPrimitive(Type type) {
    return type instanceof Class<?> && ((Class<?>) type).isPrimitive();
  }
}
