package in.wellazo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for the balance transfer form, with a field named after each view's id.
 * <p>
 * This class holds references to the views of the layout for easy access.
 */
public abstract class ComplexFormBinding extends ViewDataBinding {
    
    /**
     * Transfer button
     */
    public final Button btnTransfer;
    
    /**
     * Amount input field
     */
    public final EditText editAmount;
    
    /**
     * Transfer remark input field
     */
    public final EditText editBalanceTxRemark;
    
    /**
     * Cash collected amount input field
     */
    public final EditText editCashCollectedAmount;
    
    /**
     * Cash collection remark input field
     */
    public final EditText editCashCollectionRemark;
    
    /**
     * Confirmation of the amount
     */
    public final EditText editConfirmAmount;
    
    /**
     * Member search input with auto-complete
     */
    public final AutoCompleteTextView editMemberId;
    
    /**
     * Transaction PIN input field
     */
    public final EditText editTransactionPin;
    
    /**
     * Receiver's balance layout
     */
    public final LinearLayout layoutViewBalance;
    
    /**
     * Balance type selection spinner
     */
    public final Spinner spType;
    
    /**
     * Amount in words
     */
    public final TextView txtBalanceTxAmountInWords;
    
    /**
     * Cash collected amount in words
     */
    public final TextView txtCashCollectedAmountInWords;
    
    /**
     * Receiver's recharge balance
     */
    public final TextView txtCurrentBalance;
    
    /**
     * Receiver's DMR balance
     */
    public final TextView txtDMRBalance;
    
    /**
     * Receiver name
     */
    public final TextView txtReceiverName;
    
    /**
     * Receiver's outstanding amount
     */
    public final TextView txtReceiverOSAmount;
    
    /**
     * Receiver's opening balance
     */
    public final TextView txtReceiverOpeningBalance;
    
    /**
     * Sender's closing balance
     */
    public final TextView txtSenderClosingBalance;
    
    /**
     * Sender name
     */
    public final TextView txtSenderName;
    
    /**
     * Sender's opening balance
     */
    public final TextView txtSenderOpeningBalance;
    
    /**
     * Divider above the receiver's balances
     */
    public final View viewBalance;
    
    /**
     * Constructor for binding.
     */
    protected ComplexFormBinding(Object bindingComponent,
                              View view,
                              int localFieldCount,
                              Button btnTransfer,
                              EditText editAmount,
                              EditText editBalanceTxRemark,
                              EditText editCashCollectedAmount,
                              EditText editCashCollectionRemark,
                              EditText editConfirmAmount,
                              AutoCompleteTextView editMemberId,
                              EditText editSearch,
                              EditText editTransactionPin,
                              ImageView imgDataNotFound,
                              LinearLayout layoutDownLineSearch,
                              LinearLayout layoutViewBalance,
                              RecyclerView listView,
                              Spinner spType,
                              TextView txtBalanceTxAmountInWords,
                              TextView txtCashCollectedAmountInWords,
                              TextView txtCurrentBalance,
                              TextView txtDMRBalance,
                              TextView txtReceiverName,
                              TextView txtReceiverOSAmount,
                              TextView txtReceiverOpeningBalance,
                              TextView txtSenderClosingBalance,
                              TextView txtSenderName,
                              TextView txtSenderOpeningBalance,
                              View viewBalance) {
        // Must come first. The base class keeps the root view and sizes its observer slots from
        // localFieldCount.
        super(bindingComponent, view, localFieldCount);
        // Each field is final and set exactly once here. A null argument stays null, so readers
        // cannot assume a view exists unless the subclass supplies one.
        this.btnTransfer = btnTransfer;
        // The EditText parameters all share one type, so editAmount through editConfirmAmount are
        // told apart only by position.
        this.editAmount = editAmount;
        this.editBalanceTxRemark = editBalanceTxRemark;
        this.editCashCollectedAmount = editCashCollectedAmount;
        this.editCashCollectionRemark = editCashCollectionRemark;
        this.editConfirmAmount = editConfirmAmount;
        this.editMemberId = editMemberId;
        this.editTransactionPin = editTransactionPin;
        this.layoutViewBalance = layoutViewBalance;
        this.spType = spType;
        // Arguments are matched by position, and ten TextViews come in a row. Swapping any two,
        // such as txtBalanceTxAmountInWords and txtCashCollectedAmountInWords, compiles and runs
        // but shows content in the wrong view.
        this.txtBalanceTxAmountInWords = txtBalanceTxAmountInWords;
        this.txtCashCollectedAmountInWords = txtCashCollectedAmountInWords;
        this.txtCurrentBalance = txtCurrentBalance;
        this.txtDMRBalance = txtDMRBalance;
        this.txtReceiverName = txtReceiverName;
        this.txtReceiverOSAmount = txtReceiverOSAmount;
        this.txtReceiverOpeningBalance = txtReceiverOpeningBalance;
        this.txtSenderClosingBalance = txtSenderClosingBalance;
        this.txtSenderName = txtSenderName;
        this.txtSenderOpeningBalance = txtSenderOpeningBalance;
        // viewBalance is typed as plain View, so any view may be passed for it.
        this.viewBalance = viewBalance;
    }
}
