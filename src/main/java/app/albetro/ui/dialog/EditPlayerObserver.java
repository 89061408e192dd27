package app.albetro.ui.dialog;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import h.a.a.g.result.Result;
import app.ui.binding.PlayerEditBaseBinding;
import app.ui.jersey.JerseyPagerAdapter;

import com.garberel.eleven.albetro.dialog.EditPlayerDialog;
import com.garberel.eleven.albetro.dialog.EditPlayerDialog$observeFlags$1$1$adapter$1;

import java.util.List;

import k.u.b.w;

/**
 * Watches the jersey list result for the player edit dialog. The progress bar is hidden on both
 * success and error.
 */
public final class EditPlayerObserver<T> implements Observer {
    public final EditPlayerDialog dialog;

    public EditPlayerObserver(EditPlayerDialog editPlayerDialog) {
        this.dialog = editPlayerDialog;
    }

    @Override
    public final void onChanged(Object o) {
        Result result = (Result) o;
        if (result instanceof Result.Success) {
            PlayerEditBaseBinding binding = EditPlayerDialog.getBinding(dialog);
            View view = binding.progressBar;
            n.j.b.g.d(view, "playerEditProgressBar");
            n.j.b.g.e(view, "$this$visibility");
            view.setVisibility(View.GONE);
            w adapter = new JerseyPagerAdapter(new EditPlayerDialog$observeFlags$1$1$adapter$1(binding));
            // The jersey list goes into the adapter before the adapter is attached to the pager.
            adapter.g((List) ((Result.Success) result).data);
            ViewPager2 viewPager2 = binding.viewPager;
            n.j.b.g.d(viewPager2, "playerEditViewPager");
            viewPager2.setAdapter(adapter);
            // Linked after setAdapter, so the pager already holds its pages when the tabs are
            // linked.
            new h.f.b.c.a0.e(binding.tabLayout, binding.viewPager, EmptyTabConfigurator.INSTANCE).a();
            return;
        }
        // On error the pager is left without an adapter.
        if (result instanceof Result.Error) {
            View view2 = EditPlayerDialog.getBinding(dialog).progressBar;
            n.j.b.g.d(view2, "binding.playerEditProgressBar");
            n.j.b.g.e(view2, "$this$visibility");
            view2.setVisibility(View.GONE);
        }
    }
}
