/*
 * Holds the cash collection screen's views as public final fields, each set once by the
 * constructor from the arguments a subclass picks out of its bindings array.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CashCollectionBaseBinding extends ViewDataBinding {

    /**
     * The root view; CashCollectionBinding reads this field to clear the root's tag, so it must be
     * assigned before the subclass body runs.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button collectCashButton;
    public final android.widget.EditText amountField;
    public final android.widget.AutoCompleteTextView memberIdField;
    public final android.widget.EditText remarkField;
    public final android.widget.TextView amountInWordsText;
    public final android.widget.TextView dmtBalanceText;
    public final android.widget.TextView memberNameText;
    public final android.widget.TextView osAmountText;
    public final android.widget.TextView rechargeBalanceText;

    /**
     * Hands the component, root and local field count to ViewDataBinding first, as Java requires
     * of a super call, then copies each view into its field. Null arguments are stored as given.
     */
    protected CashCollectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.Button collectCashButton
        , android.widget.EditText amountField
        , android.widget.AutoCompleteTextView memberIdField
        , android.widget.EditText remarkField
        , android.widget.TextView amountInWordsText
        , android.widget.TextView dmtBalanceText
        , android.widget.TextView memberNameText
        , android.widget.TextView osAmountText
        , android.widget.TextView rechargeBalanceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.collectCashButton = collectCashButton;
        this.amountField = amountField;
        this.memberIdField = memberIdField;
        this.remarkField = remarkField;
        this.amountInWordsText = amountInWordsText;
        this.dmtBalanceText = dmtBalanceText;
        this.memberNameText = memberNameText;
        this.osAmountText = osAmountText;
        this.rechargeBalanceText = rechargeBalanceText;
    }
}
