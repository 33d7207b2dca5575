package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Binds the date range report layout: four id-mapped views, plus the root at slot 0.
 */
public class DateRangeReportBinding extends RecyclerListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.btnShow, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }

    private long mDirtyFlags = -1L;

    public DateRangeReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot (4) plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DateRangeReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This class declares no rootLayout field, so this is the inherited one. The base
        // constructor must have set it from bindings[0].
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
