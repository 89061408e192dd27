/*
 * Injection entry the Hilt component is cast to, filling a SaveScreenshotFragment's dependencies.
 */
package app.ui.hilt;

import com.garberel.eleven.savescreenshot.SaveScreenshotFragment;

public interface FragmentInjector {
    void inject(SaveScreenshotFragment saveScreenshotFragment);
}
