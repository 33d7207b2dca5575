/*
 * Abstract ViewDataBinding base for a number search layout; its constructor forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchNumberBaseBinding extends ViewDataBinding {

    protected SearchNumberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button searchButton
        , android.widget.Button clearButton
        , android.widget.EditText numberField
        , android.widget.EditText amount
        , android.widget.ImageView searchLayout
        , android.widget.ImageView listLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
