// Stands in for the shaded Gson's GsonBuilder.
package com.google.gson.jpush;

public final class GsonBuilder {
  private boolean exposedOnly;

  public GsonBuilder excludeFieldsWithoutExposeAnnotation() {
    exposedOnly = true;
    return this;
  }

  public Gson create() {
    return new Gson(exposedOnly);
  }
}
