// Stands in for the shaded Gson's JsonWriter, handing on to Gson's.
package com.google.gson.jpush.b;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class d extends JsonWriter {
  public d(Writer out) {
    super(out);
  }

  public final void b(String value) throws IOException {
    value(value);
  }
}
