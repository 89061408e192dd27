/*
 * Binds the jersey pager item variant whose root is a LinearLayout. It uses the same five image
 * ids as JerseyPagerBinding, so the two classes differ only in the root type, and each must be
 * used with its matching layout. mapBindings fills a 6-slot array and the images are passed to the
 * base class in slot order. The dirty flag is set to 1 on construction and cleared by
 * executeBindings, which binds nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class JerseyPagerLinearBinding extends JerseyPagerLinearBaseBinding {
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.itemJerseyPagerImage1, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemJerseyPagerImage2, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemJerseyPagerImage3, 3);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemJerseyPagerImage4, 4);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemJerseyPagerImage5, 5);
    }
    public long dirtyFlags = -1L;
    /**
     * Root view from slot 0; a layout whose root is a ConstraintLayout would fail this cast.
     */
    public final android.widget.LinearLayout rootLayout;

    public JerseyPagerLinearBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 plus slots 1 to 5 for the images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private JerseyPagerLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root under the dataBinding key so
        // DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only resets the flag, because no values are bound to these views.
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
     * Marks the binding pending again and requests a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is rejected with false.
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
