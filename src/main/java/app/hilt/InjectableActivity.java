package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.util.CoroutineUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import k.b.c.j_2;

/**
 * Base for Hilt-injected activities. It owns the lazily built component manager and the flag
 * ActivityInjector uses to inject just once.
 */
public abstract class InjectableActivity extends j_2 implements GeneratedComponentManager {


    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        // the injector runs once a context is available
        k(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile lets the unlocked read see a fully built manager, and
        // the lock keeps two threads from building two.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        l.a.a.c.b.c entryPoint = CoroutineUtils.getEntryPoint(
                this, l.a.a.c.b.a.class)
                .a();
        // A missing intent passes null extras.
        return entryPoint.b(this, getIntent()!=null ? getIntent().getExtras() : null,
                entryPoint.d);
    }

}
