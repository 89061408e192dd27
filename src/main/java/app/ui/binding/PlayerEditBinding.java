/*
 * Binds the player edit layout. Twelve ids get slots 1 to 12 in layout order, mapBindings fills a
 * 13-element array with the root at slot 0, and the private constructor reorders those slots into
 * the base constructor's parameter order. With no variables or observed fields, the binding's
 * state is one dirty flag: the constructor and invalidateAll set it, executeBindings clears it,
 * and hasPendingBindings reports whether a pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garberel.eleven.R;

public class PlayerEditBinding extends PlayerEditBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerEditJersey, 1);
        sViewsWithIds.put(R.id.playerEditPlayerName, 2);
        sViewsWithIds.put(R.id.playerEditPlayerSubname, 3);
        sViewsWithIds.put(R.id.playerEditJerseyNumber, 4);
        sViewsWithIds.put(R.id.playerEditCaptainText, 5);
        sViewsWithIds.put(R.id.playerEditCaptain, 6);
        sViewsWithIds.put(R.id.playerEditCustomShirt, 7);
        sViewsWithIds.put(R.id.playerEditCustomShirtLayout, 8);
        sViewsWithIds.put(R.id.playerEditViewPager, 9);
        sViewsWithIds.put(R.id.playerEditTabLayout, 10);
        sViewsWithIds.put(R.id.playerEditProgressBar, 11);
        sViewsWithIds.put(R.id.playerEditSave, 12);
    }

    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public PlayerEditBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve ids in the table, so the highest slot, 12, is the last
        // element of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private PlayerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base: for example the checkbox is slot 6 and the save
        // button slot 12, while the jersey image, slot 1, is the fifth view passed.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[6],
                (TextView) bindings[5],
                (Button) bindings[7],
                (ConstraintLayout) bindings[8],
                (ImageView) bindings[1],
                (EditText) bindings[4],
                (EditText) bindings[2],
                (EditText) bindings[3],
                (ProgressBar) bindings[11],
                (Button) bindings[12],
                (TabLayout) bindings[10],
                (ViewPager2) bindings[9]);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // This keyed tag lets the library map the root view back to this binding.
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
