/*
 * Base binding for the balance request screen. It forwards the binding component, the root and the
 * observed-field count to ViewDataBinding, and from the views it is handed it keeps only the outer
 * LinearLayout. The other ten views arrive by position and are dropped.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of activity_balance_request, a screen of
 * the larger app. RequestBalanceBindingImpl passes the root (slot 0) first, then its ten views by
 * position; only the root is kept, since the subclass clears its tag.
 */
public abstract class RequestBalanceBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor, and readable by the subclass from then on.
     */
    public final LinearLayout rootLayout;

    /**
     * rootLayout must come before the ten other views. Passing them in another order builds only
     * where the types happen to line up, and then wires rootLayout to the wrong view.
     */
    protected RequestBalanceBinding(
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
        Spinner spRequestBalanceType,
        EditText txtBankDetails,
        TextView txtRequestTo
    ) {
        super(bindingComponent, root, localFieldCount);
        // Stores the rootLayout argument, not the View root passed to the base. The two are
        // separate parameters.
        this.rootLayout = rootLayout;
    }
}
