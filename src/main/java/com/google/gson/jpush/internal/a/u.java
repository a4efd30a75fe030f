/*
 * Converts java.sql.Date values to and from JSON strings through one SimpleDateFormat per adapter,
 * built from the pattern in z. read and write delegate to synchronized helpers because the shared
 * DateFormat is not safe for concurrent use. The static initializer assigns z before FACTORY
 * exists and before any instance builds its format.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.JsonSyntaxException;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.TypeAdapterFactory;
import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonToken;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY;
  private static final String z;

  // decodes the XOR-obfuscated string constant, then creates the factory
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
              key = 51;
              break;
            case 1:
              key = 119;
              break;
            case 2:
              key = 40;
              break;
            case 3:
              key = 69;
              break;
            default:
              key = 6;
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
    FACTORY = new SqlDateTypeAdapterFactory();
  }

  private final DateFormat format = new SimpleDateFormat(z);

  @Override
  public final Object read(JsonReader in) {
    return readDate(in);
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    writeDate(out, (Date) value);
  }

  private synchronized void writeDate(JsonWriter out, Date date)throws IOException {
	String text=null;
	// A null date is written as a null string value instead of being formatted.
	if(date == null){text = null;}
	else text=format.format(date);
	out.value(text);
  }
  private synchronized Date readDate(JsonReader in) {
    // When peek reports token i, it is consumed with nextNull and null is returned without
    // parsing.
    if (in.peek() == JsonToken.i) {
      in.nextNull();
      return null;
    }
    try {
      // The parsed java.util.Date is reduced to epoch milliseconds and rewrapped as java.sql.Date;
      // a ParseException surfaces as JsonSyntaxException.
      long utilDate =  format.parse(in.nextString()).getTime();
      return new java.sql.Date(utilDate);
    } catch (ParseException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
