package app.measurement

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the platform's topics manager [a] for the topics.
 */
open class g_2(val a: TopicsManager) {
    companion object {
        /**
         * The topics for [request], or for a default request when it is null.
         */
        @JvmStatic
        suspend fun c(owner: g_2, request: GetTopicsRequest?): List<c_2> {
            val response = e_2.d(suspendCancellableCoroutine<Any> { cont ->
                e_2.g(owner.a, request ?: e_2.c().build(), TopicsExecutor(0), cont.asOutcomeReceiver<Any, Exception>())
            })
            return e_2.f(response).map { e_2.e(it) }.map { c_2(e_2.a(it), e_2.b(it), e_2.h(it)) }
        }
    }
}
