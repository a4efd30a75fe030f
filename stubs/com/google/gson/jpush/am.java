// Stands in for the shaded Gson's TypeAdapterFactory.
package com.google.gson.jpush;

public interface am {
  <T> al<T> a(k gson, com.google.gson.jpush.a.a<T> type);
}
