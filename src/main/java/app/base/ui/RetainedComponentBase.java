package app.base.ui;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Base type for ActivityRetainedComponentImpl, which overrides a() and b() for these interfaces.
 */
public abstract class RetainedComponentBase  implements l.a.a.b.a, l.a.a.c.c.a.a_2, ActivityRetainedComponentManager.c, l.a.b.a {



}
