/*
 * A Flow whose collect behaviour is picked by selector. Selectors 0 to 5 wrap the downstream
 * collector in a TileCollector built with argument, extra and the same number, then collect source
 * as a StateFlow. Any other selector combines source with argument as a second Flow, uses extra as
 * the transform and sends the combined values straight downstream. collect returns
 * COROUTINE_SUSPENDED when the inner collect suspends and Unit otherwise.
 */
package app.gesture.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

public final class ChannelProducer implements Flow {
    public final int selector;
    public final Flow source;
    public final Object argument;
    public final Object extra;

    /**
     * The types of argument and extra depend on selector. For 0–5 they are a String and a
     * Json; otherwise a Flow and a suspend (first, second) -> value transform. A mismatch throws ClassCastException only
     * when collect runs.
     */
    public ChannelProducer(Flow flow, Object argument, Object extra, int id) {
        this.selector = id;
        this.source = flow;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * For selectors 0 to 5, source must also be a StateFlow; it is cast here on each collect, not
     * in the constructor.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object extra = this.extra;
        Object arg = this.argument;
        Flow src = this.source;
        int sel = selector;
        // Cases 0 to 5 differ only in the id handed to TileCollector, and a new TileCollector is
        // made per collect call, so two collectors of this flow never share one.
        switch (sel) {
            case 0: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 0);
                // Reports suspension only when the inner collect suspended.
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 1);
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 2);
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 3);
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 4);
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                TileCollector tileCollector = new TileCollector(collector, (String) arg, (Json) extra, 5);
                if (((StateFlow) src).collect(tileCollector, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                // combine waits until both flows have emitted, then calls extra with the latest
                // pair each time either one emits.
                Object result = FlowKt.combine(src, (Flow) arg, (Function3) extra).collect(collector, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit = Unit.INSTANCE;
                // Any result other than the suspension marker is replaced by Unit, so the return
                // below gives back only that marker or Unit.
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
