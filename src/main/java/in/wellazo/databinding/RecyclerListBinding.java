package in.wellazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for a list layout.
 * <p>
 * This class holds references to the views of the list layout for easy access.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    
    /**
     * Recycler view for displaying list items
     */
    public final RecyclerView itemsList;
    
    /**
     * Title text view
     */
    public final TextView titleText;
    
    /**
     * Action button
     */
    public final Button actionButton;
    
    /**
     * Footer text view
     */
    public final TextView footerText;
    
    /**
     * Main layout container
     */
    public final LinearLayout rootLayout;
    
    /**
     * Constructor for binding.
     * 
     * @param bindingComponent Reference to parent binding component
     * @param view The inflated view
     * @param localFieldCount Number of local fields
     * @param rootLayout Root linear layout
     * @param actionButton Action button view
     * @param itemsList Recycler view for list items
     * @param titleText Title text view
     * @param footerText Footer text view
     */
    protected RecyclerListBinding(Object bindingComponent, 
                                View view, 
                                int localFieldCount,
                                LinearLayout rootLayout,
                                Button actionButton,
                                RecyclerView itemsList,
                                TextView titleText,
                                TextView footerText) {
        // Must run before the fields are set. The base class stores the root view passed as view.
        super(bindingComponent, view, localFieldCount);
        // Parameters come as rootLayout, actionButton, itemsList, titleText, footerText, which is
        // not the field declaration order. Callers pass by position, and the two TextViews can be
        // swapped without a compile error.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.footerText = footerText;
    }
}
