/*
 * Tab strategy that leaves every tab untouched, so TabLayoutMediator creates tabs without text or
 * icon. The shared INSTANCE holds no state.
 */
package app.hilt.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

final public class EmptyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {


    public static final EmptyTabConfigurator INSTANCE = new EmptyTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }
}
