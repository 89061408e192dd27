package app.createteam;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garberel.eleven.createteam.CreateTeamFragment;

import app.base.ui.BaseBindingFragment;
import h.g.k4;
import l.a.a.c.c.d;
import l.a.a.c.c.e;
import l.a.b.b;

public abstract class Hilt_CreateTeamFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements b {
    public ContextWrapper componentContext;
    public volatile d componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Once componentContext is set, later calls skip everything. The injected flag also stops
     * dependencies being injected twice on the same instance.
     */
    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = new e(super.s(), this);
            if (!this.injected) {
                this.injected = true;
                ((CreateTeamFragmentInjector) this.d()).inject((CreateTeamFragment) this);
            }
        }
    }

    @Override
    public void U(Activity activity) {
        P = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is allowed only for the activity already wrapped. A different Context
        // fails this check.
        k4.p(contextWrapper == null || d.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new d(this);
                }
            }
        }

        return this.componentManager.d();
    }

    @Override
    public LayoutInflater f0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = this.A();
        return LayoutInflater.from(new e(layoutInflater, this));
    }

    @Override
    public void V(Context context) {
        super.V(context);
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k4.A(this);
    }

    @Override
    public Context s() {
        return this.componentContext;
    }
}
