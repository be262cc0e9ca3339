/*
 * Holds a custom permission name as a compile-time string constant, grouped under a nested
 * permission class.
 */
package com.jalsatro.shop;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.shop.permission.JPUSH_MESSAGE";
    }
}
