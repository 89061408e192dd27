/*
 * Abstract base that keeps five image views of the linear jersey pager item as public final
 * fields, after forwarding the binding component, root and local field count to ViewDataBinding. A
 * subclass passes the views in the order image1 to image5.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class JerseyPagerLinearBaseBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;

    public JerseyPagerLinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image1
        , ImageView image2
        , ImageView image3
        , ImageView image4
        , ImageView image5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
    }

}
