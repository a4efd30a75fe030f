// Stands in for the shaded Gson's TypeToken, handing on to Gson's.
package com.google.gson.jpush.reflect;

import java.lang.reflect.Type;

public final class TypeToken<T> {
  private final com.google.gson.reflect.TypeToken<?> token;

  private TypeToken(com.google.gson.reflect.TypeToken<?> token) {
    this.token = token;
  }

  public static TypeToken<?> get(Type type) {
    return new TypeToken<Object>(com.google.gson.reflect.TypeToken.get(type));
  }

  @SuppressWarnings("unchecked")
  public Class<? super T> getRawType() {
    return (Class<? super T>) token.getRawType();
  }

  public Type getType() {
    return token.getType();
  }
}
