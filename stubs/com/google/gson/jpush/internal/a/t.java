// Stands in for the shaded Gson's ReflectiveTypeAdapterFactory.BoundField: a field's JSON name, whether it is written
// (h) and read (i).
package com.google.gson.jpush.internal.a;

import java.io.IOException;

abstract class t {
  final String g;
  final boolean h;
  final boolean i;

  protected t(String name, boolean serialized, boolean deserialized) {
    this.g = name;
    this.h = serialized;
    this.i = deserialized;
  }

  // writeField
  public abstract boolean a(Object value) throws IllegalAccessException;

  abstract void a(com.google.gson.jpush.b.a reader, Object value) throws IllegalAccessException;

  abstract void a(com.google.gson.jpush.b.d writer, Object value) throws IOException, IllegalAccessException;
}
