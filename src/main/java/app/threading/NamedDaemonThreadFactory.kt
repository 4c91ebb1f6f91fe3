/*
 * Creates threads that all share one fixed name and take their daemon flag from the constructor.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    val threadName: String,
    val isDaemon: Boolean,
) : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
        val thread = Thread(r, threadName)
        thread.isDaemon = isDaemon
        return thread
    }
}
