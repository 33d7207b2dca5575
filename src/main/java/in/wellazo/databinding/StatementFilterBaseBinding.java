/*
 * Abstract ViewDataBinding base for a statement screen with date fields, a type spinner and a
 * list, exposing the root view as a field.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatementFilterBaseBinding extends ViewDataBinding {

    /**
     * Set from the fourth view argument; TransferStatementBinding passes slot 0 there and then
     * clears its tag.
     */
    public final android.widget.LinearLayout rootLayout;

    protected StatementFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout receiveTextLayout
        , android.widget.LinearLayout senderTextLayout
        , android.widget.LinearLayout spinnerLayout
        , android.widget.LinearLayout rootLayout
        , android.widget.Button showButton
        , android.widget.LinearLayout dateFieldBackground
        , androidx.recyclerview.widget.RecyclerView txtListView
        , android.widget.Spinner typeSpinner
        , android.widget.TextView txtFromDate
        , android.widget.TextView txtToDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
