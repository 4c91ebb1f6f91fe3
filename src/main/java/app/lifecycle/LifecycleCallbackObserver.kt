/*
 * Dispatches each lifecycle event by kind: kind 0 acts only on ON_DESTROY with a MenuHostHelper
 * and MenuProvider, while any other kind reads the LifecycleRegistry state on every event to drive
 * a LifecycleController and a Job.
 */
package app.lifecycle

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import kotlinx.coroutines.Job

/**
 * Lifecycle observer shared by [MenuHostHelper] (kind 0), which drops its menu provider on destroy,
 * and [LifecycleController] (any other kind), which pauses, resumes or finishes its dispatch queue.
 */
class LifecycleCallbackObserver(
    val kind: Int,
    val owner: Any,
    val provider: Any,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // These bare casts smart-cast owner and provider for the lines below, so a kind
                // that does not match the owner and provider types throws ClassCastException on
                // the first event.
                owner as MenuHostHelper
                provider as MenuProvider
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> owner.c(provider)
                    else -> Unit
                }
            }

            else -> {
                owner as LifecycleController

                provider as Job

                if ((source.lifecycle as LifecycleRegistry).c == Lifecycle.State.DESTROYED) {
                    provider.d(null)
                    owner.a()
                } else {
                    // Lifecycle.State compares in declaration order, so with c at CREATED and
                    // owner.b at STARTED this branch sets the flag, and a later event at STARTED
                    // takes the else branch.
                    if ((source.lifecycle as LifecycleRegistry).c.compareTo(owner.b) < 0) {
                        owner.c.a = true
                    } else if (owner.c.a) {
                        if (owner.c.b) {
                            // When owner.c.b is true, a set flag is never cleared, and the throw
                            // leaves owner.c.a still true.
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        owner.c.a = false
                        owner.c.a()
                    }
                }
            }
        }
    }
}
