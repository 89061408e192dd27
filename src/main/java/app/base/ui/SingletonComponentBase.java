/*
 * Abstract base for the app-wide component: application injection plus a builder for retained
 * components; AppComponentImpl extends it.
 */
package app.base.ui;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

abstract public class  SingletonComponentBase implements ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {


}
