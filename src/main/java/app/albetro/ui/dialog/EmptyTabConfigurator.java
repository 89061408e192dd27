/*
 * Tab configuration strategy that leaves each tab as the mediator created it, apart from a null
 * check; EditPlayerObserver passes the shared INSTANCE when linking tabs to the jersey pager.
 */
package app.albetro.ui.dialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final EmptyTabConfigurator INSTANCE = new EmptyTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }
}
