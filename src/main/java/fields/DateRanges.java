/*
 * Builds shared field specs once at class load, each reading through a PropertyAccessor that wraps
 * a singleton accessor: year as a NumberField, and month 1 to 12, day 1 to 31 and weekday 1 to 7
 * as BoundedFields.
 */
package fields;

import specs.NumberField;
import specs.PropertyAccessor;
import specs.BoundedField;

public abstract class DateRanges {
    public static final NumberField YEAR;
    public static final BoundedField MONTH_RANGE;
    public static final BoundedField DAY_RANGE;
    public static final BoundedField WEEKDAY_RANGE;
    static {
        // The year gets an unbounded NumberField rather than a BoundedField.
        YEAR = new NumberField(new PropertyAccessor(YearAccessor.INSTANCE), null, 14);
        MONTH_RANGE = new BoundedField(new PropertyAccessor(MonthAccessor.INSTANCE), 1, 12, null, null, 56);
        DAY_RANGE = new BoundedField(new PropertyAccessor(DayAccessor.INSTANCE), 1, 31, null, null, 56);
        WEEKDAY_RANGE = new BoundedField(new PropertyAccessor(WeekdayAccessor.INSTANCE), 1, 7, null, null, 56);
    }
}
