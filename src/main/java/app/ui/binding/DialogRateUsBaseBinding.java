/*
 * Exposes the rate button, close button and never-show text of a rating dialog as final fields,
 * each assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogRateUsBaseBinding extends ViewDataBinding {

    public final AppCompatButton rateButton;

    public final ImageButton closeButton;

    public final TextView neverShowText;

    /**
     * The view arguments arrive in alphabetical order of their ids, not layout order, so the
     * subclass must pass its array slots to match this signature.
     */
    public DialogRateUsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton dialogRateUsButton, ImageButton dialogRateUsClose, TextView dialogRateUsMessage, TextView dialogRateUsNeverShow, LottieAnimationView dialogRateUsStars, TextView dialogRateUsTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rateButton = dialogRateUsButton;

        this.closeButton = dialogRateUsClose;

        this.neverShowText = dialogRateUsNeverShow;

    }
}
