/*
 * Binds the account profile layout, whose views are fixed and carry no expressions. The public
 * constructor lets mapBindings() collect the views into a ten-slot array. The private one passes
 * nine of them to AccountProfileBaseBinding, keeps slot 0 as the root LinearLayout and calls
 * invalidateAll(). mDirtyFlags is the only state: -1 when built, 1 after invalidateAll(), and 0
 * once executeBindings() runs.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

public class AccountProfileBinding extends AccountProfileBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot index for each view id; slot 0 is reserved for the root, so the ids fill
     * slots 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLoginLogo, 1);
        sViewsWithIds.put(R.id.txtUName, 2);
        sViewsWithIds.put(R.id.txtMobile, 3);
        sViewsWithIds.put(R.id.txtRole, 4);
        sViewsWithIds.put(R.id.txtBalance, 5);
        sViewsWithIds.put(R.id.txtDMRBalance, 6);
        sViewsWithIds.put(R.id.txtOSAmount, 7);
        sViewsWithIds.put(R.id.txnPinSwitch, 8);
        sViewsWithIds.put(R.id.lblTxnSetting, 9);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public AccountProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 is the nine id slots plus the root; an index of 10 or more would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observable fields, which is why onFieldChange() can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings() used to find the root, then records this binding on the
        // root view.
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
     * The constructor's call moves the flag from -1 to 1 and asks for the first rebind, which is
     * made after the lock is released.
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
