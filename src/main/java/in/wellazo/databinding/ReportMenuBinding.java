/*
 * Base for the binding of the retailer report menu. A subclass passes thirteen menu TextViews, and
 * this class forwards only the binding component, the root and the observed-field count to
 * ViewDataBinding.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of fragment_retailer, a menu of the larger
 * app. ReportMenuBindingImpl passes its thirteen entries by position, in the order of their ids;
 * no screen of this part reads them, so none is kept.
 */
public abstract class ReportMenuBinding extends ViewDataBinding {
    /**
     * Each TextView argument is received and then dropped. Exposing one later means adding a final
     * field and assigning it here, and the parameter order must still match the subclass's call.
     */
    protected ReportMenuBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView btnAccountStatement,
        TextView btnBalanceReport,
        TextView btnBalanceRequestReport,
        TextView btnBalanceReverseRequestReport,
        TextView btnCashCollectionReport,
        TextView btnCommiStructure,
        TextView btnComplaint,
        TextView btnDayReport,
        TextView btnMoneyTransferReport,
        TextView btnSalesSummaryReport,
        TextView btnSearchNumber,
        TextView btnStockRequest,
        TextView btnViewCompliant) {
        super(bindingComponent, root, localFieldCount);
    }
}
