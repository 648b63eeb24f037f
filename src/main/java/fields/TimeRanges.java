/*
 * Builds an hour field bounded 0 to 18 and minute and second fields bounded 0 to 59, each reading
 * through a PropertyAccessor around a singleton accessor.
 */
package fields;

import specs.PropertyAccessor;
import specs.BoundedField;

public abstract class TimeRanges {
    public static final BoundedField HOUR_RANGE;
    public static final BoundedField MINUTE_RANGE;
    public static final BoundedField SECOND_RANGE;
    static {
        // All three fields receive this one provider, so they share its single isNegative
        // accessor.
        final TimeFieldProvider sign = new TimeFieldProvider();
        HOUR_RANGE = new BoundedField(new PropertyAccessor(HourAccessor.INSTANCE), 0, 18, 0, sign, 8);
        MINUTE_RANGE = new BoundedField(new PropertyAccessor(MinuteAccessor.INSTANCE), 0, 59, 0, sign, 8);
        SECOND_RANGE = new BoundedField(new PropertyAccessor(SecondAccessor.INSTANCE), 0, 59, 0, sign, 8);
    }
}
