package app.gesture.coroutine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

/**
 * Collects channel through a SettingsLoader whose variant is derived from selector, and returns
 * what the inner collect returned.
 */
public final class ItemProducer implements Flow {
    public final int selector;
    public final StateFlow channel;
    public final Json source;

    /**
     * Any selector other than 0–5 falls into the default branch.
     */
    public ItemProducer(StateFlow channel, Json localizer, int id) {
        this.selector = id;
        this.channel = channel;
        this.source = localizer;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int variant = selector;
        switch (variant) {
            // Selectors 0–3 pass through unchanged, but 4 and 5 become loader variants 8 and 9,
            // and any other selector becomes 10. Loader variants 4–7 are never created here.
            case 0:
                SettingsLoader loader0 = new SettingsLoader(collector, source, 0);
                return channel.collect(loader0, continuation);
            case 1:
                SettingsLoader loader1 = new SettingsLoader(collector, source, 1);
                return channel.collect(loader1, continuation);
            case 2:
                SettingsLoader loader2 = new SettingsLoader(collector, source, 2);
                return channel.collect(loader2, continuation);
            case 3:
                SettingsLoader loader3 = new SettingsLoader(collector, source, 3);
                return channel.collect(loader3, continuation);
            case 4:
                SettingsLoader loader4 = new SettingsLoader(collector, source, 8);
                return channel.collect(loader4, continuation);
            case 5:
                SettingsLoader loader5 = new SettingsLoader(collector, source, 9);
                return channel.collect(loader5, continuation);
            default:
                SettingsLoader loader6 = new SettingsLoader(collector, source, 10);
                return channel.collect(loader6, continuation);
        }
    }
}
