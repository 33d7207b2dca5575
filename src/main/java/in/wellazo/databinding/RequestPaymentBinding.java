/*
 * Base binding for a payment request form whose only field is the root LinearLayout, assigned once
 * in the constructor after ViewDataBinding has been initialised.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RequestPaymentBinding extends ViewDataBinding {
    
    
     public final LinearLayout rootLayout;

    protected RequestPaymentBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout rootLayout,
        Button btnRequest,
        EditText editAmount,
        Spinner editBankName,
        EditText editRemark,
        EditText editUTRNumber,
        LinearLayout layoutBankDetails,
        Spinner spPayMode,
        Spinner spReqBalanceType,
        EditText txtBankDetails,
        TextView txtRequestTo
    ) {
        super(bindingComponent, root, localFieldCount);
        // RequestPaymentBindingImpl calls rootLayout.setTag(null) right after this constructor
        // returns, so the field has to be set here.
        this.rootLayout = rootLayout;
        
    }
}
