/*
 * Runs the sign-in screen, which shows exactly one of three panels: the username/password form, an
 * app PIN creation form or an app PIN entry form. Button clicks hand off to the LoginPresenter,
 * which reads inputs back through the LoginView getters and reports outcomes through the show and
 * on methods here. Remembered credentials, the saved app PIN and its created flag live in the
 * loginPrefs file, written through one shared editor. onCreate uses them to pick the starting
 * panel. A successful login copies the user data into AppState, then either opens PIN creation or
 * moves on to MainActivity.
 */
package com.lanbefen.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Credentials;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.MessageHelper;
import com.lanbefen.loader.LoginLoader;
import com.lanbefen.model.UserInfo;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.LoginBinding;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements LoginView, CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so every instance of this screen shares one preferences handle and one editor;
     * values put on the editor are written only when commit runs.
     */
    public static SharedPreferences loginPrefs;
    public static SharedPreferences.Editor loginPrefsEditor;
    LoginLoader loader;
    EditText forgotMobileInput;
    EditText otpInput;
    Dialog activeDialog;
    Dialog otpDialog;
    String currentPassword;
    String appPin;
    MessageHelper messageHelper;
    LoginPresenter presenter;
    ProgressHelper progressHelper;
    LoginBinding binding;
    /**
     * Loaded from saveLogin in onCreate; together with appPinCreated it decides whether the PIN
     * entry panel opens first.
     */
    public Boolean rememberLogin = false;
    public Boolean appPinCreated = false;
    /**
     * Taken from the isChangeAppPin intent extra; when true, the screen starts on PIN creation
     * whatever the saved login says.
     */
    public Boolean changingAppPin = false;
    Context context = this;

    /**
     * Fixed value returned by getUserType; nothing in this class changes it.
     */
    String userType = "Partner";

    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * True for two seconds after a first back press; a second press inside that window leaves the
     * app.
     */
    Boolean exitPending = false;

    /**
     * Fills the OTP field from the OTP extra only once showOtpDialog has built the dialog, so a
     * broadcast arriving earlier is ignored.
     */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("AutoOtp")) {
                String otp = intent.getStringExtra("OTP");
                if (otpDialog != null && otpInput != null) {

                    otpInput.setText(otp);
                }
            }

        }
    };

    /**
     * Used after a login succeeds while no app PIN is stored yet.
     */
    private void showCreateAppPinPanel() {
        binding.loginLayout.setVisibility(View.GONE);
        binding.createAppPinLayout.setVisibility(View.VISIBLE);
        binding.appPinLayout.setVisibility(View.GONE);
    }


    /**
     * The order matters. loader.load() runs first, then the remember-me choice is saved or wiped,
     * and only then is connectivity checked. So preferences change even when the device is offline
     * and no login is sent. Unchecking remember-me clears the whole loginPrefs file, which also
     * drops the stored AppPin and isAppPinCreated values.
     */
    private void attemptLogin() {
        loader.load();
        if (binding.rememberMeCheckBox.isChecked()) {
            saveCredentials();
        } else {
            clearSavedLogin();
        }
        if (!networkChecker.isConnected(context)) {
            Toast.makeText(context, Messages.networkErrorMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.login();
    }

    /**
     * Missing extras and a missing or false isChangeAppPin key both leave changingAppPin false.
     */
    private void readChangePinExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            changingAppPin = false;
        } else {
            if (extras.getBoolean("isChangeAppPin", false)) {
                changingAppPin = true;
            } else {
                changingAppPin = false;
            }
        }
    }


    /**
     * Joins the five strings with single spaces and colours the second and fourth with
     * R.color.orange. Each span also takes one neighbouring space. With "By", "Terms", "and",
     * "Privacy", "apply" the text is "By Terms and Privacy apply". The first span then covers 2 to
     * 8 (" Terms") and the second covers 13 to 21 ("Privacy "). Changing the separators means
     * changing these offsets too.
     */
    private void setupTermsText() {
        String termsLine1 = getResources().getString(R.string.termsLine1);
        String termsLine2 = getResources().getString(R.string.termsLine2);
        String and = getResources().getString(R.string.and);
        String termsLine3 = getResources().getString(R.string.termsLine3);
        String termsLine4 = getResources().getString(R.string.termsLine4);


        String formattedMessage = termsLine1 + " " +
                termsLine2 + " " + and + " " +
                termsLine3 + " " +
                termsLine4;

        int clrLightBlue = getResources().getColor(R.color.orange);
        Spannable spannable = new SpannableString(formattedMessage);
        int startIndex, endIndex;

        startIndex = termsLine1.length();
        endIndex = termsLine2.length() + startIndex + 1;
        spannable.setSpan(new ForegroundColorSpan(clrLightBlue), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = and.length() + endIndex + 2;
        endIndex = termsLine3.length() + startIndex + 1;
        spannable.setSpan(new ForegroundColorSpan(clrLightBlue), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsText.setText(spannable, TextView.BufferType.SPANNABLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Opened before the panel choice, because rememberLogin, the stored PIN and its flag all
        // come from this file.
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        rememberLogin = loginPrefs.getBoolean("saveLogin", false);
        loginPrefsEditor = loginPrefs.edit();
        // The keyboard is shown by default; the remembered-login branch below hides it again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        readChangePinExtra();
        setupTermsText();

        // Show the password while the toggle is held down
        binding.showPasswordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so only press and release change the input
                // type and no click is delivered to the button.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                    }
                }
                return true;
            }
        });
        messageHelper = new MessageHelper(this);
        // Read before any remembered values are filled in, so without a remembered login
        // AppState.password holds the field's initial text; it is read again once the fields are
        // restored.
        currentPassword = binding.passwordInput.getText().toString();
        AppState.password = currentPassword;
        if (rememberLogin) {
            binding.usernameInput.setText(loginPrefs.getString("username", ""));
            binding.passwordInput.setText(loginPrefs.getString("password", ""));
            appPin = loginPrefs.getString("AppPin", "");
            appPinCreated = loginPrefs.getBoolean("isAppPinCreated", false);
            // Only staged on the shared editor here; it is written when a later commit on that
            // editor runs.
            loginPrefsEditor.putBoolean("logoutStatus", true);
            binding.rememberMeCheckBox.setChecked(true);
            currentPassword = binding.passwordInput.getText().toString();
            AppState.password = currentPassword;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // A PIN change request takes priority. A remembered login with a stored PIN comes next and
        // goes straight to PIN entry. Otherwise the login form shows.
        if (changingAppPin) {
            binding.loginLayout.setVisibility(View.GONE);
            binding.createAppPinLayout.setVisibility(View.VISIBLE);
            binding.appPinLayout.setVisibility(View.GONE);
        } else if (rememberLogin && appPinCreated) {
            binding.loginLayout.setVisibility(View.GONE);
            binding.createAppPinLayout.setVisibility(View.GONE);
            binding.appPinLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.createAppPinLayout.setVisibility(View.GONE);
            binding.appPinLayout.setVisibility(View.GONE);
        }


        binding.usernameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.usernameInput.requestFocus();
            }
        });

        binding.passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.passwordInput.requestFocus();
            }
        });

        // If the package lookup throws, the stack trace is printed and both the version label and
        // AppState.appVersion stay unset.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppState.appVersion = version;
            binding.versionText.setText("One Stop Pay Version : " + version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter = new LoginPresenterImpl(this);
        progressHelper = new ProgressHelper(this);
        loader = new LoginLoader(this);
        loader.init();
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });


        // Connectivity is checked before the dialog is built, so the forgot-password dialog never
        // opens offline.
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context, Messages.networkErrorMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                showForgotPasswordDialog();

            }
        });


        binding.validateAppPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validateAppPin();

            }
        });


        binding.generateAppPinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                presenter.generateAppPin();

            }
        });


        // Returns to the login form without touching the stored PIN or the saved credentials.
        binding.backToLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.createAppPinLayout.setVisibility(View.GONE);
                binding.appPinLayout.setVisibility(View.GONE);
            }
        });

        // Registered here for the otp action; onResume registers the same receiver again for
        // AutoOtp, and onPause unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                new IntentFilter("otp"));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering removes every filter held for otpReceiver, so no OTP broadcast is
        // delivered while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
    }

    @Override
    public void onResume() {
        // Registers again on every resume so that an auto-read OTP reaches the dialog once the
        // screen is back in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                new IntentFilter("AutoOtp"));
        super.onResume();
    }

    /**
     * Builds a fresh dialog on every call and keeps it in activeDialog, with its mobile field in
     * forgotMobileInput. getForgotMobile reads that field, so it works only after this has run.
     */
    public void showForgotPasswordDialog() {
        activeDialog = new Dialog(context);
        activeDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activeDialog.setContentView(R.layout.custome_forgot_popup);
        TextView forgetUserType = activeDialog.findViewById(R.id.a);
        forgetUserType.setText("FORGOT PASSWORD");
        Button forgetBtn = activeDialog.findViewById(R.id.btn_forget);
        ImageView closeBtn = activeDialog.findViewById(R.id.btnClose);
        Button cancelBtn = activeDialog.findViewById(R.id.btn_cancel);
        forgotMobileInput = activeDialog.findViewById(R.id.editMobileNo);
        forgotMobileInput.requestFocus();
        activeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotMobileInput.setText("");
                activeDialog.dismiss();
            }
        });
        activeDialog.show();

        forgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is only a length check. Fewer than five characters keeps the dialog open
                // with an error: "1234" fails and "12345" passes. The reset request is sent before
                // the dismiss, while the field still holds the number.
                if (forgotMobileInput.getText().toString().length() < 5) {
                    forgotMobileInput.setError("Please enter valid mobile number");
                    forgotMobileInput.requestFocus();
                    return;
                }
                presenter.requestPasswordReset();
                activeDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });

    }


    @Override
    public String getConfirmAppPin() {
        return binding.confirmAppPinInput.getText().toString().trim();
    }

    /**
     * Cannot be closed by tapping outside or pressing back. The close icon and No only dismiss it.
     * Yes starts the reset and then shows the loading indicator, which hideLoading and the success
     * and error handlers close.
     */
    @Override
    public void showResetPasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText("Are you sure to reset password?");

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button dialogButton2 = dialog.findViewById(R.id.btnNo);
        ImageView imageView = dialog.findViewById(R.id.btnClose);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.resetPassword();
                dialog.dismiss();
                showLoading();
            }
        });
        dialogButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void showPasswordError() {
        binding.passwordInput.setError(String.format(Messages.enterValidFormat, "password"));
        binding.passwordInput.requestFocus();
    }

    @Override
    public void showAppPinError() {
        binding.appPinInput.setError("Please enter valid app pin");
        binding.appPinInput.requestFocus();
    }

    /**
     * Returns the trimmed number only after showForgotPasswordDialog has built the field.
     */
    @Override
    public String getForgotMobile() {
        return forgotMobileInput.getText().toString().trim();
    }

    @Override
    public void onAppPinCreated() {
        // Stores the trimmed new-PIN field both in memory and in loginPrefs with a committed
        // write, then switches to PIN entry. The confirm field is not compared in this method.
        appPin = getNewAppPin();
        appPinCreated = true;
        loginPrefsEditor.putBoolean("isAppPinCreated", true);
        loginPrefsEditor.putString("AppPin", getNewAppPin());
        loginPrefsEditor.commit();

        binding.loginLayout.setVisibility(View.GONE);
        binding.createAppPinLayout.setVisibility(View.GONE);
        binding.appPinLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getNewAppPin() {
        return binding.newAppPinInput.getText().toString().trim();
    }

    @Override
    public void showUsernameError() {
        binding.usernameInput.setError(String.format(Messages.enterValidFormat, "username"));
        binding.usernameInput.requestFocus();
    }

    @Override
    public String getUsername() {
        return binding.usernameInput.getText().toString().trim();
    }

    @Override
    public void showMobileError() {
        // Shown as a warning message rather than as a field error, then focus goes back to the
        // dialog's mobile field.
        messageHelper.showWarning(String.format(Messages.enterValidFormat, "Mobile No"));
        forgotMobileInput.requestFocus();
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public void hideLoading() {
        // Accepts a null helper, whereas showLoading calls the helper directly.
        if (progressHelper != null)
            progressHelper.dismiss();

    }

    @Override
    public void showLoginError(String message) {
        hideLoading();
        // The comparison includes the double quotes, matching a raw JSON string body "Invalid
        // User". Only that exact text is replaced by Messages.invalidUserMessage; any other
        // message is shown as given.
        if (message.equals("\"Invalid User\""))
            messageHelper.showWarning(Messages.invalidUserMessage);
        else
            messageHelper.showWarning(message);
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    @Override
    public void showSuccessMessage(String message) {
        hideLoading();
        messageHelper.showSuccess(message);
    }

    /**
     * Unlike the other getters this one does not trim, so spaces typed in the password are passed
     * on as entered.
     */
    @Override
    public String getPassword() {
        return binding.passwordInput.getText().toString();
    }

    @Override
    public String getAppPin() {
        return binding.appPinInput.getText().toString().trim();
    }

    /**
     * Also sets otpInput, which lets otpReceiver fill in an auto-read OTP. Outside taps and back
     * do not cancel the dialog. It closes on Cancel or when onLoginSuccess dismisses it. Submit
     * passes the text to verifyOtp untrimmed.
     */
    @Override
    public void showOtpDialog() {
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setCancelable(false);
        otpDialog.setContentView(R.layout.login_otp_screen);
        otpInput = otpDialog.findViewById(R.id.edtOTP);
        Button btnSubmit = otpDialog.findViewById(R.id.btn_dialog);
        Button btnCancel = otpDialog.findViewById(R.id.btnNo);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.verifyOtp(otpInput.getText().toString());
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });

        otpDialog.show();
    }

    @Override
    public void showOtpRequired() {
        messageHelper.showWarning("Please enter OTP here");
    }

    @Override
    public void checkAppPin() {
        // Compares the PIN loaded in onCreate or set by onAppPinCreated with the typed one. On a
        // match it runs the same attemptLogin path as the login button, using the username and
        // password fields restored from loginPrefs.
        if (!appPin.equals(getAppPin())) {
            showAppPinError();
            return;
        }
        attemptLogin();
    }

    @Override
    public void onLoginSuccess(ArrayList<UserInfo> userList) {
        // Each list entry overwrites the AppState session fields. With no PIN created yet, the
        // first entry's values stay and the method returns after opening PIN creation. Otherwise
        // the first entry already opens MainActivity and finishes this screen. An empty list only
        // dismisses the OTP dialog.
        if (otpDialog != null)
            otpDialog.dismiss();

        for (UserInfo user : userList) {
            AppState.userId = user.getUserId();
            AppState.userName = user.getUserName();
            AppState.mobileNo = user.getMobileNo();
            AppState.emailId = user.getEmailId();
            AppState.firmName = user.getFirmName();
            AppState.userType = user.getUserType();
            AppState.token = user.getToken();
            AppState.balance = user.getBalance();
            AppState.address = user.getAddress();
            AppState.city = user.getCity();
            AppState.state = user.getState();
            AppState.parentId = user.getParentId();
            AppState.status = user.getStatus();

            try {
                if (!appPinCreated) {
                    showCreateAppPinPanel();
                    return;
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void showUpdateDialog() {
        // Reuses the activeDialog field. The update button opens ApiUrls.playStoreUrl in a viewer
        // and leaves the dialog open, while cancel only dismisses it.
        activeDialog = new Dialog(context, R.style.transparentBackground);
        activeDialog.setContentView(R.layout.confirm_dialog);
        Button btnSubmit = activeDialog.findViewById(R.id.btn_dialog);
        Button btnCancel = activeDialog.findViewById(R.id.btncancel);
        TextView header = activeDialog.findViewById(R.id.a);
        TextView message = activeDialog.findViewById(R.id.text_dialog);
        message.setText("    Please Update latest version app   ");
        getWindow().setSoftInputMode(512);
        activeDialog.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.playStoreUrl));
                startActivity(viewIntent);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activeDialog.dismiss();
            }
        });

    }

    @Override
    public void onLoginFailure(String message) {
        if (progressHelper != null)
            progressHelper.dismiss();
        // Clears only the in-memory PIN and its created flag; the values stored in loginPrefs are
        // kept. The login form is shown again.
        appPinCreated = false;
        appPin = "";
        binding.appPinLayout.setVisibility(View.GONE);
        binding.createAppPinLayout.setVisibility(View.GONE);
        binding.loginLayout.setVisibility(View.VISIBLE);
        messageHelper.showWarning(message);


    }

    public void clearSavedLogin() {
        // Clear followed by commit empties the whole loginPrefs file, not just the username and
        // password.
        loginPrefsEditor.clear();
        loginPrefsEditor.commit();
    }

    @Override
    public void showNewAppPinError() {
        binding.newAppPinInput.setError("Please enter valid new app pin");
        binding.newAppPinInput.requestFocus();
    }

    /**
     * Commits the raw field text at once, untrimmed, and leaves the stored PIN keys as they are.
     */
    public void saveCredentials() {

        loginPrefsEditor.putBoolean("saveLogin", true);
        loginPrefsEditor.putString("username", binding.usernameInput.getText().toString());
        loginPrefsEditor.putString("password", binding.passwordInput.getText().toString());
        loginPrefsEditor.commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Credentials credential = (Credentials) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        }

    }

    @Override
    public void onBackPressed() {
        // Works as a double-press exit. The first press sets exitPending and a Handler clears it
        // after 2000 ms. A second press inside that time finishes this screen and opens the home
        // screen.
        if (exitPending) {
            super.onBackPressed();
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked masks the password; unchecked shows it as plain text.
        binding.passwordInput.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);

    }

    @Override
    public void showConfirmPinError() {
        binding.confirmAppPinInput.setError("Please enter valid confirm app pin");
        binding.confirmAppPinInput.requestFocus();
    }


}
