package in.wellazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Implementation of LoginBinding with the required methods.
 */
public class LoginBindingImpl extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty ids fill slots 1 to 20. Slot 0 is the root, so 21 slots are requested.
        sViewsWithIds.put(R.id.txtWelcome, 1);
        sViewsWithIds.put(R.id.imgLoginLogo, 2);
        sViewsWithIds.put(R.id.txtLogin, 3);
        sViewsWithIds.put(R.id.layoutUsernamePassword, 4);
        sViewsWithIds.put(R.id.editUserName, 5);
        sViewsWithIds.put(R.id.editPassword, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.txtForgotPass, 9);
        sViewsWithIds.put(R.id.btnSignIn, 10);
        sViewsWithIds.put(R.id.layoutCreateAppPin, 11);
        sViewsWithIds.put(R.id.editNewAppPin, 12);
        sViewsWithIds.put(R.id.editConfirmNewAppPin, 13);
        sViewsWithIds.put(R.id.btnGenerateAppPin, 14);
        sViewsWithIds.put(R.id.layoutValidateAppPin, 15);
        sViewsWithIds.put(R.id.editEnterAppPin, 16);
        sViewsWithIds.put(R.id.btnValidateAppPin, 17);
        sViewsWithIds.put(R.id.lblLoginDifferent, 18);
        sViewsWithIds.put(R.id.lblTermsAndConditionsText, 19);
        sViewsWithIds.put(R.id.txtAndroidAppVerion, 20);
    }

    /**
     * Every bit is set at the start, so hasPendingBindings returns true until executeBindings
     * first clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Constructor for the binding implementation.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     */
    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent Parent binding component
     * @param root The view root
     * @param bindings Object bindings
     */
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the LoginBinding parameter order, not slot order: slot 14
        // (btnGenerateAppPin) comes first and slot 1 (txtWelcome) last. Five EditTexts and six
        // TextViews share types, so a swap compiles and only shows up as the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (ImageView) bindings[7]
            , (Button) bindings[10]
            , (Button) bindings[17]
            , (CheckBox) bindings[8]
            , (EditText) bindings[13]
            , (EditText) bindings[16]
            , (EditText) bindings[12]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping. setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, which clears the flags set just above.
        invalidateAll();
    }

    /**
     * Tells if the binding has pending changes.
     *
     * @return true if binding has pending changes.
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
     * Forces a rebind of all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked because writes to a long are not atomic across threads. The rebind request
            // follows outside the lock.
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
