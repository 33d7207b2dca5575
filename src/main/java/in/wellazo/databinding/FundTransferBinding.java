/*
 * Holds public references to the views of a fund transfer form: a transfer button, an amount
 * field, two spinners and five text views. FundTransferBindingImpl looks these views up by index
 * in its layout, casts each one and hands them to the constructor, which stores each one once.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FundTransferBinding extends ViewDataBinding {
    public final Button btnTransfer;
    public final EditText edtAmount;
    public final Spinner spAccountType;
    public final Spinner spTransType;
    public final TextView txtAccNumber;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtIFSCode;
    public final TextView txtSenderName;

    /**
     * Arguments are matched by position only: spAccountType and spTransType share a type, as do
     * the five TextViews, so swapping two of them still compiles and only shows up as content in
     * the wrong view.
     */
    protected FundTransferBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button btnTransfer,
        EditText edtAmount,
        Spinner spAccountType,
        Spinner spTransType,
        TextView txtAccNumber,
        TextView txtBankName,
        TextView txtBeneficiaryName,
        TextView txtIFSCode,
        TextView txtSenderName)
         {
        // The binding component, root and field count must go to ViewDataBinding first, since Java
        // runs the super constructor before any field here can be assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnTransfer = btnTransfer;
        this.edtAmount = edtAmount;
        this.spAccountType = spAccountType;
        this.spTransType = spTransType;
        this.txtAccNumber = txtAccNumber;
        this.txtBankName = txtBankName;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtIFSCode = txtIFSCode;
        this.txtSenderName = txtSenderName;
    }
}
