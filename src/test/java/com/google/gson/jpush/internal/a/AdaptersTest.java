package com.google.gson.jpush.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.jpush.GsonBuilder;
import com.google.gson.jpush.a.a;
import com.google.gson.jpush.af;
import com.google.gson.jpush.al;
import com.google.gson.jpush.annotations.b;
import com.google.gson.jpush.annotations.c;
import com.google.gson.jpush.b.d;
import com.google.gson.jpush.k;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

public class AdaptersTest {
    public static final class Upper extends al<String> {
        @Override
        public String a(com.google.gson.jpush.b.a in) {
            return in.h().toUpperCase();
        }

        @Override
        public void a(d out, String value) throws IOException {
            out.b(value.toLowerCase());
        }
    }

    static class Item {
        String name;
        long count = 5;
        @c(a = "id", b = {"ident"})
        String id;
        @b(a = Upper.class)
        String code;
    }

    static class Clash {
        String x;
        @c(a = "x")
        String y;
    }

    static class Dated {
        java.sql.Date day = new java.sql.Date(1);
    }

    @SuppressWarnings("unchecked")
    private static String write(k gson, Object value) throws IOException {
        StringWriter out = new StringWriter();
        ((al<Object>) gson.a(a.a(value.getClass()))).a(new d(out), value);
        return out.toString();
    }

    @Test
    public void reflectiveAdapterBindsFieldsByName() throws IOException {
        k gson = new GsonBuilder().create();
        Item item = gson.fromJson("{\"name\":\"n\",\"count\":null,\"ident\":\"i\",\"code\":\"ab\"}", Item.class);
        assertEquals("n", item.name);
        assertEquals(5, item.count);
        assertEquals("i", item.id);
        assertEquals("AB", item.code);
        assertEquals("{\"name\":\"n\",\"count\":5,\"id\":\"i\",\"code\":\"ab\"}", write(gson, item));
        try {
            gson.a(a.a(Clash.class));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sqlDateGoesThroughTheFormat() throws IOException {
        k gson = new GsonBuilder().create();
        assertNull(gson.fromJson("{\"day\":null}", Dated.class).day);
        // the format's pattern is a hidden string, empty here: a date formats to "" and no text parses
        assertEquals("{\"day\":\"\"}", write(gson, new Dated()));
        try {
            gson.fromJson("{\"day\":\"2020-01-02\"}", Dated.class);
            fail();
        } catch (af expected) {
        }
    }
}
