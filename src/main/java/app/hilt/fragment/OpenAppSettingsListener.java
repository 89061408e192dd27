/*
 * Dialog button handler that opens the system settings page for this app, using an
 * APPLICATION_DETAILS_SETTINGS intent whose package URI carries the host activity's package name,
 * then dismisses the dialog.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garberel.eleven.albetro.AlbeTroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final AlbeTroFragment fragment;

    public OpenAppSettingsListener(AlbeTroFragment albeTroFragment) {
        this.fragment = albeTroFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        fragment.startActivity(intent);
        // Dismissal happens only after startActivity returns; if no activity handles the intent,
        // startActivity throws and the dialog stays open.
        dialog.dismiss();
    }
}
