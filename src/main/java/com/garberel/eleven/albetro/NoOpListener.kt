package com.garberel.eleven.albetro

import h.f.b.b.a.u.a
import h.f.b.b.a.u.b

/**
 * [b] that ignores its callback
 */
object NoOpListener : b {
  /**
   * Accepts the status, including null, and does nothing with it.
   */
  override fun a(status: a?) = Unit
}
