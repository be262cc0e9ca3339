package com.shop.mine;

import android.app.Application;

import com.shop.AppTest;

import org.robolectric.RuntimeEnvironment;

/** Base of the Mine tests: the application the screens run in. */
public abstract class MineTest extends AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
}
