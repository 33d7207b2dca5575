package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Binds the clearable history list. The root comes from slot 0 and is stored by
 * HistoryListBaseBinding.
 */
public class ClearHistoryBinding extends HistoryListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClearHistory, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.layoutNoDataFound, 3);
    }

    private long mDirtyFlags = -1L;

    public ClearHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClearHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Uses the inherited rootLayout, which the super call above set from bindings[0]. No field
        // of that name is declared here.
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
