// Stands in for the shaded Gson's JsonReader, handing on to Gson's (which it wraps: Gson's peek() returns Gson's
// JsonToken, this one the shaded JsonToken).
package com.google.gson.jpush.stream;

import com.google.gson.jpush.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;

public class JsonReader {
  private final com.google.gson.stream.JsonReader in;

  public JsonReader(Reader in) {
    this.in = new com.google.gson.stream.JsonReader(in);
  }

  // the Gson reader it hands on to, for Gson's own adapters
  public final com.google.gson.stream.JsonReader gsonReader() {
    return in;
  }

  public final void beginObject() throws IOException {
    in.beginObject();
  }

  public final boolean hasNext() throws IOException {
    return in.hasNext();
  }

  public final String nextName() throws IOException {
    return in.nextName();
  }

  public final void skipValue() throws IOException {
    in.skipValue();
  }

  public final void endObject() throws IOException {
    in.endObject();
  }

  // the shaded adapters declare no exceptions: a read error is a syntax error
  public final JsonToken peek() {
    try {
      return JsonToken.values()[in.peek().ordinal()];
    } catch (IOException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public final void nextNull() {
    try {
      in.nextNull();
    } catch (IOException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public final String nextString() {
    try {
      return in.nextString();
    } catch (IOException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
