/*
 * Binds the rating dialog layout. The id table assigns slots 1 to 6, mapBindings fills a 7-element
 * array from the root, and the private constructor hands those views to the base binding before
 * tagging the root with this binding. No variables are accepted and no fields are observed, so
 * executeBindings only clears the dirty flag that the constructor and invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garberel.eleven.R;

public class DialogRateUsBinding extends DialogRateUsBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogRateUsClose, 1);
        sViewsWithIds.put(R.id.dialogRateUsStars, 2);
        sViewsWithIds.put(R.id.dialogRateUsTitle, 3);
        sViewsWithIds.put(R.id.dialogRateUsMessage, 4);
        sViewsWithIds.put(R.id.dialogRateUsButton, 5);
        sViewsWithIds.put(R.id.dialogRateUsNeverShow, 6);
    }

    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public DialogRateUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private DialogRateUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id table because the base constructor takes its
        // views alphabetically: bindings[5] is the button, bindings[1] the close icon, bindings[4]
        // the message, bindings[6] the never-show text, bindings[2] the stars and bindings[3] the
        // title.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[5],
                (ImageButton) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[3]);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the library this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
