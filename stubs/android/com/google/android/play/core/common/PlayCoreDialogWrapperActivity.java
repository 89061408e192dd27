/*
 * Stand-in for com.google.android.play.core.common.PlayCoreDialogWrapperActivity (Play Core 1.9),
 * the activity that shows the in-app review, with the internal static field o that
 * app.albetro.ui.dialog.RateUsClickListener reads. The review stand-in reports the Play Store
 * absent, so it is never started.
 */
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static int o;
}
