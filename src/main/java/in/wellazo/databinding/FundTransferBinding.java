package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FundTransferBinding extends ViewDataBinding {
    /**
     * Matched by position with FundTransferBindingImpl, which passes slot 9 as btnTransfer and
     * slot 1 as txtSenderName.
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
        super(bindingComponent, root, localFieldCount);
    }
}
