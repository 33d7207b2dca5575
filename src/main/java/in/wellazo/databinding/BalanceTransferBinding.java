/*
 * Binds the balance transfer form: sender and receiver balances, member id, amount and
 * confirmation, transaction pin, remarks, cash collection fields, a transfer button and a
 * searchable list. The public constructor gathers 26 slots through mapBindings(). The private one
 * passes 25 views of mixed types to ComplexFormBinding and keeps slot 0 as the root LinearLayout.
 * Nothing is bound by expression, so the only state is mDirtyFlags, set to 1 by invalidateAll()
 * and cleared by executeBindings().
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

public class BalanceTransferBinding extends ComplexFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot; the ids use slots 1 to 25 and slot 0 is the root, so a new id
     * needs slot 26 and a larger count in mapBindings().
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spType, 1);
        sViewsWithIds.put(R.id.txtSenderName, 2);
        sViewsWithIds.put(R.id.txtSenderOpeningBalance, 3);
        sViewsWithIds.put(R.id.editMemberId, 4);
        sViewsWithIds.put(R.id.layoutViewBalance, 5);
        sViewsWithIds.put(R.id.txtCurrentBalance, 6);
        sViewsWithIds.put(R.id.txtDMRBalance, 7);
        sViewsWithIds.put(R.id.viewBalance, 8);
        sViewsWithIds.put(R.id.txtReceiverName, 9);
        sViewsWithIds.put(R.id.txtReceiverOpeningBalance, 10);
        sViewsWithIds.put(R.id.txtReceiverOSAmount, 11);
        sViewsWithIds.put(R.id.editAmount, 12);
        sViewsWithIds.put(R.id.txtBalanceTxAmountInWords, 13);
        sViewsWithIds.put(R.id.editTransactionPin, 14);
        sViewsWithIds.put(R.id.editConfirmAmount, 15);
        sViewsWithIds.put(R.id.txtSenderClosingBalance, 16);
        sViewsWithIds.put(R.id.editBalanceTxRemark, 17);
        sViewsWithIds.put(R.id.editCashCollectedAmount, 18);
        sViewsWithIds.put(R.id.txtCashCollectedAmountInWords, 19);
        sViewsWithIds.put(R.id.editCashCollectionRemark, 20);
        sViewsWithIds.put(R.id.btnTransfer, 21);
        sViewsWithIds.put(R.id.imgDataNotFound, 22);
        sViewsWithIds.put(R.id.layoutDownLineSearch, 23);
        sViewsWithIds.put(R.id.editSearch, 24);
        sViewsWithIds.put(R.id.listView, 25);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports a pending rebind until executeBindings() first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0 is kept in this field because the super call does not receive slot
     * 0.
     */
    private final android.widget.LinearLayout rootLayout;

    public BalanceTransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 26 slots is the 25 ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BalanceTransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type: slot 4 is an AutoCompleteTextView, slot 25
        // a RecyclerView, slot 1 a Spinner and slot 8 a plain View, and a mismatch throws
        // ClassCastException during construction. The order follows ComplexFormBinding's
        // parameters, starting with the button in slot 21.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings() matched to put the root in slot 0.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, then invalidateAll() moves the flag from -1 to 1
        // and asks for the first rebind.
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
            // Both -1 and 1 count as pending; only executeBindings() brings the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag while holding the lock, then calls requestRebind() after releasing it, so
     * requestRebind() never runs under this monitor.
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
