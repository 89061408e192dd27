/*
 * Abstract base for the splash-screen binding that forwards the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class SplashScreenBaseBinding extends ViewDataBinding {

    public SplashScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView splashScreenLogo
        , ProgressBar splashScreenProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
