// Stands in for the shaded Gson's JsonWriter, handing on to Gson's (value(String) and the rest are Gson's own).
package com.google.gson.jpush.stream;

import java.io.Writer;

public class JsonWriter extends com.google.gson.stream.JsonWriter {
  public JsonWriter(Writer out) {
    super(out);
  }
}
