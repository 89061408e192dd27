package com.garberel.eleven.albetro

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 * Supplies the `ViewModel` owner [Fragment]
 */
class AlbeTroViewModelOwnerLambda(
  /**
   * The `ViewModel` owner [Fragment]
   */
  val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Returns the same fragment on every call and never builds a new owner.
     */
    override operator fun invoke(): Fragment = fragment
}
