package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of RequestPaymentBinding with the required methods.
 */
public class RequestPaymentBindingImpl extends RequestPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array returned by mapBindings. Slot 0 is kept for the root,
        // giving 11 slots in all.
        sViewsWithIds.put(R.id.txtRequestTo, 1);
        sViewsWithIds.put(R.id.editAmonut, 2);
        sViewsWithIds.put(R.id.spRequestBalanceType, 3);
        sViewsWithIds.put(R.id.spPayMode, 4);
        sViewsWithIds.put(R.id.editBankName, 5);
        sViewsWithIds.put(R.id.layoutBankDetails, 6);
        sViewsWithIds.put(R.id.txtBankDetails, 7);
        sViewsWithIds.put(R.id.editUTRNumber, 8);
        sViewsWithIds.put(R.id.editRemark, 9);
        sViewsWithIds.put(R.id.btnRequest, 10);
    }

    /**
     * Every bit is set initially, so hasPendingBindings returns true before the first pass.
     */
    private long dirtyFlags = -1L;

    /**
     * Tells if the binding have been invalidated or not.
     *
     * @return <code>true</code> if an update is pending or <code>false</code>
     * otherwise.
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
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // Writes are locked because updates to a long are not atomic across threads in Java.
        synchronized (this) {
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

    public RequestPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RequestPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: slot 10 to btnRequest, slot 1 to txtRequestTo, and
        // slot 5, cast to Spinner, to editBankName.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[10]
            , (EditText) bindings[2]
            , (Spinner) bindings[5]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[6]
            , (Spinner) bindings[4]
            , (Spinner) bindings[3]
            , (EditText) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass. requestRebind is called after the lock is released.
        invalidateAll();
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
