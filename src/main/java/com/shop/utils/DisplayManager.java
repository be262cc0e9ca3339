package com.shop.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density of the context it was initialized with.
 */
public class DisplayManager {
    private static DisplayManager instance;
    private final float density;

    private DisplayManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static void initialize(Context context) {
        instance = new DisplayManager(context);
    }

    public static DisplayManager getInstance() {
        return instance;
    }

    public int dipToPixel(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
