/*
 * Shared stateless handler whose only action is dismissing the dialog passed to onClick, whichever
 * button was pressed.
 */
package app.hilt.fragment;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
