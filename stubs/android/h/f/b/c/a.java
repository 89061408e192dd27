/*
 * Stand-in for h.f.b.c.a.N (Play Core 1.9 internal), which sets a component's enabled state, under
 * the name app.albetro.ui.dialog.RateUsClickListener calls it to enable
 * PlayCoreDialogWrapperActivity.
 */
package h.f.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a {
    private a() {
    }

    public static void N(PackageManager packageManager, ComponentName componentName, int newState) {
        packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
    }
}
