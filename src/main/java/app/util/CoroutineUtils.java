package app.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Static helpers the Hilt fragment bases call; each passes straight to Hilt's public call.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }
}
