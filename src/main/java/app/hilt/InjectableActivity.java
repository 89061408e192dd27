/*
 * Base activity that owns its injection component. The constructor registers an ActivityInjector,
 * which calls generatedComponent() and injects the activity once. The component manager is built
 * on the first request and then reused for the activity's whole life, so every later call returns
 * the component from the same manager.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {


    /**
     * Guards creation of componentManager. Because that field is volatile, the unlocked first null
     * check sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by ActivityInjector so that injection happens once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // the injector runs once a context is available
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // factory taken from the activity entry point, fed with the intent extras
        return DefaultViewModelFactories.getActivityFactory(this);
    }

}
