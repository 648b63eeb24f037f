/*
 * A Flow that, on each collect, wraps the downstream collector and the shared Json format in a new
 * SettingsLoader and collects the StateFlow channel through it. selector picks the loader variant:
 * 0 to 3 pass through unchanged, 4 becomes 8, 5 becomes 9, and anything else becomes 10.
 */
package app.gesture.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

/**
 * Collects channel through a SettingsLoader whose variant is derived from selector. Every branch
 * reports suspension only when the inner collect suspended.
 */
public final class ItemProducer implements Flow {
    public final int selector;
    public final StateFlow channel;
    public final Json format;

    /**
     * Nothing is checked at construction; an out-of-range id is accepted and only selects the
     * default branch when collected.
     */
    public ItemProducer(StateFlow channel, Json format, int id) {
        this.selector = id;
        this.channel = channel;
        this.format = format;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Example: selector 5 builds SettingsLoader variant 9, while selector 7 or -1 falls to the
        // default and builds variant 10.
        int variant = selector;
        switch (variant) {
            case 0:
                // A loader is built per collect call, so concurrent collectors each get their own
                // SettingsLoader holding their own downstream collector.
                SettingsLoader loader0 = new SettingsLoader(collector, format, 0);
                if (channel.collect(loader0, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                SettingsLoader loader1 = new SettingsLoader(collector, format, 1);
                if (channel.collect(loader1, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                SettingsLoader loader2 = new SettingsLoader(collector, format, 2);
                if (channel.collect(loader2, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                SettingsLoader loader3 = new SettingsLoader(collector, format, 3);
                if (channel.collect(loader3, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // From here on the selector is shifted, and no selector here produces loader variants
            // 4 to 7.
            case 4:
                SettingsLoader loader4 = new SettingsLoader(collector, format, 8);
                if (channel.collect(loader4, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                SettingsLoader loader5 = new SettingsLoader(collector, format, 9);
                if (channel.collect(loader5, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                SettingsLoader loader6 = new SettingsLoader(collector, format, 10);
                if (channel.collect(loader6, continuation) != CoroutineSingletons.COROUTINE_SUSPENDED) return Unit.INSTANCE;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
