/*
 * Wraps a translucent, title-less Dialog whose only content is a default ProgressBar; show and
 * dismiss pass straight to that dialog.
 */
package com.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog shown while a request runs.
 */
public class ShapeLoadingDialog {
    private final Dialog dialog;

    public ShapeLoadingDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
