/*
 * Binds the create-team form layout. Nine view ids map to slots 1 to 9,
 * ViewDataBinding.mapBindings fills a 10-slot array, and the cast views go to the FormBaseBinding
 * constructor. The root ConstraintLayout from slot 0 is kept in rootLayout here. The constructor
 * sets dirtyFlags to 1 and requests a rebind, executeBindings resets it to 0, and no variables or
 * observable fields are bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class CreateTeamBinding extends FormBaseBinding {
    /**
     * Slot 0 is not listed here because the constructor reads the root from it.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTopTitle, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamNameTitle, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamNameEdittext, 3);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamTagTitle, 4);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamTagEdittext, 5);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamSizeTitle, 6);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamTeamSizeEdittext, 7);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamSave, 8);
        VIEW_IDS.put(com.garberel.eleven.R.id.createTeamProgressBar, 9);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateTeamBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root at 0 plus ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private CreateTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBaseBinding's parameter order. The progress bar from slot 9 comes
        // first, then the save button from slot 8, then each edit text before its title, and
        // finally the top title from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The cast means the layout's root must be a ConstraintLayout, or construction fails with
        // a ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root under the dataBinding key after the plain tag above is
        // cleared.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound, so a pass only clears the pending flag.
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
     * Sets the flag back to 1 and requests a pass, so hasPendingBindings reports true until that
     * pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variable ids are accepted; the call always returns false.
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
