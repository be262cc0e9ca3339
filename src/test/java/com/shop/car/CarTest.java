package com.shop.car;

import android.app.Activity;
import android.content.Intent;

import com.shop.AppTest;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the find-a-car tests share: the screen an activity starts. */
abstract class CarTest extends AppTest {

    /** The intent the activity started last, checked to aim at the class, and the started screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
