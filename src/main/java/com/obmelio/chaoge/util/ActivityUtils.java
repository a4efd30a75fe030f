/*
 * Helpers that start an activity by class with a bundle of extras, optionally finishing the
 * calling activity right after.
 */
package com.obmelio.chaoge.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> c, Bundle bundle) {
        Intent intent = new Intent(context, c);
        // Copies the bundle's entries into the intent; an empty bundle adds no extras.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> c) {
        // Passes an empty Bundle, so the started activity gets no extras.
        startActivityAndFinish(activity, c, new Bundle());
    }

    public static void startActivityAndFinish(Activity activity, Class<?> c, Bundle bundle) {
        startActivity(activity, c, bundle);
        // The new screen is started before this one is told to finish.
        activity.finish();
    }
}
