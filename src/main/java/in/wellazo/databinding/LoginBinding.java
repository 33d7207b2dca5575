/*
 * Gives the login screen typed access to its views: code reads a field such as usernameInput or
 * loginButton instead of looking up each view by id. A subclass builds the binding by handing
 * every view of the layout to the protected constructor in one fixed order. The constructor hands
 * the root and the observed-field count to ViewDataBinding, then copies seventeen of the views
 * into final fields. The three views no field names are accepted only so that the positions stay
 * aligned.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of activity_login: the views LoginActivity
 * reads, under LoginActivity's names. LoginBindingImpl passes the twenty views by position, in
 * the order of their ids (btnGenerateAppPin first, txtWelcome last); the welcome text, the logo
 * and the "Login" title are not read by the screen and are not kept.
 */
public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Public and final: callers read these fields directly, and each keeps the view it was given
     * at construction for the life of the binding.
     */
    public final Button generateAppPinButton;
    public final ImageView showPasswordButton;
    public final Button loginButton;
    public final Button validateAppPinButton;
    public final CheckBox rememberMeCheckBox;
    public final EditText confirmAppPinInput;
    public final EditText appPinInput;
    public final EditText newAppPinInput;
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final LinearLayout createAppPinLayout;
    public final LinearLayout loginLayout;
    public final LinearLayout appPinLayout;
    public final TextView backToLoginButton;
    public final TextView termsText;
    public final TextView versionText;
    public final TextView forgotPasswordText;

    /**
     * The arguments are matched by position only. Swapping two of the same type, such as
     * editPassword and editUserName, still compiles but wires a field to the wrong view, so this
     * order must match the subclass's call exactly.
     */
    protected LoginBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button btnGenerateAppPin,
        ImageView btnShow,
        Button btnSignIn,
        Button btnValidateAppPin,
        CheckBox checkBox,
        EditText editConfirmNewAppPin,
        EditText editEnterAppPin,
        EditText editNewAppPin,
        EditText editPassword,
        EditText editUserName,
        ImageView imgLoginLogo,
        LinearLayout layoutCreateAppPin,
        LinearLayout layoutUsernamePassword,
        LinearLayout layoutValidateAppPin,
        TextView lblLoginDifferent,
        TextView lblTermsAndConditionsText,
        TextView txtAndroidAppVerion,
        TextView txtForgotPass,
        TextView txtLogin,
        TextView txtWelcome) {
        // Java requires the base constructor to run first. It receives the root and the number of
        // observed fields before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.generateAppPinButton = btnGenerateAppPin;
        this.showPasswordButton = btnShow;
        this.loginButton = btnSignIn;
        this.validateAppPinButton = btnValidateAppPin;
        this.rememberMeCheckBox = checkBox;
        this.confirmAppPinInput = editConfirmNewAppPin;
        this.appPinInput = editEnterAppPin;
        this.newAppPinInput = editNewAppPin;
        this.passwordInput = editPassword;
        this.usernameInput = editUserName;
        this.createAppPinLayout = layoutCreateAppPin;
        this.loginLayout = layoutUsernamePassword;
        this.appPinLayout = layoutValidateAppPin;
        // A TextView argument is stored under a button name here. Clicks work on any View, so a
        // TextView can serve as a button.
        this.backToLoginButton = lblLoginDifferent;
        this.termsText = lblTermsAndConditionsText;
        this.versionText = txtAndroidAppVerion;
        this.forgotPasswordText = txtForgotPass;
    }
}
