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

import h.g.k4;

/**
 * Base fragment that wraps its context and injects itself once on attach. injectOnce casts this to
 * SelectLeagueBottomSheetDialog, so only that type can extend it.
 */
public abstract class HiltInjectableFragment<VB extends ViewDataBinding> extends ViewBindingFragment<VB> implements l.a.b.b {
    public boolean injected = false;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile l.a.a.c.c.d componentManager;

    @Override
    public void V(Context context) {
        super.V(context);
        this.injectOnce();
    }

    @Override
    public void U(Activity activity) {
        P = true;
        ContextWrapper wrapper = this.componentContext;
        // As its message says, this fails when the fragment is attached again to a different
        // activity.
        k4.p(
                wrapper == null || l.a.a.c.c.d.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.injectOnce();
    }

    public final void injectOnce() {
        // Both attach paths call this, yet the wrapper is built only once and injection runs at
        // most once.
        if (componentContext == null) {
            componentContext = new l.a.a.c.c.e(super.s(), this);
            if (!injected) {
                injected = true;
                // Injects the concrete dialog through the generated component
                ((SelectLeagueInjector) this.d()).inject((SelectLeagueBottomSheetDialog) this);
            }
        }
    }

    @Override
    public Context s() {
        // Null until the first attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k4.A(this);
    }

    @Override
    public final Object d() {
        // Double-checked locking. The field is volatile, so other threads see the manager fully
        // built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.d(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public LayoutInflater f0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.f0(savedInstanceState);
        // Inflation goes through a wrapper built from the parent inflater and this fragment.
        return LayoutInflater.from(new l.a.a.c.c.e(inflater, this));
    }

}
