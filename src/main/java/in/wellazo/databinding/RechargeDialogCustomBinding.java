/*
 * Binds the recharge_dialog_custom layout with no variables and no observed fields. The binding
 * only records its root view, and every update hook does nothing.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the binding the data binding compiler writes for recharge_dialog_custom, a layout of the larger app:
 * just the constructor the mapper calls and the members every binding has. No screen of this part
 * reads its views.
 */
public class RechargeDialogCustomBinding extends ViewDataBinding {

    /**
     * A local field count of 0 means the base never tracks an observable. setRootTag stores this
     * binding on the root, so DataBindingUtil can look it up from that view.
     */
    public RechargeDialogCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, which reports the variable as not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
