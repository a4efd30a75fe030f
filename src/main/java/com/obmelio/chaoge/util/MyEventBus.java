package com.obmelio.chaoge.util;

import android.os.Bundle;

/**
 * An EventBus event: a tag from Config and, where the event carries data, a bundle.
 */
public class MyEventBus {
    public int tag;
    public Bundle bundle;

    /**
     * For events without data; bundle stays null, so receivers must check for null before reading
     * it.
     */
    public MyEventBus(int tag) {
        this.tag = tag;
    }

    public MyEventBus(int tag, Bundle bundle) {
        this.tag = tag;
        this.bundle = bundle;
    }
}
