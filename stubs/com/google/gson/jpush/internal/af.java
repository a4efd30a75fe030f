// Stands in for the shaded Gson's Primitives.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class af {
  // isPrimitive
  public static boolean a(Type type) {
    return type instanceof Class<?> && ((Class<?>) type).isPrimitive();
  }
}
