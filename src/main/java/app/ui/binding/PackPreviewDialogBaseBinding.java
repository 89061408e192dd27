/*
 * Exposes the close button, list, title text and unlock button of a pack preview dialog as final
 * fields, each assigned once from the views the subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PackPreviewDialogBaseBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final AppCompatButton unlockButton;

    /**
     * Every view argument is kept as a field; the arguments arrive in alphabetical order of their
     * ids, and the subclass matches that order when it reads its view array.
     */
    public PackPreviewDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton dialogPackPreviewClose, RecyclerView dialogPackPreviewRecyclerView, TextView dialogPackPreviewTitle, AppCompatButton dialogPackPreviewUnlockButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.closeButton = dialogPackPreviewClose;

        this.recyclerView = dialogPackPreviewRecyclerView;

        this.titleText = dialogPackPreviewTitle;

        this.unlockButton = dialogPackPreviewUnlockButton;

    }
}
