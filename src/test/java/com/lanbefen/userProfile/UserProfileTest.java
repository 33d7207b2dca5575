/*
 * Tests the UserProfile activity against a fresh stub server. open() signs a user in, keeps the
 * server's record of that user and builds the activity, so each test starts from its own state.
 * The tests read the profile fields and the toolbar balance, then tap the transaction PIN switch
 * and check the server record, AppState.pinEnabled, the dialogs and the switch text after a
 * success, a close, a dropped connection, a refusal and an offline tap. messageShown reads error
 * text from the latest AlertDialog, while success text sits in the custom dialog's text_dialog
 * view.
 */
package com.lanbefen.userProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.lanbefen.MainActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and its transaction PIN switch, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private StubServer server;
    /**
     * The server-side record of the signed-in user; changing it here acts as a change made on the
     * server behind the screen's back.
     */
    private StubState.User user;
    private UserProfile activity;

    @Test
    public void showsTheSignedInUser() {
        open("ret1");
        assertEquals("Ravi Retailer", activity.binding.txtFullName.getText().toString());
        assertEquals("ret1", activity.binding.txtUserName.getText().toString());
        assertEquals("9800000003", activity.binding.txtMobile.getText().toString());
        // Profile balances are shown as plain doubles, while the toolbar uses two decimals and the
        // rupee sign.
        assertEquals("1500.0", activity.binding.txtRechargeBalance.getText().toString());
        assertEquals("800.0", activity.binding.txtDmtBalance.getText().toString());
        assertEquals("500.0", activity.binding.txtCreditLimit.getText().toString());
        assertEquals("\u20B9 1500.00 :  RCH\n\u20B9 800.00 : DMT",
                ((TextView) activity.findViewById(R.id.txtToolbarBalance)).getText().toString());
        // The switch text follows its state and starts OFF because the PIN is off for ret1 at
        // sign-in.
        assertEquals("OFF", activity.binding.switchTxnPin.getText().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void switchTurnsThePinOnAndReopensTheDashboard() {
        open("ret1");
        activity.binding.switchTxnPin.performClick();
        // Waits until the request has finished and AppState has taken the new setting.
        AppTestSupport.idleUntil(() -> AppState.pinEnabled);
        assertTrue(user.pinEnabled);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Transaction PIN turned ON", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());

        // Pressing the dialog's button starts MainActivity and finishes the profile screen.
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals("ON", activity.binding.switchTxnPin.getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterASuccessClosedWithItsIconTheNextTapTurnsThePinOff() {
        open("ret1");
        activity.binding.switchTxnPin.performClick();
        AppTestSupport.idleUntil(() -> AppState.pinEnabled);
        // Closing with the icon keeps the screen open with the switch on, so the next tap sends
        // the turn-off request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        activity.binding.switchTxnPin.performClick();
        AppTestSupport.idleUntil(() -> !AppState.pinEnabled);
        assertFalse(user.pinEnabled);
        assertFalse(AppState.pinEnabled);
    }

    @Test
    public void droppedConnectionPutsTheSwitchBack() {
        open("ret1");
        // A null reply drops the connection, so the screen shows the network error and turns the
        // switch back off.
        server.route("UpdateTransactionPinSetting", request -> null);
        activity.binding.switchTxnPin.performClick();
        AppTestSupport.idleUntil(() -> messageShown() != null);
        assertEquals(Messages.networkErrorMessage, messageShown());
        assertFalse(activity.binding.switchTxnPin.isChecked());
        assertEquals("OFF", activity.binding.switchTxnPin.getText().toString());
    }

    @Test
    public void refusedSwitchIsPutBack() {
        open("ret1");
        // The screen still shows OFF, so the tap asks to turn the PIN on and the server refuses
        // because it is already on.
        user.pinEnabled = true; // switched on elsewhere since login
        activity.binding.switchTxnPin.performClick();
        AppTestSupport.idleUntil(() -> messageShown() != null);
        assertEquals("Transaction PIN is already ON", messageShown());
        assertFalse(activity.binding.switchTxnPin.isChecked());
        assertEquals("OFF", activity.binding.switchTxnPin.getText().toString());
        assertFalse(AppState.pinEnabled);
    }

    @Test
    public void offlineTapShowsTheToast() {
        open("ret1");
        // Offline, the tap shows a toast and sends nothing, so the server record stays off.
        AppTestSupport.goOffline();
        activity.binding.switchTxnPin.performClick();
        assertEquals(Messages.noInternetMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(user.pinEnabled);
    }

    private void open(String userName) {
        server = AppTestSupport.freshServer();
        user = AppTestSupport.signIn(server, userName);
        activity = Robolectric.buildActivity(UserProfile.class).setup().get();
    }

    /** The message dialog's text, once one is up. */
    private static String messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }
}
