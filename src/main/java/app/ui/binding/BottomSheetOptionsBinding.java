/*
 * Binds the options bottom sheet layout. A static table maps each view id to an array slot, the
 * public constructor has the data binding library fill that array from the root, and the private
 * constructor casts the slots into the base binding's fields. There are no variables or observed
 * fields, so all binding state is one dirty flag. The constructor and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class BottomSheetOptionsBinding extends BottomSheetOptionsBaseBinding {
    /**
     * Slot table for mapBindings; slot 0 is the root itself, so the ids here start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetBar, 1);
        sViewsWithIds.put(R.id.bottomSheetClose, 2);
        sViewsWithIds.put(R.id.bottomSheetOption1, 3);
        sViewsWithIds.put(R.id.bottomSheetOption2, 4);
        sViewsWithIds.put(R.id.bottomSheetOption3, 5);
        sViewsWithIds.put(R.id.bottomSheetOption4, 6);
        sViewsWithIds.put(R.id.bottomSheetOption5, 7);
    }

    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public BottomSheetOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 covers the root plus the seven ids in the table; for example
        // bottomSheetClose is read back from bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private BottomSheetOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageButton) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7]);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root under the dataBinding key, which is where the library
        // looks when it maps a view back to its binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
