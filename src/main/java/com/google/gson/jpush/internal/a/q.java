package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.j;
import com.google.gson.jpush.k;
import com.google.gson.jpush.a.a;
import com.google.gson.jpush.internal.ae;
import com.google.gson.jpush.internal.af;
import com.google.gson.jpush.internal.b;
import com.google.gson.jpush.internal.f;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class q implements am {
  final f a_4;
  private final j b_3;
  private final com.google.gson.jpush.internal.s c;

  public q(f constructorConstructor,
      j fieldNamingStrategy, com.google.gson.jpush.internal.s excluder) {
    this.a_4 = constructorConstructor;
    this.b_3 = fieldNamingStrategy;
    this.c = excluder;
  }

  static al access$4500(q factory, k context, Field field, a fieldType) {
    com.google.gson.jpush.annotations.b annotation =
        field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    al<?> adapter = null;
    if (annotation != null) {
      adapter = g.a(factory.a_4, context, fieldType, annotation);
    }
    if (adapter == null) {
      adapter = context.a(fieldType);
    }
    return adapter;
  }
  
  private List<String> a(Field f) {
    j fn = b_3;
    com.google.gson.jpush.annotations.c annotation = f.getAnnotation(com.google.gson.jpush.annotations.c.class);
    List<String> fieldNames = new LinkedList<String>();
    if (annotation == null) {
    	String name = fn.a(f);
    	fieldNames.add(name);
    } else {
        fieldNames.add(annotation.a());
        for (String alternate : annotation.b()) {
          fieldNames.add(alternate);
        }
    }
    return fieldNames;
  }

  private boolean a(Field f, boolean serialize) {
	    return !c.a(f.getType(), serialize) && !c.a(f, serialize);
  }

  private Map<String, t> a(k context, a<?> type, Class<?> raw) {
    Map<String, t> result = new LinkedHashMap<String, t>();
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.b();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = a(field, true);
        boolean deserialize = a(field, false);

        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        Type fieldType = b.a(type.b(), raw, field.getGenericType());
        List<String> fieldNames = a(field);
        t previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          if (i != 0) serialize = false; 
          a<?> fieldTypeToken = a.a(fieldType);
          boolean primitive = af.a((Type) fieldTypeToken.a());
          t fieldBound = new r(this, name, serialize, deserialize, context, field, fieldTypeToken, primitive);
          t replaced = result.put(name, fieldBound);
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + z + previous.g);
        }
      }
      type = a.a(b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return result;
  }

  @Override
  public final <T> al<T> a(k context, a<T> type) {
    Class<? super T> raw = type.a();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; 
    }

    ae constructor = a_4.a(type);
    return new s<T>(constructor, a(context, type, raw), (byte) 0);
  }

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
