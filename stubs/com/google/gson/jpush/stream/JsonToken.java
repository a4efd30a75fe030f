// Stands in for the shaded Gson's JsonToken (in Gson's order: i is NULL).
package com.google.gson.jpush.stream;

public enum JsonToken {
  a, b, c, d, e, f, g, h, i, j
}
