/*
 * Runs once after playerViewLayout has been laid out. It moves each view in the fragment's
 * playerViews list onto the position of a matching child of that layout.
 */
package app.hilt.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.garberel.eleven.albetro.AlbeTroFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    @Override
    public void onGlobalLayout() {
        ViewGroup viewGroup = AlbeTroFragment.getBinding(fragment).playerViewLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.albeTroPlayerViewLayout");
        // Removed first so that later layout passes do not move the views again. Child coordinates
        // only hold real values after layout, which is why the copy waits for this callback.
        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup viewGroup2 = AlbeTroFragment.getBinding(fragment).playerViewLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.albeTroPlayerViewLayout");
        int childCount = viewGroup2.getChildCount();
        // player views are placed on the layout's children in reverse order
        for (int i = 0; i < childCount; i++) {
            List<View> list = fragment.playerViews;
            // With 11 children, child 0 goes to playerViews[10] and child 10 goes to
            // playerViews[0]. playerViews must hold at least childCount views, or get throws
            // IndexOutOfBoundsException.
            int i2 = (childCount - i) - 1;
            View view = list.get(i2);
            View childAt = AlbeTroFragment.getBinding(fragment).playerViewLayout.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "binding.albeTroPlayerViewLayout.getChildAt(i)");
            view.setX(childAt.getX());
            View view2 = fragment.playerViews.get(i2);
            View childAt2 = AlbeTroFragment.getBinding(fragment).playerViewLayout.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt2, "binding.albeTroPlayerViewLayout.getChildAt(i)");
            view2.setY(childAt2.getY());
        }
    }

    public final AlbeTroFragment fragment;

    public PlayerLayoutListener(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }

}
