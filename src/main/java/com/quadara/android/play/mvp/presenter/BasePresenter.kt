/*
 * Base presenter on nucleus RxPresenter that adds a main-thread coroutine scope and Rx helpers
 * driven by the view() stream. The scope's SupervisorJob keeps one failed child from cancelling
 * the others, and onDestroy cancels the whole scope after the superclass runs.
 */
package com.quadara.android.play.mvp.presenter

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import nucleus.presenter.RxPresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

open class BasePresenter<V> : RxPresenter<V>() {

    val presenterScope: CoroutineScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun <T> bindToView(): Observable.Transformer<T, T> {
        return Observable.Transformer { tObservable ->
            val viewObservable: Observable<V> = view()
            val takeUntilObservable: Observable<V> = viewObservable
                    .filter { v: V? -> v == null }
            // The source completes as soon as view() emits null, so subscriptions end once the
            // view is detached.
            tObservable.takeUntil(takeUntilObservable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenterScope.cancel()
    }

    /**
     * Yields at most one non-null view, delivered on the main thread; if no view is attached it
     * waits for the next one.
     */
    fun viewIfExists(): Observable<V> {
        return view()
            .filter { v -> v != null }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A coroutine scope, which will be cancelled inside [onDestroy] method
     * or when [close] function is called.
     */
    class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
        override val coroutineContext: CoroutineContext = context
        override fun close() = coroutineContext.cancel()
    }
}
