/*
 * Holds public references to the views of a plan recharge form under names that differ from the
 * layout's ids: for example the btnLast10 parameter is kept as lastTenButton and
 * editTransactionPin as pinField. PlanRechargeBindingImpl looks the views up by index, casts them
 * and passes them in the constructor's parameter order.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanRechargeBinding extends ViewDataBinding {
    public final Button clearButton;
    public final Button lastTenButton;
    public final Button offerButton;
    public final Button rechargeButton;
    public final Button viewPlanButton;
    public final EditText amountField;
    public final EditText numberField;
    public final EditText pinField;
    public final ImageView phoneBookButton;
    public final LinearLayout planDescLayout;
    public final Spinner operatorSpinner;
    public final TextView planDescText;

    /**
     * Callers follow the parameter order, not the field order: layoutPlanDesc comes before phnBook
     * here, and PlanRechargeBindingImpl matches this by passing bindings[8] as the LinearLayout
     * and then bindings[2] as the ImageView.
     */
    protected PlanRechargeBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        Button btnClear,
        Button btnLast10,
        Button btnROffer,
        Button btnRecharge,
        Button btnViewPlan,
        EditText editAmount,
        EditText editNumber,
        EditText editTransactionPin,
        LinearLayout layoutPlanDesc,
        ImageView phnBook,
        Spinner spOperator,
        TextView txtPlanDesc)
        {
                super(bindingComponent,root,localFieldCount);
                // Each field takes the parameter for the same view under a different name, so
                // renaming one side means updating this assignment too.
                this.clearButton=btnClear;
                this.lastTenButton=btnLast10;
                this.offerButton=btnROffer;
                this.rechargeButton=btnRecharge;
                this.viewPlanButton=btnViewPlan;
                this.amountField=editAmount;
                this.numberField=editNumber;
                this.pinField=editTransactionPin;
                this.planDescLayout=layoutPlanDesc;
                this.phoneBookButton=phnBook;
                this.operatorSpinner=spOperator;
                this.planDescText=txtPlanDesc;
        }

    
}
