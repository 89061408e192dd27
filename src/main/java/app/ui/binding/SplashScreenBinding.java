/*
 * Binds the splash-screen layout. The logo and progress bar ids map to slots 1 and 2, mapBindings
 * fills a 3-slot array, and the two views are passed to SplashScreenBaseBinding. The root
 * ConstraintLayout from slot 0 is kept here. As in the other bindings, the flag starts pending and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class SplashScreenBinding extends SplashScreenBaseBinding {
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.splashScreenLogo, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.splashScreenProgressBar, 2);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root at 0, the logo at 1 and the progress bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The cast requires the splash layout's root to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * A pass has nothing to bind and only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding pending again and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always returns false, since there are no variables.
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
