/*
 * The seven public final fields are assigned once in the constructor, so UserProfile reads a view
 * without any lookup. The ImageView and label parameters are taken only to keep the positional
 * argument list.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of activity_user_profile: the views
 * UserProfile reads, under UserProfile's names. AccountProfileBinding passes the nine views by
 * position, in the order of their ids; the logo and the switch's label are not read and not kept.
 * The role slot (txtRole) carries the full name and the OS amount slot the credit limit, the two
 * values the screen shows that no other slot names.
 */
public abstract class AccountProfileBaseBinding extends ViewDataBinding {

    public final android.widget.Switch switchTxnPin;
    public final android.widget.TextView txtRechargeBalance;
    public final android.widget.TextView txtDmtBalance;
    public final android.widget.TextView txtMobile;
    public final android.widget.TextView txtCreditLimit;
    public final android.widget.TextView txtFullName;
    public final android.widget.TextView txtUserName;

    /**
     * Callers must pass the views in exactly this parameter order. Parameter and field names
     * differ and most views share the TextView type, so swapped arguments compile and show a value
     * in the wrong view.
     */
    protected AccountProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgLoginLogo
        , android.widget.TextView lblTxnSetting
        , android.widget.Switch txnPinSwitch
        , android.widget.TextView txtBalance
        , android.widget.TextView txtDMRBalance
        , android.widget.TextView txtMobile
        , android.widget.TextView txtOSAmount
        , android.widget.TextView txtRole
        , android.widget.TextView txtUName
    ) {
        // Java requires this call first. The fields are final, so each one is set exactly once,
        // below.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchTxnPin = txnPinSwitch;
        this.txtRechargeBalance = txtBalance;
        this.txtDmtBalance = txtDMRBalance;
        // This is the one parameter whose name matches its field, so the this qualifier tells them
        // apart.
        this.txtMobile = txtMobile;
        this.txtCreditLimit = txtOSAmount;
        this.txtFullName = txtRole;
        this.txtUserName = txtUName;
    }
}
