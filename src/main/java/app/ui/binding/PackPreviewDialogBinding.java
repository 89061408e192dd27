/*
 * Binds the pack preview dialog layout. Four ids are mapped to array slots, mapBindings fills a
 * 5-element array from the root, and the slots are cast into the base binding's fields. There are
 * no variables, so the only binding state is the dirty flag, which creation and invalidateAll set
 * and executeBindings clears.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garberel.eleven.R;

public class PackPreviewDialogBinding extends PackPreviewDialogBaseBinding {
    /**
     * Slots follow layout order: title 1, close 2, list 3, unlock button 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogPackPreviewTitle, 1);
        sViewsWithIds.put(R.id.dialogPackPreviewClose, 2);
        sViewsWithIds.put(R.id.dialogPackPreviewRecyclerView, 3);
        sViewsWithIds.put(R.id.dialogPackPreviewUnlockButton, 4);
    }

    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public PackPreviewDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private PackPreviewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes close, list, title and unlock, so the slots are read as 2, 3,
        // 1, 4 rather than in table order.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (AppCompatButton) bindings[4]);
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
            // There is nothing to apply, so running the bindings only marks them as done.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
