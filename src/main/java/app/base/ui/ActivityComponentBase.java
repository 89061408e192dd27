/*
 * Abstract base for the activity-level component, gathering what it must serve: app activity
 * injection, Hilt's ViewModel factory lookup and fragment component builders;
 * ActivityComponentImpl fills these in.
 */
package app.base.ui;

import app.hilt.ActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public   abstract  class ActivityComponentBase implements ActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent, ActivityComponent {

}
