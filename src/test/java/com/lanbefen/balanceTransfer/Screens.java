/*
 * Holds helpers shared by Robolectric tests of the dashboard's tabs. They sign in on a freshly
 * seeded StubServer, build MainActivity, find a tab's fragment once its view exists and every
 * start-up reply is in, and read or tap the topmost non-progress dialog. signedIn must come before
 * openMain, so that AppState is already signed in when the activity starts.
 */
package com.lanbefen.balanceTransfer;

import static in.wellazo.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbefen.MainActivity;

import in.wellazo.R;
import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the transfer and landline tests share: the dashboard as login leaves it (AppState already
 * signed in), its tab fragments, and the dialog on top.
 */
public final class Screens {
    /**
     * Never instantiated; every helper is static.
     */
    private Screens() {
    }

    /** The stand-in, reset to its seed data, with AppState signed in as the user (as login leaves it). */
    public static StubServer signedIn(String userName) {
        StubServer server = AppTestSupport.freshServer();
        AppTestSupport.signIn(server, userName);
        return server;
    }

    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The tab's fragment once shown, with every start-up reply in. */
    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        // find skips a fragment whose view has not been created yet, so this waits for a shown tab
        // rather than one that is merely added.
        idleUntil(() -> find(activity, type) != null);
        T fragment = find(activity, type);
        assertNotNull(type.getSimpleName(), fragment);
        // The dashboard's and the fragment's start-up requests are answered before a test goes on.
        AppTestSupport.awaitReplies();
        return fragment;
    }

    private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The topmost showing dialog other than the progress dialog, or null. */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so the latest shown dialog wins. Dismissed dialogs and
        // progress dialogs are passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !(d instanceof ProgressDialog)) {
                return d;
            }
        }
        return null;
    }

    /** The text of the top dialog: the app's own dialogs' text_dialog, or an alert's message. */
    public static String dialogText() {
        Dialog d = topDialog();
        if (d == null) {
            return "";
        }
        TextView text = d.findViewById(R.id.text_dialog);
        // Falls back to the standard alert message view. With neither view present it returns '',
        // the same as with no dialog.
        if (text == null) {
            text = d.findViewById(android.R.id.message);
        }
        return text == null ? "" : text.getText().toString();
    }

    /** Waits until the top dialog's text contains the given part. */
    public static String awaitDialog(String part) {
        // Returns the whole text, so callers can assert on more than the awaited part.
        idleUntil(() -> dialogText().contains(part));
        return dialogText();
    }

    public static void tap(int id) {
        // Expects a dialog to be showing that has a view with this id; otherwise the call fails
        // with a NullPointerException.
        topDialog().findViewById(id).performClick();
    }
}
