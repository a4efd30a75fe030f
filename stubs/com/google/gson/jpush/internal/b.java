// Stands in for the shaded Gson's $Gson$Types, handing on to Gson's.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class b {
  // resolve
  public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
    return com.google.gson.internal.$Gson$Types.resolve(context, contextRawType, toResolve);
  }
}
