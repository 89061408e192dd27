package com.garberel.eleven.albetro

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the `ViewModel` owner
 */
class AlbeTroViewModelStoreLambda(
  /**
   * The `ViewModel` owner producer
   */
  val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Asks the producer anew on each call, so the store follows its current owner.
     */
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
