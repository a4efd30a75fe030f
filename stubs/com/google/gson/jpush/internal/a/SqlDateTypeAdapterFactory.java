// Stands in for the shaded Gson's factory of u, its java.sql.Date adapter (SqlDateTypeAdapter).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.reflect.TypeToken;

final class SqlDateTypeAdapterFactory implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    return type.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new u() : null;
  }
}
