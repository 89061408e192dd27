/*
 * Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core 1.9), with the internal
 * method a() (the review's PendingIntent) that app.albetro.ui.dialog.ReviewFlowListener calls. The
 * review stand-in reports the Play Store absent, so none is ever produced.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent a();
}
