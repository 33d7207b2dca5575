package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of RechargeFormBinding with the required methods.
 */
public class RechargeFormBindingImpl extends RechargeFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are set here. Slot 0 is the root, which is why the array size is 7.
        sViewsWithIds.put(R.id.editLandlineNumber, 1);
        sViewsWithIds.put(R.id.spOperator, 2);
        sViewsWithIds.put(R.id.editAmonut, 3);
        sViewsWithIds.put(R.id.editTransactionPin, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnPay, 6);
    }

    /**
     * Starts with all bits set, so the binding reads as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Constructor for the binding implementation.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     */
    public RechargeFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     * @param bindings Object bindings
     */
    private RechargeFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position: slot 5 (btnClear) becomes clearButton and slot 6
        // (btnPay) becomes payButton. Swapping two same-typed casts compiles but mixes up the
        // views.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (Spinner) bindings[2]
            );

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping. setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, so executeBindings runs after construction.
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
