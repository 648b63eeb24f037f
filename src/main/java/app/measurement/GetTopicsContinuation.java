package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for TopicsClient.getTopics. x holds the resumed result and z holds the label bits.
 */
public final class GetTopicsContinuation extends ContinuationImpl {
    public TopicsClient w;
    public Object x;
    public int z;
    public final TopicsClient owner;

    public GetTopicsContinuation(TopicsClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.x = obj;
        // Flags the call as resumed before re-entering the suspending function.
        this.z |= Integer.MIN_VALUE;
        return TopicsClient.getTopics(this.owner, null, this);
    }
}
