/*
 * Observes a load result for a jersey pack. On success it builds a JerseyPackPreviewDialog from
 * the fragment's product price, the pack id, the loaded list and a JerseyPurchaseAction wrapping
 * this observer, then stores the dialog on the fragment and shows it. The pack id and title are
 * fixed when the observer is constructed.
 */
package app.hilt.fragment;

import androidx.lifecycle.Observer;

import h.a.a.g.result.Result;

import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.JerseyPurchaseAction;
import com.garberel.eleven.albetro.dialog.JerseyPackPreviewDialog;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public final class JerseyPurchaseObserver<T> implements Observer {
    public final String $packId;
    public final String $packTitle;
    public final AlbeTroFragment fragment;

    public JerseyPurchaseObserver(AlbeTroFragment albeTroFragment, String packId, String packTitle) {
        this.fragment = albeTroFragment;
        this.$packId = packId;
        this.$packTitle = packTitle;
    }

    @Override
    public final void onChanged(Object o) {
        Result result = (Result) o;
        if (result instanceof Result.Success) {
            // The dialog is stored on the fragment before it is shown, replacing any earlier
            // preview dialog reference; the cast assumes a List payload.
            fragment.jerseyPackPreviewDialog = new JerseyPackPreviewDialog(fragment.productPrice, this.$packId, (List) ((Result.Success) result).data, new JerseyPurchaseAction(this));
            DialogFragment jerseyPackPreviewDialog = fragment.jerseyPackPreviewDialog;
            if (jerseyPackPreviewDialog != null) {
                jerseyPackPreviewDialog.show(fragment.getParentFragmentManager(), "packPreviewDialog");
                return;
            }
            return;
        }
        if (result instanceof Result.Error) {
        }
    }
}
