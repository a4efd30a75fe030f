// Stands in for the shaded Gson's JsonAdapterAnnotationTypeAdapterFactory: the adapter a @JsonAdapter annotation names.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.annotations.JsonAdapter;
import com.google.gson.jpush.internal.ConstructorConstructor;
import com.google.gson.jpush.reflect.TypeToken;

final class JsonAdapterAnnotationTypeAdapterFactory {
  @SuppressWarnings({"unchecked", "rawtypes"})
  static TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructors, Gson gson, TypeToken type,
      JsonAdapter annotation) {
    Object adapter = constructors.get(TypeToken.get(annotation.value())).construct();
    if (adapter instanceof TypeAdapterFactory) {
      return ((TypeAdapterFactory) adapter).create(gson, type);
    }
    return (TypeAdapter<?>) adapter;
  }
}
