package com.garberel.eleven.albetro

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 * Supplies the arguments [Bundle] of a [Fragment] for its nav args
 */
class AlbeTroNavArgsLambda(
    /**
   * The [Fragment] to synthesize nav args for
   */
  val fragment: Fragment
) : Lambda<Bundle>(0), Function0<Bundle> {
    /**
     * Throws rather than returning an empty Bundle when the fragment was started without
     * arguments.
     */
    override operator fun invoke(): Bundle = fragment.arguments ?:
                throw IllegalStateException("Fragment $fragment has null arguments")
}
