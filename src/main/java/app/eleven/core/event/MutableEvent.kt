/*
 * Every wrapped observer shares the one pending flag: setValue raises it and the first wrapper to
 * run clears it, so each value reaches one observer at most.
 */
package app.eleven.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: a value set or posted reaches an observer while it is
 * pending and is not replayed to an observer that comes later. observe() first drops the owner's
 * earlier observers, so a screen that observes again on each action keeps a single observer.
 */
class MutableEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        removeObservers(owner)
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
