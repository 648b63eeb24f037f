/*
 * Wraps each topics call and cast in a static method, so Kotlin callers reach the ad-services
 * types only through this class. TopicsClient builds the request and calls getTopics. It then
 * casts the response and each list element before reading the ids and versions.
 */
package app.measurement;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Static pass-throughs to the android.adservices.topics API. The Topic classes must exist at
 * runtime on the device for these calls to work.
 */
public abstract class TopicsApi {
    public static int getTopicId(Topic topic) {
        return topic.getTopicId();
    }

    public static long getTaxonomyVersion(Topic topic) {
        return topic.getTaxonomyVersion();
    }

    /**
     * Returns a fresh builder on each call; built with no options, it gives the default request
     * that TopicsClient uses.
     */
    public static GetTopicsRequest.Builder newRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * This is an unchecked cast, so an object of another type throws ClassCastException.
     */
    public static GetTopicsResponse asGetTopicsResponse(Object obj) {
        return (GetTopicsResponse) obj;
    }

    public static Topic asTopic(Object obj) {
        return (Topic) obj;
    }

    /**
     * Returns a raw List, so elements come back as Object and go through asTopic.
     */
    public static List topicsOf(GetTopicsResponse getTopicsResponse) {
        return getTopicsResponse.getTopics();
    }

    /**
     * The topics or the error reach the receiver on the given executor. Nothing is returned here.
     */
    public static void getTopics(TopicsManager topicsManager, GetTopicsRequest getTopicsRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        topicsManager.getTopics(getTopicsRequest, executor, outcomeReceiver);
    }

    /**
     * Read for each topic alongside getTopicId and getTaxonomyVersion.
     */
    public static long getModelVersion(Topic topic) {
        return topic.getModelVersion();
    }
}
