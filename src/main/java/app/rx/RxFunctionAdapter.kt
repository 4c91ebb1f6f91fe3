package app.rx

import androidx.core.util.Pair

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import rx.functions.Action1
import rx.functions.Func2

/**
 * Adapts a Kotlin lambda to RxJava's [Action1] and [Func2].
 *
 * @param function The Kotlin lambda to adapt.
 * @param kind The call site; every kind invokes the lambda the same way.
 */
class RxFunctionAdapter(
    function: Lambda<*>,
    val kind: Int,
) : Action1<Any?>, Func2<Any?, Any?, Pair<*, *>> {

    val function: Function<*> = function

    override fun call(t: Any?, u: Any?): Pair<*, *> {
        // The lambda must take two arguments, or this cast throws ClassCastException.
        val solvedFunction = (function as Function2<Any?, Any?, Pair<*, *>>)
        return solvedFunction(t, u)
    }

    override fun call(t: Any?) {

        // The lambda must take one argument, or this cast throws. Its result is discarded.
        val solvedFunction = function as Function1<Any?, *>

        when (kind) {
            0 -> solvedFunction(t)
            1 -> solvedFunction(t)
            else -> solvedFunction(t)
        }
    }
}
