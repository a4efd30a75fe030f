// Stands in for the shaded Gson's TypeAdapterFactory.
package com.google.gson.jpush;

import com.google.gson.jpush.reflect.TypeToken;

public interface TypeAdapterFactory {
  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
