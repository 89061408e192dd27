/*
 * Stateless button handler that only dismisses the dialog passed to it; the shared INSTANCE can be
 * reused by any number of dialogs.
 */
package app.hilt.fragment;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
