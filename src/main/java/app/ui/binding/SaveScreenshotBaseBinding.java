/*
 * Abstract base that keeps the save-screenshot screen's close label, share and gallery buttons,
 * preview image and progress bar as public final fields. It first forwards the binding component,
 * root and local field count to ViewDataBinding. The subclass passes the views in parameter order,
 * and they cannot change once construction ends.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SaveScreenshotBaseBinding extends ViewDataBinding {
    public final TextView closeLabel;
    public final Button fragmentSaveFacebook;
    public final Button galleryButton;
    public final ImageView imageView;
    public final Button fragmentSaveInstagram;
    public final Button moreButton;
    public final Button fragmentSaveTwitter;
    public final Button fragmentSaveWhatsapp;

    /**
     * Several buttons are stored under fragmentSave names; for example, facebookButton becomes
     * fragmentSaveFacebook. Arguments are matched by position, so the run of Button parameters
     * must stay in this order.
     */
    public SaveScreenshotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeLabel
        , Button facebookButton
        , Button galleryButton
        , ImageView imageView
        , Button instagramButton
        , Button moreButton
        , TextView titleText
        , Button twitterButton
        , Button whatsappButton
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLabel = closeLabel;
        this.fragmentSaveFacebook = facebookButton;
        this.galleryButton = galleryButton;
        this.imageView = imageView;
        this.fragmentSaveInstagram = instagramButton;
        this.moreButton = moreButton;
        this.fragmentSaveTwitter = twitterButton;
        this.fragmentSaveWhatsapp = whatsappButton;
        this.saveScreenshotProgressBar = progressBar;
    }
    /**
     * Declared after the constructor, but because it is final it is still assigned exactly once
     * there.
     */
    public final ProgressBar saveScreenshotProgressBar;
}
