/*
 * The three public methods differ only in the dialog title. Each one builds and shows a new
 * AlertDialog at once. The OK button has no listener, so tapping it only dismisses the dialog.
 */
package com.lanbefen.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a message in a dialog with an OK button.
 */
public class MessageHelper {
    private final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        show("Message", message);
    }

    public void showWarning(String message) {
        show("Warning", message);
    }

    public void showSuccess(String message) {
        show("Success", message);
    }

    private void show(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
