// Stands in for the shaded Gson's GsonBuilder.
package com.google.gson.jpush;

public final class GsonBuilder {
  private boolean exposedOnly;

  // excludeFieldsWithoutExposeAnnotation
  public GsonBuilder a() {
    exposedOnly = true;
    return this;
  }

  public k create() {
    return new k(exposedOnly);
  }
}
