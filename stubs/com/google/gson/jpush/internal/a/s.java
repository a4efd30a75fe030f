// Stands in for the shaded Gson's ReflectiveTypeAdapterFactory.Adapter: makes an object, reads and writes it field by field.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.af;
import com.google.gson.jpush.al;
import com.google.gson.jpush.b.c;
import com.google.gson.jpush.internal.ae;

import java.io.IOException;
import java.util.Map;

final class s<T> extends al<T> {
  private final ae<T> constructor;
  private final Map<String, t> boundFields;

  s(ae<T> constructor, Map<String, t> boundFields, byte marker) {
    this.constructor = constructor;
    this.boundFields = boundFields;
  }

  @Override
  public T a(com.google.gson.jpush.b.a in) {
    if (in.f() == c.i) {
      in.j();
      return null;
    }
    T instance = constructor.a();
    try {
      in.beginObject();
      while (in.hasNext()) {
        t field = boundFields.get(in.nextName());
        if (field == null || !field.i) {
          in.skipValue();
        } else {
          field.a(in, instance);
        }
      }
      in.endObject();
    } catch (IOException | IllegalStateException e) {
      throw new af(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    return instance;
  }

  @Override
  public void a(com.google.gson.jpush.b.d out, T value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    try {
      for (t field : boundFields.values()) {
        if (field.a(value)) {
          out.name(field.g);
          field.a(out, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    out.endObject();
  }
}
