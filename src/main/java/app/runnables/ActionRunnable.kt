/*
 * Runs one of several behaviours chosen by an integer action code. It casts the untyped owner and
 * args to the types each branch expects.
 */
package app.runnables

import android.app.job.JobParameters
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

// Runs one of several actions, chosen by [action], on [owner] with [args].
class ActionRunnable(
    val action: Int,
    val owner: Any?,
    val args: Any?,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> (owner as ResourcesCompat.FontCallback).d(args as Typeface?)
            2 -> {
                // Rethrows the given Violation on whichever thread runs this runnable.
                throw args as Violation
            }
            3 -> {
                val queue = owner as DispatchQueue
                // check throws IllegalStateException when offer returns false, so queue.a() runs
                // only after args was accepted.
                check(queue.d.offer(args as Runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            else -> {
                // Handles every code except 0, 2 and 3, including 1.
                JobInfoSchedulerService.a(owner as JobInfoSchedulerService?, args as JobParameters?)
            }
        }
    }

}
