/*
 * Starts MainActivity and IndexActivity through Robolectric controllers to check the launch:
 * MainActivity starts the IndexActivity splash while its home view fills with text from the
 * server. The splash then finishes, and it starts MainActivity only when both the login and the
 * lock flags are saved in SpUtil. Drawing the decor view into a bitmap relies on the class's
 * native graphics mode.
 */
package com.shop.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.shop.AppTest;
import com.shop.aui.index.IndexActivity;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as Android does it: the launcher activity, its splash, and the Home tab filled from
 * the stand-in server. It prints what the screen shows and saves it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startShowsSplashThenHomeWithServerData() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // getNextStartedActivity takes the intent off the queue, so the splash start is checked
        // exactly once.
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), splash.getComponent().getClassName());

        View screen = main.getWindow().getDecorView();
        // The home text comes from the server after setup, so the test waits for it before reading
        // the screen.
        waitFor(() -> texts(screen).contains("今日限行尾号：3"));
        assertTrue(texts(screen).contains("今日限行尾号 3 和 8，请合理安排出行"));

        System.out.println("--- main screen ---\n" + texts(screen) + "-------------------");
        // The bitmap takes the decor view's laid-out width and height, so it matches what was
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress fails, and FileOutputStream throws
        // if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashGoesBackToMainAsTheLoginStateSays() {
        // With no flags saved, the splash finishes without starting anything.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(index::isFinishing);
        assertEquals(null, shadowOf(index).getNextStartedActivity());

        // With both the login and the lock flags saved, the next splash goes back to MainActivity
        // carrying an isSetting extra.
        SpUtil.saveLogin(index, true);
        SpUtil.saveLockStatus(index, true);
        IndexActivity loggedIn = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(loggedIn::isFinishing);
        Intent main = shadowOf(loggedIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("isSetting"));
    }

    @Test
    public void splashLeftAndResumedLeavesOnce() {
        SpUtil.saveLogin(RuntimeEnvironment.getApplication(), true);
        SpUtil.saveLockStatus(RuntimeEnvironment.getApplication(), true);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Pausing and resuming the splash before it leaves must not start MainActivity a second
        // time, which the later assertNull checks once the first intent is taken.
        controller.pause().resume();
        IndexActivity index = controller.get();
        waitFor(index::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(index).getNextStartedActivity());
    }
}
