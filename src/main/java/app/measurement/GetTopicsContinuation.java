/*
 * Carries the resume state of TopicsClient.getTopics between suspensions and re-enters it when the
 * awaited value arrives.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for TopicsClient.getTopics. result holds the resumed result and label holds the label bits.
 */
public final class GetTopicsContinuation extends ContinuationImpl {
    public TopicsClient w;
    public Object result;
    public int label;
    public final TopicsClient owner;

    /**
     * The caller's continuation becomes the completion that is resumed once getTopics finishes.
     */
    public GetTopicsContinuation(TopicsClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        // The request argument is null on re-entry; the return value is either a result or
        // COROUTINE_SUSPENDED.
        return TopicsClient.getTopics(this.owner, null, this);
    }
}
