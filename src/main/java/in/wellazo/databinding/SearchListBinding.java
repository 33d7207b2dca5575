/*
 * Base binding for a search list form with a date range, a type spinner and a result list; its
 * constructor passes the binding component, root view and local field count on to ViewDataBinding.
 */
package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    protected SearchListBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout LaySpinner,
        Button btnShow,
        TextView editSearch,
        ImageView imgDataNotFound,
        LinearLayout layoutListView,
        RecyclerView listView,
        Spinner spType,
        TextView txtFromDate,
        TextView txtToDate)
        { 
        super(bindingComponent,root,localFieldCount);
    }
}
