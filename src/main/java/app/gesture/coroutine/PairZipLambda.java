/*
 * A three-argument suspend lambda with two behaviours chosen by kind. invoke builds a fresh
 * instance with arity 3, stores the two arguments in first and second, then runs invokeSuspend
 * right away and returns its value. Neither branch of invokeSuspend suspends, so a call always
 * finishes before returning.
 */
package app.gesture.coroutine;

import app.gesture.settings.EdgeCell;
import app.gesture.settings.EdgeSideData;
import app.overlay.CoroutineUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;

/**
 * kind holds the variant (the lambda itself always takes 3 arguments). Variant 0 handles two
 * Job values; any other variant pairs EdgeSideData with EdgeCell.
 */
public final class PairZipLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object first;
    public Object second;
    public final int kind;

    /**
     * first and second stay null until invoke fills them, so invokeSuspend must not run on an
     * instance made directly by this constructor.
     */
    public PairZipLambda(int lambdaArity, int variant, Continuation cont) {
        super(lambdaArity, cont);
        kind = variant;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue, Object completion) {
        // The casts come first, so arguments of the wrong type throw ClassCastException. Any kind
        // other than 0 is rebuilt as kind 1, which invokeSuspend handles the same way.
        switch (kind) {
            case 0: {
                Job previous = (Job) firstValue;
                Job next = (Job) secondValue;
                Continuation cont = (Continuation) completion;
                // A new instance per call keeps concurrent calls from writing into each other's
                // first and second fields.
                PairZipLambda lambda = new PairZipLambda(3, 0, cont);
                lambda.first = previous;
                lambda.second = next;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                EdgeSideData side = (EdgeSideData) firstValue;
                EdgeCell cell = (EdgeCell) secondValue;
                Continuation cont = (Continuation) completion;
                PairZipLambda lambda = new PairZipLambda(3, 1, cont);
                lambda.first = side;
                lambda.second = cell;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        switch (kind) {
            case 0: {
                CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(input);
                Job previous = (Job) first;
                Job next = (Job) second;
                // The earlier value gets cancel(null) before the later one is returned, so only the
                // second value moves on.
                previous.cancel((java.util.concurrent.CancellationException) null);
                return next;
            }
            default: {
                CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(input);
                EdgeSideData side = (EdgeSideData) first;
                EdgeCell cell = (EdgeCell) second;
                // Example: a side value and a RightCenter cell come back as Pair(side, cell), with
                // the side first.
                return new Pair(side, cell);
            }
        }
    }
}
