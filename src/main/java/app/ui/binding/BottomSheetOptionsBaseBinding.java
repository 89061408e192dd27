/*
 * Holds direct references to the close button and the five option text views of an options bottom
 * sheet. A subclass looks the views up and passes them to the constructor, which sets each field
 * once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetOptionsBaseBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only in the constructor, so it cannot be pointed at another
     * view once the binding exists.
     */
    public final ImageButton closeButton;

    public final AppCompatTextView option1;

    public final AppCompatTextView option2;

    public final AppCompatTextView option3;

    public final AppCompatTextView option4;

    public final AppCompatTextView option5;

    /**
     * _localFieldCount goes straight to the data binding base and sets how many observable fields
     * it tracks; the subclass passes 0.
     */
    public BottomSheetOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomSheetBar, ImageButton bottomSheetClose, AppCompatTextView bottomSheetOption1, AppCompatTextView bottomSheetOption2, AppCompatTextView bottomSheetOption3, AppCompatTextView bottomSheetOption4, AppCompatTextView bottomSheetOption5) {
        super(_bindingComponent, _root, _localFieldCount);

        this.closeButton = bottomSheetClose;

        this.option1 = bottomSheetOption1;

        this.option2 = bottomSheetOption2;

        this.option3 = bottomSheetOption3;

        this.option4 = bottomSheetOption4;

        this.option5 = bottomSheetOption5;

    }
}
