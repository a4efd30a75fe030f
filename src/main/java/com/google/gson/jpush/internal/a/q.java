/*
 * Builds reflective JSON adapters for ordinary classes: create pairs an ObjectConstructor with a
 * name-to-BoundField map and passes both to ReflectiveTypeAdapter. getBoundFields walks from the
 * requested type up through each superclass to Object. It keeps fields the Excluder allows in at
 * least one direction and resolves their generic types against the concrete type. Each field is
 * registered under every name getFieldNames yields and gets its adapter through getFieldAdapter. A
 * JSON name claimed twice aborts the build.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.FieldNamingStrategy;
import com.google.gson.jpush.Gson;
import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.jpush.internal.ObjectConstructor;
import com.google.gson.jpush.internal.Primitives;
import com.google.gson.jpush.internal.$Gson$Types;
import com.google.gson.jpush.internal.ConstructorConstructor;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class q implements TypeAdapterFactory {
  /**
   * Package-visible because getFieldAdapter reads it to build adapters named by annotations.
   */
  final ConstructorConstructor constructorConstructor;
  private final FieldNamingStrategy fieldNamingPolicy;
  private final com.google.gson.jpush.internal.Excluder excluder;

  public q(ConstructorConstructor constructorConstructor,
      FieldNamingStrategy fieldNamingStrategy, com.google.gson.jpush.internal.Excluder excluder) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingStrategy;
    this.excluder = excluder;
  }

  /**
   * Prefers an adapter named by a JsonAdapter annotation on the field; only without the
   * annotation, or when that path yields null, does it ask Gson for the field type's adapter.
   */
  static TypeAdapter getFieldAdapter(q factory, Gson context, Field field, TypeToken fieldType) {
    com.google.gson.jpush.annotations.JsonAdapter annotation =
        field.getAnnotation(com.google.gson.jpush.annotations.JsonAdapter.class);
    TypeAdapter<?> adapter = null;
    if (annotation != null) {
      adapter = JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter(factory.constructorConstructor, context, fieldType, annotation);
    }
    if (adapter == null) {
      adapter = context.getAdapter(fieldType);
    }
    return adapter;
  }
  
  /**
   * With SerializedName the primary value comes first and alternates follow, e.g. value "id" with
   * alternate {"uid"} gives [id, uid]; otherwise the naming strategy supplies one name. Position 0
   * matters because only that name is written.
   */
  private List<String> getFieldNames(Field f) {
    FieldNamingStrategy fn = fieldNamingPolicy;
    com.google.gson.jpush.annotations.SerializedName annotation = f.getAnnotation(com.google.gson.jpush.annotations.SerializedName.class);
    List<String> fieldNames = new LinkedList<String>();
    if (annotation == null) {
    	String name = fn.translateName(f);
    	fieldNames.add(name);
    } else {
        fieldNames.add(annotation.value());
        for (String alternate : annotation.alternate()) {
          fieldNames.add(alternate);
        }
    }
    return fieldNames;
  }

  private boolean includeField(Field f, boolean serialize) {
	    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
    // Interfaces have no instance fields to bind, so an empty map is returned.
    if (raw.isInterface()) {
      return result;
    }

    // Captured before the loop because type is reassigned to each superclass, and the
    // duplicate-name message should name the requested type.
    Type declaredType = type.getType();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = includeField(field, true);
        boolean deserialize = includeField(field, false);

        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        // For class Box<T> { T value; } requested as Box<String>, value resolves to String.
        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Alternate names only deserialize; serialize is never restored, so every name after the
          // first has it false.
          if (i != 0) serialize = false; 
          TypeToken<?> fieldTypeToken = TypeToken.get(fieldType);
          boolean primitive = Primitives.isPrimitive((Type) fieldTypeToken.getRawType());
          BoundField fieldBound = new r(this, name, serialize, deserialize, context, field, fieldTypeToken, primitive);
          BoundField replaced = result.put(name, fieldBound);
          // Keeps the first entry displaced by any of this field's names, from an earlier field or
          // from this field itself, as when an alternate repeats the primary name.
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + z + previous.name);
        }
      }
      // Moves to the superclass, resolving its type parameters against the current type.
      type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    // Primitive classes such as int.class are not assignable to Object, so null is returned and
    // another factory must handle them.
    if (!Object.class.isAssignableFrom(raw)) {
      return null; 
    }

    ObjectConstructor constructor = constructorConstructor.get(type);
    return new ReflectiveTypeAdapter<T>(constructor, getBoundFields(context, type, raw), (byte) 0);
  }

  /**
   * Placed between the declared type and the clashing name in the duplicate-field message.
   */
  private static final String z;

  // decodes the XOR-obfuscated string constant
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    if (length > index) {
      do {
        int next = index;
        while (true) {
          char ch = chars[index];
          int key;
          switch (next % 5) {
            case 0:
              key = 23;
              break;
            case 1:
              key = 10;
              break;
            case 2:
              key = 127;
              break;
            case 3:
              key = 40;
              break;
            default:
              key = 86;
              break;
          }
          chars[index] = (char) (ch ^ key);
          next++;
          if (length != 0) {
            break;
          }
          index = length;
        }
        index = next;
      } while (length > index);
    }
    z = new String(chars).intern();
  }
}
