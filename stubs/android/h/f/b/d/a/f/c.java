/*
 * Stand-in for h.f.b.d.a.f.c, the Play Core 1.9 internal review request, under the name
 * app.albetro.ui.dialog.RateUsClickListener uses. It is only handed to the Play Store connection,
 * which is never present here, so it never runs.
 */
package h.f.b.d.a.f;

import h.f.b.d.a.h.m_2;

public final class c {

    public c(e service, m_2 taskSource, m_2 resultSource) {
    }
}
