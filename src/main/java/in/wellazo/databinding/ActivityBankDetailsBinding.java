/*
 * Binds the bank details layout, which shows two sets of account number, bank, branch, account
 * type and IFSC text views. The public constructor collects twelve slots through mapBindings().
 * The private one hands eleven of them to BankDetailsBaseBinding, keeps slot 0 as the root
 * LinearLayout and marks the binding dirty. With no variables or observed fields, the dirty flag
 * only records whether a rebind is pending.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

public class ActivityBankDetailsBinding extends BankDetailsBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 hold the first account's views and slots 7 to 11 the second's; slot 1 is the
     * logo image.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLoginLogo, 1);
        sViewsWithIds.put(R.id.txtAccountNo1, 2);
        sViewsWithIds.put(R.id.txtBankName1, 3);
        sViewsWithIds.put(R.id.txtBranchName1, 4);
        sViewsWithIds.put(R.id.txtAccountType1, 5);
        sViewsWithIds.put(R.id.txtIFSCode1, 6);
        sViewsWithIds.put(R.id.txtAccountNo2, 7);
        sViewsWithIds.put(R.id.txtBankName2, 8);
        sViewsWithIds.put(R.id.txtBranchName2, 9);
        sViewsWithIds.put(R.id.txtAccountType2, 10);
        sViewsWithIds.put(R.id.txtIFSCode2, 11);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ActivityBankDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 covers the root in slot 0 plus the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 7, the
        // second account number, goes third, right after slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag and stores this binding on the root, then raises the dirty
        // flag.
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
     * The flag is set under the lock, and requestRebind() runs after the lock is released.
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
