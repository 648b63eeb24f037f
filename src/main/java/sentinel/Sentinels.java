/*
 * Holds one lazy value built by SentinelDefaults.DEFAULT without thread synchronization.
 */
package sentinel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class Sentinels {
    public static final Object noneValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, SentinelDefaults.DEFAULT);
}
