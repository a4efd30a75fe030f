// Stands in for the shaded Gson's @JsonAdapter: value() names a TypeAdapter or a TypeAdapterFactory.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonAdapter {
  Class<?> value();
}
