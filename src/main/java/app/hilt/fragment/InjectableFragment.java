/*
 * Base fragment that wraps its host context and injects itself through a lazily built fragment
 * component. On the first attach, initializeContext creates the context wrapper and passes the
 * fragment to the component's accept, once per instance. After that, getContext and layout
 * inflation hand out wrappers tied to this fragment. onAttach(Activity) rejects a later attach to
 * a different activity.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseBindingFragment;

import com.garberel.eleven.albetro.AlbeTroFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for Hilt-injected fragments. Only AlbeTroFragment may extend it, because injection
 * casts this to that type.
 */
public abstract class InjectableFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {


    /**
     * Null until the first onAttach, so getContext returns null before then.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    // wraps the base context once and injects the fragment on the first attach
    public final void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext returns the wrapper, which
            // is still null here.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((FragmentConsumer) generatedComponent()).accept((AlbeTroFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call initializeContext; the null check inside makes any repeat
        // call a no-op.
        initializeContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching.
        // For example, a fragment kept across an activity recreation sees a new activity and fails
        // this check.
        Preconditions.checkState(
                (wrapper== null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context wrapper bound to the fragment rather
        // than the bare inflater context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created on first use and kept for the fragment's life; the inner null check
                    // stops two threads from building two managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

}
