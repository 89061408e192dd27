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

import h.g.k4;

import l.a.a.c.c.d;
import l.a.a.c.c.e;
import l.a.b.b;

/**
 * Subclasses must be SaveScreenshotFragment, because inject() casts this to that type and any
 * other subclass would throw ClassCastException.
 */
public abstract class HiltBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements b {
    public ContextWrapper componentContext;
    public volatile d componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the host context once and injects this fragment the first time.
    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new e(context, this);
            // The flag allows only one injection per instance.
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) d()).inject((SaveScreenshotFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        this.P = true;
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity becomes false only when a wrapper already exists and d.b of it is not this
        // activity.
        if (contextWrapper != null && d.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        k4.p(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // l.a.b.b
    public final Object d() {
        // Double-checked locking: componentManager is volatile, so a thread past the first check
        // sees a fully built instance, and the lock allows only one to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new d(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new e(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k4.A(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return componentContext;
    }
}
