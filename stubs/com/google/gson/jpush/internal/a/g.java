// Stands in for the shaded Gson's JsonAdapterAnnotationTypeAdapterFactory: the adapter a @JsonAdapter-style annotation names.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;
import com.google.gson.jpush.internal.f;

final class g {
  @SuppressWarnings({"unchecked", "rawtypes"})
  static al<?> a(f constructors, k gson, com.google.gson.jpush.a.a type, com.google.gson.jpush.annotations.b annotation) {
    Object adapter = constructors.a(com.google.gson.jpush.a.a.a(annotation.a())).a();
    if (adapter instanceof am) {
      return ((am) adapter).a(gson, type);
    }
    return (al<?>) adapter;
  }
}
