// Stands in for the shaded Gson's factory of u, the java.sql.Date adapter.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;

final class v implements am {
  @Override
  @SuppressWarnings("unchecked")
  public <T> al<T> a(k gson, com.google.gson.jpush.a.a<T> type) {
    return type.a() == java.sql.Date.class ? (al<T>) new u() : null;
  }
}
