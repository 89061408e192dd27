/*
 * The generated component implements this so BaseFragment can inject the splash fragment's
 * members.
 */
package app.splash.hilt;

import com.garberel.eleven.splash.SplashScreenFragment;

/**
 * Member injection entry point that BaseFragment uses for the splash screen.
 */
public interface SplashScreenFragmentInjector {
    void inject(SplashScreenFragment fragment);
}
