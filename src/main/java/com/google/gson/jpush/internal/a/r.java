package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.Gson;

import java.io.IOException;
import java.lang.reflect.Field;

final class r extends BoundField {
	final q factory;
	final Gson context;
	final Field field;
	final com.google.gson.jpush.reflect.TypeToken fieldType;
	final boolean isPrimitive;
	final TypeAdapter<?> typeAdapter;

	r(q factory, String name, boolean serialized, boolean deserialized, Gson gson, Field field,
			com.google.gson.jpush.reflect.TypeToken fieldType, boolean primitive) {
      super(name, serialized, deserialized);
      this.factory = factory;
      this.context = gson;
      this.field = field;
      this.fieldType = fieldType;
      this.isPrimitive = primitive;
      this.typeAdapter = q.getFieldAdapter(factory, gson, field, fieldType);
    }

    @Override
    public final boolean writeField(Object value) throws IllegalAccessException {
      if (!serialized) return false;
      Object fieldValue = field.get(value);
      return fieldValue != value; 
    }

    @Override
    final void read(com.google.gson.jpush.stream.JsonReader reader, Object obj) throws IllegalAccessException {
      Object fieldValue = typeAdapter.read(reader);
      if (fieldValue != null || !isPrimitive) {
        field.set(obj, fieldValue);
      }
    }

    @Override
    final void write(com.google.gson.jpush.stream.JsonWriter writer, Object value) throws IOException, IllegalAccessException {
      Object fieldValue = field.get(value);
      new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, this.fieldType.getType()).write(writer, fieldValue);
    }
  }
