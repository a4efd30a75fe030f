// Stands in for the shaded Gson's $Gson$Types, handing on to Gson's.
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class $Gson$Types {
  public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
    return com.google.gson.internal.$Gson$Types.resolve(context, contextRawType, toResolve);
  }
}
