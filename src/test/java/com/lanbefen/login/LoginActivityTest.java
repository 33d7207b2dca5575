/*
 * Robolectric tests that drive LoginActivity through its own views against a StubServer that is
 * recreated before each test. Helpers type into fields and click buttons. The results are read
 * from view visibility, field errors, toasts, the text of the latest dialog, the "loginPrefs"
 * shared preferences and the static AppState fields the activity fills. The tests cover first
 * login, input checks, app pin creation and pin login, remember me, OTP, forgot password, the
 * update prompt, changing the pin and the double back press.
 */
package com.lanbefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanbefen.MainActivity;
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh server per test keeps changes such as reset passwords or a raised minimum
        // version from leaking into other tests.
        server = AppTestSupport.freshServer();
    }

    private static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static LoginActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static SharedPreferences prefs() {
        // The same preferences file the activity reads at start-up, so tests can seed it before
        // open() and inspect it afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void signIn(Activity a, String user, String password) {
        field(a, R.id.editUserName).setText(user);
        field(a, R.id.editPassword).setText(password);
        a.findViewById(R.id.btnSignIn).performClick();
    }

    private static void createPin(Activity a, String pin, String confirm) {
        field(a, R.id.editNewAppPin).setText(pin);
        field(a, R.id.editConfirmNewAppPin).setText(confirm);
        a.findViewById(R.id.btnGenerateAppPin).performClick();
    }

    /** The texts of the dialog on top, one a line ("" when none is showing). */
    private static String dialogText() {
        // The latest dialog may already be dismissed, which is why isShowing is checked before any
        // text is read.
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (d != null && d.isShowing()) {
            // Starting from the decor view collects the title, message and button labels together,
            // so callers can match with contains().
            collect(d.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void collect(View v, StringBuilder text) {
        // Buttons and EditTexts are TextViews too, so their labels and typed text also end up in
        // the result.
        if (v instanceof TextView) {
            text.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    private boolean loginSent() {
        // Counts any logged request whose path contains "/Login?", so input checks can prove they
        // never reached the server.
        return server.log().stream().anyMatch(l -> l.contains("/Login?"));
    }

    @Test
    public void firstLoginFillsTheSessionAndAsksForAnAppPin() {
        LoginActivity a = open();
        signIn(a, "dist1", "dist@123");
        AppTestSupport.idleUntil(() -> shown(a, R.id.layoutCreateAppPin));
        assertFalse(shown(a, R.id.layoutUsernamePassword));
        // These values come from the server's record for dist1 and show that the login reply was
        // copied into the global session.
        assertEquals("1002", AppState.userId);
        assertEquals("Dev Distributor", AppState.fullName);
        assertEquals(10000.0, AppState.balance, 0);
        assertEquals(2000.0, AppState.creditLimit, 0);
        assertTrue(AppState.pinEnabled);
        assertEquals(1, AppState.canAcceptReverse);
        assertTrue(AppState.otpRequired);
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndNoNetwork() {
        LoginActivity a = open();
        signIn(a, "", "ret@123");
        assertEquals("Please enter valid username", field(a, R.id.editUserName).getError().toString());
        signIn(a, "ret1", "");
        assertEquals("Please enter valid password", field(a, R.id.editPassword).getError().toString());
        // Both empty-field cases must be caught locally, before any login request goes out.
        assertFalse(loginSent());

        signIn(a, "ret1", "wrong");
        // A wrong password does reach the server, and its refusal comes back as a dialog while the
        // username panel stays up.
        AppTestSupport.idleUntil(() -> dialogText().contains("Invalid Password"));
        assertTrue(dialogText().contains("Invalid Password"));
        assertTrue(shown(a, R.id.layoutUsernamePassword));

        AppTestSupport.goOffline();
        signIn(a, "ret1", "ret@123");
        // No idling is needed here: the network check runs synchronously on the click and shows
        // the toast before any request.
        assertEquals(Messages.networkErrorMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createAppPinChecksItAndStoresIt() {
        LoginActivity a = open();
        signIn(a, "ret1", "ret@123");
        AppTestSupport.idleUntil(() -> shown(a, R.id.layoutCreateAppPin));
        // A two-digit pin is rejected on the new-pin field. In the next step a mismatched
        // confirmation is flagged on the confirm field instead.
        createPin(a, "12", "12");
        assertEquals("Please enter valid new app pin", field(a, R.id.editNewAppPin).getError().toString());
        createPin(a, "1234", "4321");
        assertEquals("Please enter valid confirm app pin", field(a, R.id.editConfirmNewAppPin).getError().toString());
        assertFalse(shown(a, R.id.layoutValidateAppPin));

        // Matching pins move the screen to the validate panel and store the pin together with the
        // created flag.
        createPin(a, "1234", "1234");
        assertTrue(shown(a, R.id.layoutValidateAppPin));
        assertEquals("1234", prefs().getString("AppPin", ""));
        assertTrue(prefs().getBoolean("isAppPinCreated", false));
    }

    @Test
    public void appPinLoginChecksThePinThenOpensTheDashboard() {
        // Seeds the state of a remembered login with an existing pin. commit() writes
        // synchronously, so open() already sees it.
        prefs().edit().putBoolean("saveLogin", true).putString("username", "ret1").putString("password", "ret@123")
                .putString("AppPin", "1234").putBoolean("isAppPinCreated", true).commit();
        LoginActivity a = open();
        assertTrue(shown(a, R.id.layoutValidateAppPin));
        assertFalse(shown(a, R.id.layoutUsernamePassword));

        a.findViewById(R.id.btnValidateAppPin).performClick();
        // An empty pin is rejected before it is compared with the stored one.
        assertEquals("Please enter valid app pin", field(a, R.id.editEnterAppPin).getError().toString());
        field(a, R.id.editEnterAppPin).setText("9999");
        // The error is cleared so the next assertion proves that the wrong pin "9999" sets it
        // again.
        field(a, R.id.editEnterAppPin).setError(null);
        a.findViewById(R.id.btnValidateAppPin).performClick();
        assertEquals("Please enter valid app pin", field(a, R.id.editEnterAppPin).getError().toString());
        assertFalse(loginSent());

        field(a, R.id.editEnterAppPin).setText("1234");
        a.findViewById(R.id.btnValidateAppPin).performClick();
        // A correct pin starts the login request and then finishes the activity, so idling waits
        // for the finish.
        AppTestSupport.idleUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // ret1 is user 1003 on the server, unlike dist1's 1002, which shows this login used the
        // saved credentials.
        assertEquals("1003", AppState.userId);
    }

    @Test
    public void rememberMeSavesTheCredentialsAndUncheckedClearsThem() {
        LoginActivity a = open();
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        signIn(a, "ret1", "ret@123");
        AppTestSupport.idleUntil(() -> shown(a, R.id.layoutCreateAppPin));

        // A second activity reads the saved credentials and the checked box back from the
        // preferences.
        LoginActivity b = open();
        assertEquals("ret1", field(b, R.id.editUserName).getText().toString());
        assertEquals("ret@123", field(b, R.id.editPassword).getText().toString());
        assertTrue(((CheckBox) b.findViewById(R.id.checkBox)).isChecked());
        ((CheckBox) b.findViewById(R.id.checkBox)).setChecked(false);
        signIn(b, "ret1", "ret@123");
        AppTestSupport.idleUntil(() -> shown(b, R.id.layoutCreateAppPin));

        // After signing in with the box unchecked, a third activity starts with an empty username.
        assertEquals("", field(open(), R.id.editUserName).getText().toString());
    }

    @Test
    public void otpLoginAsksForTheOtpThatTheServerSent() {
        LoginActivity a = open();
        signIn(a, "ret2", "ret2@123");
        AppTestSupport.idleUntil(() -> dialogText().contains("Enter the OTP"));
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        // Clicking with the OTP field still empty shows a prompt in place of a request.
        otpDialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(dialogText().contains("Please enter OTP here"));

        // The OTP is read from the SMS line in the server log. The lazy .*? stops at the first
        // six-digit run after the number.
        Matcher sms = Pattern.compile("SMS to 9800000004: .*?(\\d{6})").matcher(String.join("\n", server.log()));
        assertTrue(sms.find());
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("AutoOtp").putExtra("OTP", sms.group(1)));
        // LocalBroadcastManager delivers through the main thread's handler, so the looper must run
        // before the field can hold the code.
        ShadowLooper.idleMainLooper();
        assertEquals(sms.group(1), ((EditText) otpDialog.findViewById(R.id.edtOTP)).getText().toString());

        otpDialog.findViewById(R.id.btn_dialog).performClick();
        AppTestSupport.idleUntil(() -> shown(a, R.id.layoutCreateAppPin));
        assertFalse(otpDialog.isShowing());
        assertEquals("1004", AppState.userId);
    }

    @Test
    public void forgotPasswordSendsANewPasswordToAKnownMobileOnly() {
        LoginActivity a = open();
        a.findViewById(R.id.txtForgotPass).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        EditText mobile = forgot.findViewById(R.id.editMobileNo);
        mobile.setText("9800");
        // A four-digit number is rejected on the field itself, and the dialog stays open.
        forgot.findViewById(R.id.btn_forget).performClick();
        assertEquals("Please enter valid mobile number", mobile.getError().toString());
        assertTrue(forgot.isShowing());

        mobile.setText("9800000003");
        forgot.findViewById(R.id.btn_forget).performClick();
        // A valid number asks for confirmation first, and only the confirm button sends the reset.
        assertTrue(dialogText().contains("Are you sure to reset password?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        AppTestSupport.idleUntil(() -> dialogText().contains("new password has been sent"));
        assertTrue(dialogText().contains("new password has been sent"));
        // The new password is read from server state. It must differ from the old one and match
        // the text of the SMS the server logged.
        String password = server.state.userByMobile("9800000003").password;
        assertNotEquals("ret@123", password);
        assertTrue(server.log().contains("SMS to 9800000003: Your new password is " + password));

        // The second round uses a number that has no user, and the server's invalid-user message
        // is shown.
        a.findViewById(R.id.txtForgotPass).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editMobileNo)).setText("9811111111");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_forget).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        AppTestSupport.idleUntil(() -> dialogText().contains(Messages.invalidUserMessage));
        assertTrue(dialogText().contains(Messages.invalidUserMessage));
    }

    @Test
    public void outdatedAppOpensTheUpdateDialogAndItsStoreLink() {
        // Raising the server's minimum version makes the login reply an update prompt, and its
        // button starts a view intent for the store URL.
        server.state.config.minAppVersion = "2.0";
        LoginActivity a = open();
        signIn(a, "ret1", "ret@123");
        AppTestSupport.idleUntil(() -> dialogText().contains("Please Update latest version app"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(ApiUrls.playStoreUrl, store.getDataString());
    }

    @Test
    public void changeAppPinShowsTheCreatePanelAndCanGoBackToLogin() {
        // The isChangeAppPin extra opens straight on the create panel, skipping the username form.
        LoginActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isChangeAppPin", true));
        assertTrue(shown(a, R.id.layoutCreateAppPin));
        assertFalse(shown(a, R.id.layoutUsernamePassword));
        createPin(a, "5678", "5678");
        assertEquals("5678", prefs().getString("AppPin", ""));
        // This label returns to the username form and hides the pin-entry panel.
        a.findViewById(R.id.lblLoginDifferent).performClick();
        assertTrue(shown(a, R.id.layoutUsernamePassword));
        assertFalse(shown(a, R.id.layoutValidateAppPin));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        LoginActivity a = open();
        a.onBackPressed();
        // The first press only warns with a toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moves the looper clock two seconds on, so the next press falls outside the window and
        // only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A press within the window of the previous one finishes the activity and starts the home
        // screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
