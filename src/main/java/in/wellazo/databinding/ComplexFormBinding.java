package in.wellazo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for a form layout.
 * <p>
 * This class holds references to the views of the layout for easy access.
 */
public abstract class ComplexFormBinding extends ViewDataBinding {
    
    /**
     * Submit button
     */
    public final Button submitButton;
    
    /**
     * Name input field
     */
    public final EditText nameField;
    
    /**
     * Mobile number input field
     */
    public final EditText mobileField;
    
    /**
     * Email input field
     */
    public final EditText emailField;
    
    /**
     * Password input field
     */
    public final EditText passwordField;
    
    /**
     * Confirmation field
     */
    public final EditText confirmField;
    
    /**
     * Suggestion input with auto-complete
     */
    public final AutoCompleteTextView suggestionField;
    
    /**
     * Remark/notes input field
     */
    public final EditText remarkField;
    
    /**
     * Main content layout
     */
    public final LinearLayout contentLayout;
    
    /**
     * Category selection spinner
     */
    public final Spinner categorySpinner;
    
    /**
     * Title text view
     */
    public final TextView titleText;
    
    /**
     * Subtitle text view
     */
    public final TextView subtitleText;
    
    /**
     * Label text view
     */
    public final TextView labelText;
    
    /**
     * Value text view
     */
    public final TextView valueText;
    
    /**
     * Status text view
     */
    public final TextView statusText;
    
    /**
     * Detail text view
     */
    public final TextView detailText;
    
    /**
     * Summary text view
     */
    public final TextView summaryText;
    
    /**
     * Total amount text view
     */
    public final TextView totalText;
    
    /**
     * Footer text view
     */
    public final TextView footerText;
    
    /**
     * Hint text view
     */
    public final TextView hintText;
    
    /**
     * Divider view
     */
    public final View dividerView;
    
    /**
     * Constructor for binding.
     */
    protected ComplexFormBinding(Object bindingComponent,
                              View view,
                              int localFieldCount,
                              Button submitButton,
                              EditText nameField,
                              EditText mobileField,
                              EditText emailField,
                              EditText passwordField,
                              EditText confirmField,
                              AutoCompleteTextView suggestionField,
                              EditText extraField,
                              EditText remarkField,
                              ImageView iconImage,
                              LinearLayout footerLayout,
                              LinearLayout contentLayout,
                              RecyclerView list,
                              Spinner categorySpinner,
                              TextView titleText,
                              TextView subtitleText,
                              TextView labelText,
                              TextView valueText,
                              TextView statusText,
                              TextView detailText,
                              TextView summaryText,
                              TextView totalText,
                              TextView footerText,
                              TextView hintText,
                              View dividerView) {
        // Must come first. The base class keeps the root view and sizes its observer slots from
        // localFieldCount.
        super(bindingComponent, view, localFieldCount);
        // Each field is final and set exactly once here. A null argument stays null, so readers
        // cannot assume a view exists unless the subclass supplies one.
        this.submitButton = submitButton;
        // The EditText parameters all share one type, so nameField through confirmField are told
        // apart only by position.
        this.nameField = nameField;
        this.mobileField = mobileField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.suggestionField = suggestionField;
        this.remarkField = remarkField;
        this.contentLayout = contentLayout;
        this.categorySpinner = categorySpinner;
        // Arguments are matched by position, and ten TextViews come in a row. Swapping any two,
        // such as titleText and subtitleText, compiles and runs but shows content in the wrong
        // view.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.footerText = footerText;
        this.hintText = hintText;
        // dividerView is typed as plain View, so any view may be passed for it.
        this.dividerView = dividerView;
    }
}
