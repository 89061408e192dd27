/*
 * Binds one league list row to a Flag. setItem stores the item and sets bit 1, and the next
 * executeBindings loads the flag image into the image view with Glide. The constructor, setItem,
 * invalidateAll and executeBindings share dirtyFlags under the object's monitor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.team.model.Flag;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.garberel.eleven.R;

public class LeagueItemBinding extends LeagueItemBaseBinding {
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Only the title and price ids are listed. The constructor still reads the root from slot
        // 0 and the image view from slot 1.
        VIEW_IDS.put(com.garberel.eleven.R.id.itemLeagueListTitle, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.itemLeagueListPrice, 3);
    }
    // bit 1: item changed, bit 2: initial binding
    public long dirtyFlags = -1L;

    public LeagueItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, image 1, title 2 and price 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private LeagueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts at 2 rather than 1, so the first pass sees the initial-binding bit and loads
            // an image even if setItem has not been called yet.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setItem that arrives
            // during the load sets a bit for a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imagePath = null;
        Flag item = this.mItem;
        // Masking with 3 keeps bits 1 and 2. For example, flags of 2 after construction give 2,
        // flags of 1 after setItem give 1, and both cause the image load.
        long itemDirty = dirtyFlags & 3L;
        if (itemDirty != 0L && item != null) {
            imagePath = item.flagImage;
        }
        if (itemDirty != 0L) {
            // load the item's image from the image host into the image view
            ImageView imageView = this.imageView;
            RequestManager requestManager = Glide.with(imageView);
            // The URL is the server_url string resource followed by the item's flagImage, so
            // flagImage is read as a path relative to that base.
            String url = imageView.getContext().getString(R.string.server_url) + imagePath;
            requestManager.asDrawable().load(url).into(imageView);
        }
    }

    @Override
    public void setItem(Flag item) {
        // The item is stored before bit 1 is set and a rebind requested, so the scheduled pass
        // reads this item.
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        synchronized(this) {}
        requestRebind();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reuses bit 2, the initial-binding bit, so the next pass reloads the image for
            // whatever item is currently set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The item can only be set through setItem; generic variable ids are rejected.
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
