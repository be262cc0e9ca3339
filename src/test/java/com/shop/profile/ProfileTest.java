package com.shop.profile;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.AppTest;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screens' tests: the seeded user 13800000001 logged in with a token the server knows,
 * on a device with a mounted SD card and the camera and storage granted.
 */
abstract class ProfileTest extends AppTest {
    protected JSONObject user;

    /**
     * Runs what the test left queued, such as ButterKnife's re-enabling of clicks, and forgets the
     * FileProvider's folders: each test has its own storage folders, the provider keeps the first.
     */
    @After
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected void login() {
        user = login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A click as a person makes it: after the last one has settled (ButterKnife's clicks debounce until then). */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen toasts the text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the view, then in the photo sheet the camera or the gallery; the camera (or gallery) and
     * the crop screen hand back a picture where the screen asks for it.
     */
    protected static void photo(Activity activity, int view, boolean camera) throws IOException {
        click(activity, view);
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.takephoto : R.id.photozoom).performClick();
        ShadowActivity screen = shadowOf(activity);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        Intent picked = null;
        if (camera) {
            write(activity, picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } else {
            File file = new File(activity.getCacheDir(), "gallery.jpg");
            write(activity, Uri.fromFile(file));
            picked = new Intent().setData(Uri.fromFile(file));
        }
        screen.receiveResult(picker, Activity.RESULT_OK, picked);
        Intent crop = screen.getNextStartedActivityForResult().intent;
        write(activity, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        screen.receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** Writes a picture where the Uri points: a file, or a file the app's FileProvider shares. */
    private static void write(Activity activity, Uri uri) throws IOException {
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        }
    }

    protected static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
