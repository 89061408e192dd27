/*
 * Abstract base for a team list row. It keeps the delete button, jersey image, root layout and the
 * team name, size and tag text views as public final fields. A subclass maps the views and passes
 * them in this parameter order, and ViewDataBinding receives the binding component, root and local
 * field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TeamListItemBaseBinding extends ViewDataBinding {
    public final ImageButton deleteButton;
    public final ImageView jerseyImage;
    public final ConstraintLayout rootLayout;
    public final TextView teamNameText;
    public final TextView teamSizeText;
    public final TextView teamTagText;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Three TextView parameters in a row are matched by position, so the name, size and tag views
     * must be passed in that order.
     */
    public TeamListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteButton
        , ImageView jerseyImage
        , ConstraintLayout rootLayout
        , TextView teamNameText
        , TextView teamSizeText
        , TextView teamTagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.jerseyImage = jerseyImage;
        this.rootLayout = rootLayout;
        this.teamNameText = teamNameText;
        this.teamSizeText = teamSizeText;
        this.teamTagText = teamTagText;
    }

}
