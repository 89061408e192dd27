/*
 * Application base that owns the app-wide component: ApplicationComponentManager calls the
 * supplier the first time the component is requested, building an AppComponentImpl around an
 * ApplicationContextModule that wraps this application. generatedComponent returns that same
 * component.
 */
package app.base.ui;

import com.garberel.eleven.base.BaseApplication;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {



    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
                            builder.setApplicationModule(new ApplicationContextModule(ComponentApplication.this));
                            return builder.build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The cast requires the component to implement ApplicationInjector and this object to be a
     * BaseApplication, otherwise ClassCastException; injection runs before super.onCreate.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent()).inject((BaseApplication) this);
        super.onCreate();
    }

}
