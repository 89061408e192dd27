/*
 * Binds the list bottom sheet layout. mapBindings fills an array from the id table, and the
 * private constructor casts slots 1 to 3 into the base fields and slot 0 to the root. One dirty
 * flag tracks whether executeBindings still has to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberel.eleven.R;

public class BottomSheetRecyclerBinding extends BottomSheetRecyclerBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetBar, 1);
        sViewsWithIds.put(R.id.bottomSheetClose, 2);
        sViewsWithIds.put(R.id.bottomSheetRecyclerView, 3);
    }

    public final LinearLayout rootView;
    /**
     * Starts at -1 from the initializer, but the constructor sets it to 1 before it returns; 0
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root slot plus three ids, so bottomSheetRecyclerView is read from
        // bindings[3].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private BottomSheetRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageButton) bindings[2],
                (RecyclerView) bindings[3]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule a binding pass; until executeBindings clears the flag,
        // hasPendingBindings returns true.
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
