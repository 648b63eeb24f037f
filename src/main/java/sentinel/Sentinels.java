package sentinel;

import n.FieldFactory;

import v7.LazyThreadSafetyMode;

public abstract class Sentinels {
    /**
     * Built with LazyThreadSafetyMode.NONE, so initialisation takes no lock.
     */
    public static final Object noneValue = FieldFactory.create(LazyThreadSafetyMode.NONE, SentinelDefaults.DEFAULT);
}
