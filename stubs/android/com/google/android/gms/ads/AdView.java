/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK 20), the banner view. Ads
 * are not rebuilt here: the view is a plain grey placeholder of banner height and loadAd() loads
 * nothing. It declares no XML attributes, so a layout gives it no ads:adSize or ads:adUnitId.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.LTGRAY);
        // Fixed at 50 dp whatever the ad size, where the library's view takes its size from its
        // AdSize.
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest adRequest) {
    }
}
