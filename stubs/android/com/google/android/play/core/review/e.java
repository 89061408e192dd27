/*
 * Stand-in for com.google.android.play.core.review.e (Play Core 1.9), the internal error a review
 * request fails with when the Play Store is not installed, under the name
 * app.albetro.ui.dialog.RateUsClickListener uses.
 */
package com.google.android.play.core.review;

public final class e extends Exception {

    public e() {
    }
}
