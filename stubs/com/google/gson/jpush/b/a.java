// Stands in for the shaded Gson's JsonReader, handing on to Gson's.
package com.google.gson.jpush.b;

import com.google.gson.jpush.af;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class a extends JsonReader {
  public a(Reader in) {
    super(in);
  }

  // the shaded adapters declare no exceptions: a read error is a syntax error
  public final c f() {
    try {
      return c.values()[peek().ordinal()];
    } catch (IOException e) {
      throw new af(e);
    }
  }

  public final void j() {
    try {
      nextNull();
    } catch (IOException e) {
      throw new af(e);
    }
  }

  public final String h() {
    try {
      return nextString();
    } catch (IOException e) {
      throw new af(e);
    }
  }
}
