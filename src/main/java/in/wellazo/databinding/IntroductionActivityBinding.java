/*
 * Maps a screen's ViewPager, a LinearLayout and a Button into public final fields. A static table
 * assigns each id a slot for ViewDataBinding.mapBindings, and the private constructor casts those
 * slots and tags the root. A single dirty flag, set by invalidateAll and cleared by
 * executeBindings, tracks whether a rebind is pending.
 */
package in.wellazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.wellazo.R;

/**
 * Stand-in for the binding the data binding compiler writes for activity_introduction: the slide
 * pager, the row of dots and the login button, under the names IntroductionActivity reads. Three
 * ids fill slots 1 to 3, with the root LinearLayout at slot 0.
 */
public class IntroductionActivityBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are mapped.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings returns and must stay below the count of 4
        // passed to it; slot 0 is taken by the root.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.layoutDots, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
    }

    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.LinearLayout dotsLayout;
    public final android.widget.Button loginButton;

    /**
     * The value -1 reads as dirty until the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public IntroductionActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: three ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntroductionActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A cast throws ClassCastException when the view under an id has another type. A slot with
        // no matching view stays null.
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.dotsLayout = (android.widget.LinearLayout) bindings[2];
        this.loginButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the view in slot 0 before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Resets the dirty flags; this layout has no expressions to bind.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings take, so a
        // reader on another thread sees the change.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
