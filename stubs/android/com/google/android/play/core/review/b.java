/*
 * Stand-in for com.google.android.play.core.review.b (Play Core 1.9), the internal receiver of the
 * review activity's result, under the name app.albetro.ui.dialog.ReviewFlowListener uses. The
 * review stand-in never starts that activity, so nothing is ever received.
 */
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.ResultReceiver;

import h.f.b.d.a.h.m_2;

public final class b extends ResultReceiver {

    public b(Handler handler, m_2 taskSource) {
        // taskSource is dropped, so a result would complete nothing.
        super(handler);
    }
}
