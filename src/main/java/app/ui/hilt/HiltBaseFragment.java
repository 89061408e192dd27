/*
 * Base binding fragment that joins the Hilt graph: on attach it wraps the host context in a
 * FragmentContextWrapper, then injects once through a lazily built FragmentComponentManager.
 * getContext returns that wrapper, so it is null until the first attach. Layout inflation and
 * view-model creation also go through the wrapper and Hilt's factory, and reattaching to a
 * different activity is rejected.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseBindingFragment;

import com.garberel.eleven.savescreenshot.SaveScreenshotFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the host context once and injects this fragment the first time.
    public final void inject() {
        // The wrapper is built only once, and later attaches skip both wrapping and injection.
        // super.getContext is needed because this class's getContext returns the still-null
        // wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) generatedComponent()).inject((SaveScreenshotFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment keeps its old wrapper, so a new activity differing from the
        // wrapper's fails checkState with an IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // l.a.b.b
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent callers share one
        // component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives inflated views the fragment-bound context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The androidx Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an
        // activity, so inject may run twice per attach; the second call finds the wrapper set and
        // does nothing.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return componentContext;
    }
}
