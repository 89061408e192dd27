package app.base.ui;

import app.hilt.ActivityEntryPoint;

/**
 * Base type for ActivityComponentImpl. It declares no members and only groups the listed
 * interfaces.
 */
public   abstract  class ActivityComponentBase implements ActivityEntryPoint, l.a.a.c.b.a, l.a.a.c.c.d.a,
        l.a.b.a {

}
