package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of ReportMenuBinding with the required methods.
 */
public class ReportMenuBindingImpl extends ReportMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13. Slot 0 is the root, giving the 14 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.btnStockRequest, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequestReport, 4);
        sViewsWithIds.put(R.id.btnAccountStatement, 5);
        sViewsWithIds.put(R.id.btnCommiStructure, 6);
        sViewsWithIds.put(R.id.btnDayReport, 7);
        sViewsWithIds.put(R.id.btnComplaint, 8);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 9);
        sViewsWithIds.put(R.id.btnMoneyTransferReport, 10);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 11);
        sViewsWithIds.put(R.id.btnViewCompliant, 12);
        sViewsWithIds.put(R.id.btnSalesSummaryReport, 13);
    }

    /**
     * All bits are set initially, so a pass is pending from construction.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Constructor for the binding implementation.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     */
    public ReportMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     * @param bindings Object bindings
     */
    private ReportMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All thirteen arguments are TextViews, so only position tells them apart: slot 5
        // (btnAccountStatement) goes first and slot 12 (btnViewCompliant) last. A swap compiles
        // and runs but wires up the wrong menu entry.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done. setRootTag then links this binding
        // to the root view.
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
            // Locked because a long write is not atomic across threads. The rebind is requested
            // outside the lock.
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
