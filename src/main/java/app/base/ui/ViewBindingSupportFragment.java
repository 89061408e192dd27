package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Same binding lifecycle as ViewBindingFragment, but built on a different base class.
 */
public abstract class ViewBindingSupportFragment<VB extends ViewDataBinding> extends k.o.c.k_2 {

    /**
     * Set while the view exists, cleared in d0().
     */
    public VB binding;

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attach set to false, so the view is not added to container here.
        binding = (VB) k.l.d.b(inflater, layoutId(), container, false);
        return binding.c;
    }

    public abstract int layoutId();

    public abstract void initViews();

    @Override
    public void d0() {
        super.d0();
        // Cleared after super.d0(). Any later access to binding sees null.
        binding = null;
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {

        // initViews takes no arguments, so subclasses reach views through binding.
        initViews();

    }

}
