/*
 * Abstract base for a league list item. It keeps the root layout, image and two text views as
 * public final fields and holds the Flag item to be bound. A subclass implements setItem, stores
 * the item and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.team.model.Flag;

public abstract class LeagueItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView priceText;
    public final TextView titleText;
    /**
     * The subclass reads this field in executeBindings; it can be null until setItem is called.
     */
    public Flag mItem;

    public LeagueItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView
        , TextView priceText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.priceText = priceText;
        this.titleText = titleText;
    }
    public abstract void setItem(Flag item);

}
