package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for the landline payment form.
 * <p>
 * This class holds references to the views of the form for easy access.
 */
public abstract class RechargeFormBinding extends ViewDataBinding {
    
    /**
     * Button to clear form
     */
    public final Button clearButton;
    
    /**
     * Button to process payment
     */
    public final Button payButton;
    
    /**
     * Amount input field
     */
    public final EditText amountField;
    
    /**
     * Landline number input field
     */
    public final EditText landlineNumberField;
    
    /**
     * Transaction PIN input field
     */
    public final EditText transactionPinField;
    
    /**
     * Operator selection spinner
     */
    public final Spinner operatorSpinner;
    
    /**
     * Constructor for binding.
     * 
     * @param bindingComponent Reference to the parent binding component
     * @param view The inflated view
     * @param localFieldCount Number of local fields
     * @param clearButton Clear button view
     * @param payButton Pay button view
     * @param amountField Amount field view
     * @param landlineNumberField Landline number field view
     * @param transactionPinField Transaction PIN field view
     * @param operatorSpinner Operator spinner view
     */
    protected RechargeFormBinding(Object bindingComponent, 
                                View view, 
                                int localFieldCount,
                                Button clearButton,
                                Button payButton,
                                EditText amountField,
                                EditText landlineNumberField,
                                EditText transactionPinField,
                                Spinner operatorSpinner) {
        // The base class keeps the root view and sets up localFieldCount observer slots. It must
        // run before any field is assigned.
        super(bindingComponent, view, localFieldCount);
        // Each field is final and set once from its argument, so a null argument stays null.
        // RechargeFormBindingImpl passes views by position, so reordering the two Buttons or the
        // three EditTexts compiles but swaps the views.
        this.clearButton = clearButton;
        this.payButton = payButton;
        this.amountField = amountField;
        this.landlineNumberField = landlineNumberField;
        this.transactionPinField = transactionPinField;
        this.operatorSpinner = operatorSpinner;
    }
}
