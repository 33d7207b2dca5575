/*
 * Wraps one ProgressDialog with a fixed text. hide keeps the dialog so show can reuse it, while
 * dismiss ends it, so dismiss it before its screen goes away.
 */
package com.lanbefen.progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "please wait" dialog while a request runs.
 */
public class ProgressHelper {
    private final ProgressDialog dialog;

    public ProgressHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
