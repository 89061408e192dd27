/*
 * Keeps the close button and list view of a list-style bottom sheet as final fields, set once by
 * the constructor from views a subclass supplies; _localFieldCount goes straight to the data
 * binding base.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetRecyclerBaseBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final RecyclerView recyclerView;

    public BottomSheetRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomSheetBar, ImageButton bottomSheetClose, RecyclerView bottomSheetRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.closeButton = bottomSheetClose;

        this.recyclerView = bottomSheetRecyclerView;

    }
}
