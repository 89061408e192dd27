package app.hilt.fragment;

import androidx.lifecycle.Observer;

import h.a.a.g.result.Result;

import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.AlbeTroFragment$showJerseyDialogForPurchase$1$1;
import com.garberel.eleven.albetro.dialog.JerseyPackPreviewDialog;

import k.o.c.k_2;

import java.util.List;

/**
 * Watches the jersey pack result and, on success, shows a preview dialog built from the loaded
 * list.
 */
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
            // A new dialog is built on every success result and replaces any earlier one the
            // fragment held.
            fragment.packPreviewDialog = new JerseyPackPreviewDialog(fragment.productPrice, this.$packId, (List) ((Result.Success) result).data, new AlbeTroFragment$showJerseyDialogForPurchase$1$1(this));
            k_2 jerseyPackPreviewDialog = fragment.packPreviewDialog;
            if (jerseyPackPreviewDialog != null) {
                // The dialog is shown under the tag "packPreviewDialog".
                jerseyPackPreviewDialog.R0(fragment.q(), "packPreviewDialog");
                return;
            }
            return;
        }
        if (result instanceof Result.Error) {
        }
    }
}
