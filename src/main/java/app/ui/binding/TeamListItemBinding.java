/*
 * Binds a team list row. Five view ids map to slots 1 to 5, mapBindings fills a 6-slot array, and
 * the cast views go to TeamListItemBaseBinding, with the root from slot 0 used as rootLayout. The
 * constructor marks the binding dirty and requests a rebind. executeBindings then clears the flag
 * without binding values.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class TeamListItemBinding extends TeamListItemBaseBinding {
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.itemTeamListJersey, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemTeamListTeamName, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemTeamListTeamTag, 3);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemTeamListTeamSize, 4);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemTeamListDelete, 5);
    }
    public long dirtyFlags = -1L;

    public TeamListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 plus ids 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private TeamListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base parameters: delete 5, jersey 1, root 0, name 2, size 4
        // and tag 3. The size view is therefore passed before the tag view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The base constructor has already assigned rootLayout, so its tag is cleared through that
        // field.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only resets the flag, because this row binds no values.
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
     * Sets the flag back to 1 and requests a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, since the row has no variables.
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
