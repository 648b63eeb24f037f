/*
 * Turns the platform's callback-based topics request into a suspending call that returns
 * TopicValue objects.
 */
package app.measurement

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the platform's topics manager [topicsManager] for the topics.
 */
open class TopicsClient(val topicsManager: TopicsManager) {
    /**
     * JvmStatic lets Java call getTopics statically, as GetTopicsContinuation does.
     */
    companion object {
        /**
         * The topics for [request], or for a default request when it is null.
         */
        @JvmStatic
        suspend fun getTopics(owner: TopicsClient, request: GetTopicsRequest?): List<TopicValue> {
            // Suspends until the receiver fires: a result resumes with the response, and an error
            // is thrown from here.
            val response = TopicsApi.asGetTopicsResponse(suspendCancellableCoroutine<Any> { cont ->
                TopicsApi.getTopics(owner.topicsManager, request ?: TopicsApi.newRequestBuilder().build(), TopicsExecutor(0), cont.asOutcomeReceiver<Any, Exception>())
            })
            // Keeps order and count: two topics give two TopicValues, and none gives an empty
            // list.
            return TopicsApi.topicsOf(response).map { TopicsApi.asTopic(it) }.map { TopicValue(TopicsApi.getTopicId(it), TopicsApi.getTaxonomyVersion(it), TopicsApi.getModelVersion(it)) }
        }
    }
}
