// Stands in for the shaded Gson's TypeAdapter: reads and writes one type's JSON.
package com.google.gson.jpush;

import java.io.IOException;

public abstract class al<T> {
  public abstract T a(com.google.gson.jpush.b.a in);

  public abstract void a(com.google.gson.jpush.b.d out, T value) throws IOException;
}
