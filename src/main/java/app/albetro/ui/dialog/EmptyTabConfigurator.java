package app.albetro.ui.dialog;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab setup that does nothing with the tab or its position.
 */
public final class EmptyTabConfigurator implements h.f.b.c.a0.e.b {
    public static final EmptyTabConfigurator INSTANCE = new EmptyTabConfigurator();

    @Override
    public final void a(TabLayout.g tab, int i) {
        n.j.b.g.e(tab, "<anonymous parameter 0>");
    }
}
