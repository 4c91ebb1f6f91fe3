/*
 * Builds a Single that, when subscribed, runs an action on a given scheduler, and that action
 * delivers null as its success value. The factory chooses between two subscribe handlers based on
 * the scheduler type, but both wrap the same action around the subscriber. Any exception thrown
 * from onSuccess is passed to onError on the same subscriber. The subscription created by
 * scheduling is added to the subscriber, so unsubscribing also unsubscribes it.
 */
package rx.internal.util;

import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action0;
import rx.internal.schedulers.EventLoopsScheduler;

public final class ScalarSynchronousSingle<T> extends Single<T> {

    /**
     * Creates a Single that emits null on the given scheduler.
     */
    public static Single e(Scheduler scheduler) {
        // An EventLoopsScheduler is scheduled on directly, with no per-subscription worker. Every
        // other scheduler type takes the worker path below.
        if (scheduler instanceof EventLoopsScheduler) {
            EventLoopsScheduler els = (EventLoopsScheduler) scheduler;
            return new Single<>(new DirectScheduledEmission<>(els));
        }
        return new Single<>(new NormalScheduledEmission<>(scheduler));
    }

    protected ScalarSynchronousSingle() {
        super(null);
    }

    /**
     * Emission scheduled directly on an {@link EventLoopsScheduler}.
     */
    public static final class DirectScheduledEmission<T>
            implements OnSubscribe<T> {
        public final EventLoopsScheduler e;

        public DirectScheduledEmission(EventLoopsScheduler es) {
            this.e = es;
        }

        @Override
        public final void call(SingleSubscriber<? super T> singleSubscriber) {
            // scheduleDirect returns a subscription for the pending action, and adding it lets the
            // subscriber's unsubscribe cancel it.
            singleSubscriber.add(e.scheduleDirect(
                new ScalarSynchronousSingleAction<T>(singleSubscriber)));
        }
    }

    /**
     * Single emission of {@link ScalarSynchronousSingle} via a
     * {@link Scheduler}.
     */
    public static final class NormalScheduledEmission<T>
            implements OnSubscribe<T> {
        public final Scheduler e;

        public NormalScheduledEmission(Scheduler scheduler) {
            this.e = scheduler;
        }

        @Override
        public final void call(SingleSubscriber<? super T> singleSubscriber) {
            Scheduler.Worker worker = e.createWorker();
            // The worker is added to the subscriber before anything is scheduled on it, so
            // unsubscribing also unsubscribes the worker and any action still pending on it.
            singleSubscriber.add(worker);
            worker.schedule(
                new ScalarSynchronousSingleAction<T>(singleSubscriber));
        }
    }

    public static final class ScalarSynchronousSingleAction<T>
            implements Action0 {
        public final SingleSubscriber<? super T> e;

        public ScalarSynchronousSingleAction(SingleSubscriber<? super T> subscriber) {
            this.e = subscriber;
        }

        @Override
        public final void call() {
            try {
                e.onSuccess(null);
            } catch (Throwable t) {
                e.onError(t);
            }
        }
    }
}
