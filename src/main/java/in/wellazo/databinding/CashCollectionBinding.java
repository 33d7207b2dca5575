/*
 * Binds the cash collection layout: member id, member name and balances, amount and its wording, a
 * remark and a collect button. The public constructor collects ten slots with mapBindings(). The
 * private one passes all ten, root included, to CashCollectionBaseBinding and marks the binding
 * dirty. mDirtyFlags is the only state, since there are no variables or observed fields.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

public class CashCollectionBinding extends CashCollectionBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 9; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editMemberId, 1);
        sViewsWithIds.put(R.id.txtMemberName, 2);
        sViewsWithIds.put(R.id.txtMemberRechargeBalance, 3);
        sViewsWithIds.put(R.id.txtMemberDMTBalance, 4);
        sViewsWithIds.put(R.id.txtMemberOSAmount, 5);
        sViewsWithIds.put(R.id.editAmount, 6);
        sViewsWithIds.put(R.id.txtCashCollectedAmountInWords, 7);
        sViewsWithIds.put(R.id.editRemark, 8);
        sViewsWithIds.put(R.id.btnCollectCash, 9);
    }

    private long mDirtyFlags = -1L;

    public CashCollectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CashCollectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as the first view argument, so the root lands in the inherited rootLayout
        // field. The rest follow the base parameter order; for example, slot 9, the collect
        // button, comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Relies on the base constructor having set rootLayout from slot 0; clears the tag
        // mapBindings() read, then attaches this binding to the root.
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
     * Moves the flag to 1 (from -1 on the constructor's call), then requests a rebind outside the
     * lock.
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
