package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Binds the dashboard menu. All eleven menu entries are TextView slots 1 to 11, with the root at
 * slot 0.
 */
public class DashboardMenuBinding extends DashboardMenuBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnStockReport, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequest, 4);
        sViewsWithIds.put(R.id.btnAccountStatement, 5);
        sViewsWithIds.put(R.id.btnCommiStructure, 6);
        sViewsWithIds.put(R.id.btnDownlineList, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 8);
        sViewsWithIds.put(R.id.btnBalanceReverseRequest, 9);
        sViewsWithIds.put(R.id.btnCashCollection, 10);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 11);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public DashboardMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: eleven menu ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DashboardMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot here is a TextView, so a swapped index still casts without error. Only the
        // argument order against the base constructor keeps each field on its own menu entry.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Resets the dirty flags; this layout has no expressions to bind.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to 1 under the lock. requestRebind() is called only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
