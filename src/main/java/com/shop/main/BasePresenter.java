package com.shop.main;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly, so a callback that lands after the screen is gone finds null.
 */
public class BasePresenter<V> {
    protected WeakReference<V> reference;

    public void attachView(V view) {
        reference = new WeakReference<>(view);
    }

    public void detachView() {
        if (reference != null) {
            reference.clear();
        }
    }
}
