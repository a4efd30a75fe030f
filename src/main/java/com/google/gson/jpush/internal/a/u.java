package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.af;
import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.b.a;
import com.google.gson.jpush.b.c;
import com.google.gson.jpush.b.d;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u extends al {
  public static final am a;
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
    a = new v();
  }

  private final DateFormat b = new SimpleDateFormat(z);

  @Override
  public final Object a(a in) {
    return b(in);
  }

  @Override
  public final void a(d out, Object value) throws IOException {
    a(out, (Date) value);
  }

  private synchronized void a(d out, Date date)throws IOException {
	String text=null;
	if(date == null){text = null;}
	else text=b.format(date);
	out.b(text);
  }
  private synchronized Date b(a in) {
    if (in.f() == c.i) {
      in.j();
      return null;
    }
    try {
      long utilDate =  b.parse(in.h()).getTime();
      return new java.sql.Date(utilDate);
    } catch (ParseException e) {
      throw new af(e);
    }
  }
}
