/*
 * Turns an inflated layout's resource id into its binding object. The single-view getDataBinder
 * compares layoutId with each layout resource in turn and builds the matching binding on the given
 * root view and component; any other id falls through to null. The other three overrides answer
 * with fixed values, so bindings of multi-root layouts, layout lookups by tag and BR names are
 * never resolved here.
 */
package androidx.databinding;

import android.view.View;

import com.garberel.eleven.R;

import app.ui.binding.AlbeTroBinding;
import app.ui.binding.BottomSheetOptionsBinding;
import app.ui.binding.BottomSheetRecyclerBinding;
import app.ui.binding.CreateTeamBinding;
import app.ui.binding.DialogRateUsBinding;
import app.ui.binding.JerseyPagerBinding;
import app.ui.binding.JerseyPagerLinearBinding;
import app.ui.binding.LeagueItemBinding;
import app.ui.binding.PackPreviewDialogBinding;
import app.ui.binding.PlayerEditBinding;
import app.ui.binding.SaveScreenshotBinding;
import app.ui.binding.SplashScreenBinding;
import app.ui.binding.TeamListItemBinding;

/**
 * The mapper the data-binding compiler generates: DataBindingUtil instantiates it by name and asks
 * it for the binding of each inflated layout. Layouts without a binding give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch pairs one layout with one binding class; a layout without a branch here gets
        // null from this method.
        if (layoutId == R.layout.fragment_soccer_field) {
            return new AlbeTroBinding(component, view);
        } else if (layoutId == R.layout.fragment_create_team) {
            return new CreateTeamBinding(component, view);
        } else if (layoutId == R.layout.fragment_save_screenshot) {
            return new SaveScreenshotBinding(component, view);
        } else if (layoutId == R.layout.fragment_splash_screen) {
            return new SplashScreenBinding(component, view);
        } else if (layoutId == R.layout.bottom_dialog_team_size) {
            return new BottomSheetOptionsBinding(component, view);
        } else if (layoutId == R.layout.bottom_dialog_select_league) {
            return new BottomSheetRecyclerBinding(component, view);
        } else if (layoutId == R.layout.dialog_rate_us) {
            return new DialogRateUsBinding(component, view);
        } else if (layoutId == R.layout.dialog_edit_player) {
            return new PlayerEditBinding(component, view);
        } else if (layoutId == R.layout.dialog_show_jersey_pack_preview) {
            return new PackPreviewDialogBinding(component, view);
        } else if (layoutId == R.layout.item_jersey_pager) {
            return new JerseyPagerBinding(component, view);
        } else if (layoutId == R.layout.item_jersey_pack_preview) {
            return new JerseyPagerLinearBinding(component, view);
        } else if (layoutId == R.layout.item_team_list) {
            return new TeamListItemBinding(component, view);
        } else if (layoutId == R.layout.item_league_list) {
            return new LeagueItemBinding(component, view);
        }
        // Null tells the caller the layout has no binding; the tests expect a binding for every
        // one of the thirteen layouts above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: no layout here is bound as several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Always 0, which is never a valid resource id, so a lookup by tag finds no layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
