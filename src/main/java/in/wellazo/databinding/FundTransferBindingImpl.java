package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of FundTransferBinding with the required methods.
 */
public class FundTransferBindingImpl extends FundTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9 and the root sits in slot 0, so 10 slots are requested.
        sViewsWithIds.put(R.id.txtSenderName, 1);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 2);
        sViewsWithIds.put(R.id.txtAccNumber, 3);
        sViewsWithIds.put(R.id.txtBankName, 4);
        sViewsWithIds.put(R.id.txtIFSCode, 5);
        sViewsWithIds.put(R.id.spAccountType, 6);
        sViewsWithIds.put(R.id.edtAmount, 7);
        sViewsWithIds.put(R.id.spTransType, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }

    /**
     * Starts with every bit set, so the binding is pending until its first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Constructor for the binding implementation.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     */
    public FundTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     * @param bindings Object bindings
     */
    private FundTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five TextViews are passed by position from slots 3, 4, 2, 5 and 1. Reordering them
        // compiles but hands the wrong view to each parameter.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (EditText) bindings[7]
            , (Spinner) bindings[6]
            , (Spinner) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // After mapping, the root's plain tag is cleared and this binding is recorded on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Tells if the binding has pending changes.
     *
     * @return true if binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a rebind of all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock protects the long flag, which Java does not update atomically.
            // requestRebind is called after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears all the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // This layout declares no variables; as the data binding compiler writes it, the call is
    // reported as handled.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // This layout observes no fields, so no change calls for a rebind.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
