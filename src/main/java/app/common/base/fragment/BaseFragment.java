/*
 * Gives the splash fragment its Hilt injection and a Hilt-aware context. On attach it wraps the
 * host context once in a FragmentContextWrapper and has the fragment component, built lazily by
 * generatedComponent(), inject the fragment's members. getContext() returns that wrapper, so it is
 * null until the first onAttach, and the layout inflater is wrapped the same way so inflated views
 * see the fragment.
 */
package app.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseBindingFragment;
import app.splash.hilt.SplashScreenFragmentInjector;

import com.garberel.eleven.splash.SplashScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the splash screen. inject() casts this to SplashScreenFragment, so only that type
 * can extend it.
 */
public abstract class BaseFragment extends BaseBindingFragment<ViewDataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Kept apart from componentContext so injection runs at most once per instance.
     */
    public boolean injected = false;

    // Wraps the host context once and injects this fragment the first time.
    public final void inject() {
        if (this.componentContext == null) {
            // super.getContext() is used because this class's getContext() returns the wrapper,
            // which is still null at this point.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((SplashScreenFragmentInjector) this.generatedComponent()).inject((SplashScreenFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must come from the activity behind the existing wrapper; any other
        // activity fails the check and throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both onAttach overloads run for one attach, the second inject() call does nothing
        // because the wrapper already exists.
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so two threads racing here build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that knows the fragment.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }
}
