package app.base.ui;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Base type for AppComponentImpl. AppComponentBuilder.build() returns the component typed as this
 * class.
 */
abstract public class  SingletonComponentBase implements ApplicationInjector, ActivityRetainedComponentManager.b, l.a.b.a {


}
