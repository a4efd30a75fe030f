// Stands in for the shaded Gson's Excluder: leaves out anonymous and local classes, static and transient fields,
// and fields without @Expose when asked to.
package com.google.gson.jpush.internal;

import com.google.gson.jpush.annotations.Expose;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Excluder {
  private final boolean exposedOnly;

  public Excluder(boolean exposedOnly) {
    this.exposedOnly = exposedOnly;
  }

  public boolean excludeClass(Class<?> type, boolean serialize) {
    return type.isAnonymousClass() || type.isLocalClass();
  }

  public boolean excludeField(Field field, boolean serialize) {
    return (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()
        || exposedOnly && field.getAnnotation(Expose.class) == null;
  }
}
