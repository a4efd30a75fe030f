// Stands in for the shaded Gson's TypeToken, handing on to Gson's.
package com.google.gson.jpush.a;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a<T> {
  private final TypeToken<?> token;

  private a(TypeToken<?> token) {
    this.token = token;
  }

  public static a<?> a(Type type) {
    return new a<Object>(TypeToken.get(type));
  }

  // getRawType
  @SuppressWarnings("unchecked")
  public Class<? super T> a() {
    return (Class<? super T>) token.getRawType();
  }

  // getType
  public Type b() {
    return token.getType();
  }
}
