// Stands in for the shaded Gson's JsonSyntaxException (Gson's own is final: this extends its parent).
package com.google.gson.jpush;

public final class JsonSyntaxException extends com.google.gson.JsonParseException {
  public JsonSyntaxException(Throwable cause) {
    super(cause);
  }
}
