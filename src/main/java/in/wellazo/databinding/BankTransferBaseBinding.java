/*
 * Base binding for a transfer screen. Its constructor takes nine views by position (a button, an
 * edit text, two spinners and five text views) but stores none of them, and forwards only the
 * component, the root and the local field count to ViewDataBinding.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of activity_transfer, a screen of the
 * larger app. BankTransferBinding passes its nine views by position, in the order of their ids;
 * no screen of this part reads them, so none is kept.
 */
public abstract class BankTransferBaseBinding extends ViewDataBinding {

    protected BankTransferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnTransfer
        , android.widget.EditText edtAmount
        , android.widget.Spinner spAccountType
        , android.widget.Spinner spTransType
        , android.widget.TextView txtAccNumber
        , android.widget.TextView txtBankName
        , android.widget.TextView txtBeneficiaryName
        , android.widget.TextView txtIFSCode
        , android.widget.TextView txtSenderName
    ) {
        // Only these three values reach ViewDataBinding; the views themselves are not kept.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
