/*
 * Exposes the recharge screen's tab icons, buttons and input fields as public final references,
 * each set once by the constructor from a subclass's arguments.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RechargeBaseBinding extends ViewDataBinding {

    /**
     * Icons for the datacard, dish and mobile tabs, which arrive in that same order in the
     * argument list.
     */
    public final android.widget.ImageView tabDatacardIcon;
    public final android.widget.ImageView tabDishIcon;
    public final android.widget.ImageView tabMobileIcon;
    public final android.widget.Button clearButton;
    public final android.widget.Button rechargeButton;
    public final android.widget.EditText numberField;
    public final android.widget.EditText operatorField;
    public final android.widget.EditText amountField;

    /**
     * Parameter order differs from field order: the third argument goes to amountField and the
     * fourth to numberField, and PrepaidRechargeBinding passes slots 11 and 8 there.
     * ViewDataBinding gets the component, root and field count first.
     */
    protected RechargeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button clearButton
        , android.widget.Button rechargeButton
        , android.widget.EditText amountField
        , android.widget.EditText numberField
        , android.widget.EditText operatorField
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.ImageView phnBook
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.ImageView tabDatacardIcon
        , android.widget.ImageView tabDishIcon
        , android.widget.ImageView tabMobileIcon
        , android.widget.TextView txtBalance
        , android.widget.TextView txtEarning
        , android.widget.TextView txtRechargeWallet
        , android.widget.TextView txtWalletBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabDatacardIcon = tabDatacardIcon;
        this.tabDishIcon = tabDishIcon;
        this.tabMobileIcon = tabMobileIcon;
        this.clearButton = clearButton;
        this.rechargeButton = rechargeButton;
        this.numberField = numberField;
        this.operatorField = operatorField;
        this.amountField = amountField;
    }
}
