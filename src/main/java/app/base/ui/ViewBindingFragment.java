/*
 * Bottom-sheet dialog base that inflates its data-binding layout from layoutId in onCreateView and
 * then calls initViews from onViewCreated, so subclasses can use binding there.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class ViewBindingFragment<VB extends ViewDataBinding> extends BottomSheetDialogFragment {

    /**
     * Set while the view exists, cleared in d0().
     */
    public VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment itself adds the returned root view to the
        // container.
        binding = (VB) DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return binding.getRoot();
    }

    public abstract int layoutId();

    public abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after the view is destroyed drops the reference to the old view tree, so code
        // running later must not touch binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }


}
