/*
 * Base binding for a menu layout. Its constructor takes eleven text views by position and keeps
 * none of them, forwarding only the component, the root and the local field count to
 * ViewDataBinding.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the data binding compiler's base class of fragment_super_distributor, a menu of
 * the larger app. DashboardMenuBinding passes its eleven entries by position, in the order of
 * their ids; no screen of this part reads them, so none is kept.
 */
public abstract class DashboardMenuBaseBinding extends ViewDataBinding {

    /**
     * All eleven parameters are TextViews and none is stored, so their order has no effect here.
     */
    protected DashboardMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAccountStatement
        , android.widget.TextView btnBalanceReport
        , android.widget.TextView btnBalanceRequest
        , android.widget.TextView btnBalanceReverseRequest
        , android.widget.TextView btnBalanceReverseRequestReport
        , android.widget.TextView btnCashCollection
        , android.widget.TextView btnCashCollectionReport
        , android.widget.TextView btnCommiStructure
        , android.widget.TextView btnDownlineList
        , android.widget.TextView btnSearchNumber
        , android.widget.TextView btnStockReport
    ) {
        // This class exposes no menu entry, so a subclass that needs one must hold its own
        // reference.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
