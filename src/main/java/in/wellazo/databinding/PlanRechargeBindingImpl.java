package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of PlanRechargeBinding with the required methods.
 */
public class PlanRechargeBindingImpl extends PlanRechargeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve ids fill slots 1 to 12. Slot 0 is the root, so mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.editNumber, 1);
        sViewsWithIds.put(R.id.phnBook, 2);
        sViewsWithIds.put(R.id.spOperator, 3);
        sViewsWithIds.put(R.id.btnViewPlan, 4);
        sViewsWithIds.put(R.id.editAmonut, 5);
        sViewsWithIds.put(R.id.btnROffer, 6);
        sViewsWithIds.put(R.id.editTransactionPin, 7);
        sViewsWithIds.put(R.id.layoutPlanDesc, 8);
        sViewsWithIds.put(R.id.txtPlanDesc, 9);
        sViewsWithIds.put(R.id.btnRecharge, 10);
        sViewsWithIds.put(R.id.btnClear, 11);
        sViewsWithIds.put(R.id.btnLast10, 12);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Constructor for the binding implementation.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     */
    public PlanRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     * @param bindings Object bindings
     */
    private PlanRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow the PlanRechargeBinding parameters, not its field order, so slot 8
        // (LinearLayout) comes before slot 2 (ImageView). A mismatched cast throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[6]
            , (Button) bindings[10]
            , (Button) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[2]
            
            , (Spinner) bindings[3]
            , (TextView) bindings[9]
            );
        this.rootLayout= (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and then this binding is recorded on the
        // root.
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
            // The lock guards the long flag, whose writes Java does not make atomic. The rebind is
            // requested after the lock is released.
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
