/*
 * Base fragment that wires a Hilt component into a view-binding fragment. On attach it wraps the
 * host context once and injects members through the generated component, using
 * SelectLeagueInjector with this fragment cast to SelectLeagueBottomSheetDialog. That wrapped
 * context is what getContext returns and what the layout inflater is built on. The component
 * manager is created lazily under a lock, and the injected flag limits injection to one pass.
 */
package app.albetro.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.ViewBindingFragment;

import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment<VB extends ViewDataBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectOnce();
    }

    /**
     * The framework's onAttach(Context) forwards to this overload, so injectOnce runs twice per
     * attach; the second call does nothing because componentContext is already set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when a retained fragment is attached to a different activity than the one its
        // saved wrapper came from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.injectOnce();
    }

    public final void injectOnce() {
        // The null check on componentContext makes repeated calls do nothing; injected guards the
        // inject call on its own.
        if (componentContext == null) {
            // super.getContext() is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                // Injects the concrete dialog through the generated component
                ((SelectLeagueInjector) this.generatedComponent()).inject((SelectLeagueBottomSheetDialog) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null until the first attach has run injectOnce, even if the host context already exists.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater ties views inflated from this fragment's layouts to the fragment,
        // as Hilt's view injection expects.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

}
