package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the save-screenshot views as final fields, each assigned once in the constructor.
 */
public abstract class SaveScreenshotBaseBinding extends ViewDataBinding {
    public final TextView closeLabel;
    public final Button facebookButton;
    public final Button galleryButton;
    public final ImageView imageView;
    public final Button instagramButton;
    public final Button moreButton;
    public final Button twitterButton;
    public final Button whatsappButton;

    /**
     * Several parameters share a type, so the compiler cannot catch two Buttons passed in swapped
     * order. The field would then point at the wrong view.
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
        this.facebookButton = facebookButton;
        this.galleryButton = galleryButton;
        this.imageView = imageView;
        this.instagramButton = instagramButton;
        this.moreButton = moreButton;
        this.twitterButton = twitterButton;
        this.whatsappButton = whatsappButton;
        this.progressBar = progressBar;
    }
    /**
     * Declared after the constructor, but still final and assigned there.
     */
    public final ProgressBar progressBar;
}
