/*
 * Maps a report screen's views into public final fields: two text views, a spinner, a button, two
 * LinearLayouts and a RecyclerView. A static table gives each id a slot for
 * ViewDataBinding.mapBindings, and the private constructor casts the returned array slot by slot.
 * A single dirty flag, set by invalidateAll and cleared by executeBindings, tracks whether a
 * rebind is pending.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Stand-in for the binding the data binding compiler writes for activity_bal_rev_req_report:
 * the views BalReverseRequestReportActivity reads, under its names. Seven ids fill slots 1 to 7,
 * with the root LinearLayout at slot 0.
 */
public class BalRevReqReportBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves only the ids below
     * and the root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot is its index in the array that mapBindings returns. A view whose id is
        // missing from this table is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.spStatus, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
        sViewsWithIds.put(R.id.layoutReport, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.layoutNoDataFound, 7);
    }

    public final android.widget.TextView fromDateText;
    public final android.widget.TextView toDateText;
    public final android.widget.Spinner statusSpinner;
    public final android.widget.Button btnSearch;
    public final android.widget.LinearLayout reportLayout;
    public final androidx.recyclerview.widget.RecyclerView reportList;
    public final android.widget.LinearLayout noDataLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1 and
     * the first executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public BalRevReqReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: seven ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BalRevReqReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the type of the view under that id, or construction throws
        // ClassCastException. A slot with no matching view stays null.
        this.fromDateText = (android.widget.TextView) bindings[1];
        this.toDateText = (android.widget.TextView) bindings[2];
        this.statusSpinner = (android.widget.Spinner) bindings[3];
        this.btnSearch = (android.widget.Button) bindings[4];
        this.reportLayout = (android.widget.LinearLayout) bindings[5];
        this.reportList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.noDataLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the view in slot 0 before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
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
        // Called after the lock is released, so the flag is already set when a scheduled
        // executeBindings reads it.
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
