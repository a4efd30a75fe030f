package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.k;

import java.io.IOException;
import java.lang.reflect.Field;

final class r extends t {
	final q f;
	final k b;
	final Field c;
	final com.google.gson.jpush.a.a d;
	final boolean e;
	final al<?> a;

	r(q factory, String name, boolean serialized, boolean deserialized, k gson, Field field,
			com.google.gson.jpush.a.a fieldType, boolean primitive) {
      super(name, serialized, deserialized);
      this.f = factory;
      this.b = gson;
      this.c = field;
      this.d = fieldType;
      this.e = primitive;
      this.a = q.access$4500(factory, gson, field, fieldType);
    }

    @Override
    public final boolean a(Object value) throws IllegalAccessException {
      if (!h) return false;
      Object fieldValue = c.get(value);
      return fieldValue != value; 
    }

    @Override
    final void a(com.google.gson.jpush.b.a reader, Object obj) throws IllegalAccessException {
      Object fieldValue = a.a(reader);
      if (fieldValue != null || !e) {
        c.set(obj, fieldValue);
      }
    }

    @Override
    final void a(com.google.gson.jpush.b.d writer, Object value) throws IOException, IllegalAccessException {
      Object fieldValue = c.get(value);
      y t =
          new y(b, a, this.d.b());
      t.a(writer, fieldValue);
    }
  }
