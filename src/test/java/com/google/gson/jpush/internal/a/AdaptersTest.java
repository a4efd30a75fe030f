/*
 * Exercises this Gson build's reflective field binding and its java.sql.Date handling through the
 * public API. Item covers a kept default, a renamed field with an alternate name and a field with
 * its own adapter. Clash puts two fields on one JSON name, and Dated holds a sql Date. write
 * serializes through the adapter for the value's runtime class, so the JSON text can be compared
 * exactly.
 */
package com.google.gson.jpush.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.JsonSyntaxException;
import com.google.gson.jpush.TypeAdapter;
import com.google.gson.jpush.annotations.JsonAdapter;
import com.google.gson.jpush.annotations.SerializedName;
import com.google.gson.jpush.reflect.TypeToken;
import com.google.gson.jpush.stream.JsonReader;
import com.google.gson.jpush.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

public class AdaptersTest {
    /**
     * Reads upper-cased and writes lower-cased, so the case of a value shows which direction ran.
     */
    public static final class Upper extends TypeAdapter<String> {
        @Override
        public String read(JsonReader in) {
            return in.nextString().toUpperCase();
        }

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value.toLowerCase());
        }
    }

    static class Item {
        String name;
        /**
         * A JSON null for this primitive leaves the initial 5 in place on read.
         */
        long count = 5;
        /**
         * Read from either id or ident, but always written as id.
         */
        @SerializedName(value = "id", alternate = {"ident"})
        String id;
        @JsonAdapter(value = Upper.class)
        String code;
    }

    static class Clash {
        String x;
        /**
         * Claims x, the JSON name the field above already has, so building Clash's adapter throws
         * IllegalArgumentException.
         */
        @SerializedName(value = "x")
        String y;
    }

    static class Dated {
        java.sql.Date day = new java.sql.Date(1);
    }

    @SuppressWarnings("unchecked")
    private static String write(Gson gson, Object value) throws IOException {
        StringWriter out = new StringWriter();
        ((TypeAdapter<Object>) gson.getAdapter(TypeToken.get(value.getClass()))).write(new JsonWriter(out), value);
        return out.toString();
    }

    @Test
    public void reflectiveAdapterBindsFieldsByName() throws IOException {
        Gson gson = new GsonBuilder().create();
        Item item = gson.fromJson("{\"name\":\"n\",\"count\":null,\"ident\":\"i\",\"code\":\"ab\"}", Item.class);
        assertEquals("n", item.name);
        assertEquals(5, item.count);
        assertEquals("i", item.id);
        assertEquals("AB", item.code);
        // On the way out, code goes back through Upper and is lower-cased, and the field read from
        // ident is written as id.
        assertEquals("{\"name\":\"n\",\"count\":5,\"id\":\"i\",\"code\":\"ab\"}", write(gson, item));
        try {
            gson.getAdapter(TypeToken.get(Clash.class));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sqlDateGoesThroughTheFormat() throws IOException {
        Gson gson = new GsonBuilder().create();
        // Unlike the primitive count, an object field is set to null by a JSON null, which
        // replaces the date from its initializer.
        assertNull(gson.fromJson("{\"day\":null}", Dated.class).day);
        // the format's pattern is a hidden string, empty here: a date formats to "" and no text parses
        assertEquals("{\"day\":\"\"}", write(gson, new Dated()));
        try {
            gson.fromJson("{\"day\":\"2020-01-02\"}", Dated.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }
}
