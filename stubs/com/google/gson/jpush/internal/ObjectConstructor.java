// Stands in for the shaded Gson's ObjectConstructor.
package com.google.gson.jpush.internal;

public interface ObjectConstructor<T> {
  T construct();
}
