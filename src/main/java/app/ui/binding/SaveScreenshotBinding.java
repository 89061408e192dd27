/*
 * Binds the save-screenshot layout. Ten view ids map to slots 1 to 10, mapBindings fills an
 * 11-slot array, and the cast views go to SaveScreenshotBaseBinding in its parameter order. The
 * root ConstraintLayout from slot 0 is kept here. The constructor sets the dirty flag to 1 and
 * requests a rebind, and executeBindings clears it without binding any values.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class SaveScreenshotBinding extends SaveScreenshotBaseBinding {
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveTitle, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveClose, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveImage, 3);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveInstagram, 4);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveTwitter, 5);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveFacebook, 6);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveWhatsapp, 7);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveGallery, 8);
        VIEW_IDS.put(com.garberel.eleven.R.id.fragmentSaveMore, 9);
        VIEW_IDS.put(com.garberel.eleven.R.id.saveScreenshotProgressBar, 10);
    }
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SaveScreenshotBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold the root at 0 plus ids 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private SaveScreenshotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order comes from the base parameters. Slots go in as close label 2, Facebook 6, gallery
        // 8, image 3, Instagram 4, more 9, title 1, Twitter 5, WhatsApp 7 and progress bar 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            );
        // The cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No values are bound, so a pass only resets the flag under the lock.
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
     * Puts the flag back to 1 and requests another pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Rejects every variable id with false.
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
