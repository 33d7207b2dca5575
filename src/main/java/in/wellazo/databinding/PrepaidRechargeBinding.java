/*
 * Binds the prepaid recharge layout: mobile, dish and datacard tab icons, balance and earning
 * texts, number, operator and amount fields, clear and recharge buttons, and a swipe-refresh list.
 * The public constructor gathers 16 slots through mapBindings(). The private one hands 15 views to
 * RechargeBaseBinding, keeps slot 0 as the root LinearLayout and invalidates. Nothing is bound by
 * expression, so mDirtyFlags only marks whether a rebind is pending.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

public class PrepaidRechargeBinding extends RechargeBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids occupy slots 1 to 15, with slot 0 being the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabMobile, 1);
        sViewsWithIds.put(R.id.tabDish, 2);
        sViewsWithIds.put(R.id.tabDatacard, 3);
        sViewsWithIds.put(R.id.txtBalance, 4);
        sViewsWithIds.put(R.id.txtWalletBalance, 5);
        sViewsWithIds.put(R.id.txtRechargeWallet, 6);
        sViewsWithIds.put(R.id.txtEarning, 7);
        sViewsWithIds.put(R.id.editNumber, 8);
        sViewsWithIds.put(R.id.phnBook, 9);
        sViewsWithIds.put(R.id.edtOperator, 10);
        sViewsWithIds.put(R.id.editAmonut, 11);
        sViewsWithIds.put(R.id.btnClear, 12);
        sViewsWithIds.put(R.id.btnRecharge, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
        sViewsWithIds.put(R.id.listViewInPrepaid, 15);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public PrepaidRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the fifteen ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PrepaidRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows RechargeBaseBinding's parameters: slots 12 and 13 (the clear and
        // recharge buttons) come first, then the amount in slot 11, the number in slot 8 and the
        // operator in slot 10. The three tab icons go in reverse slot order: 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The super call does not receive slot 0, so the root is kept in this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view before the first invalidateAll().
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
     * Sets the flag to 1 under the lock, replacing the initial -1, and requests a rebind after the
     * lock is released.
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
