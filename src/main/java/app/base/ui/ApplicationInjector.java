/*
 * Lets the app-wide component inject into BaseApplication during startup.
 */
package app.base.ui;

import com.garberel.eleven.base.BaseApplication;

public interface ApplicationInjector {
    void inject(BaseApplication app);
}
