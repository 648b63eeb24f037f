package fields;

import specs.IntField;
import specs.IntRange;

public abstract class TimeRanges {
    public static final IntRange HOUR_RANGE;
    public static final IntRange MINUTE_RANGE;
    public static final IntRange SECOND_RANGE;
    static {
        // One provider instance is shared by all three ranges.
        final TimeFieldProvider timeFieldProvider = new TimeFieldProvider();
        // Hours are bounded 0 to 18 here, while minutes and seconds run 0 to 59.
        HOUR_RANGE = new IntRange(new IntField(HourAccessor.INSTANCE), 0, 18, 0, timeFieldProvider, 8);
        MINUTE_RANGE = new IntRange(new IntField(MinuteAccessor.INSTANCE), 0, 59, 0, timeFieldProvider, 8);
        SECOND_RANGE = new IntRange(new IntField(SecondAccessor.INSTANCE), 0, 59, 0, timeFieldProvider, 8);
    }
}
