/*
 * Injects a MainActivity once, when the activity's context becomes available. It uses the
 * component that InjectableActivity builds lazily, and the activity's injected flag is the guard.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garberel.eleven.MainActivity;

public class ActivityInjector implements OnContextAvailableListener {


    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            activity.injected = true;
            ActivityEntryPoint injectPoint = (ActivityEntryPoint) activity.generatedComponent();
            // The cast throws ClassCastException for any InjectableActivity subclass other than
            // MainActivity.
            injectPoint.inject((MainActivity) activity);
        }
    }

}
