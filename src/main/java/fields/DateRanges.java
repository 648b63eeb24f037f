package fields;

import specs.DateField;
import specs.IntField;
import specs.IntRange;

public abstract class DateRanges {
    public static final DateField DATE_FIELD;
    public static final IntRange MONTH_RANGE;
    public static final IntRange DAY_RANGE;
    public static final IntRange WEEKDAY_RANGE;
    static {
        // The year gets a DateField rather than a bounded IntRange.
        DATE_FIELD = new DateField(new IntField(YearAccessor.INSTANCE), null, 14);
        // Month 1 to 12, day 1 to 31 and weekday 1 to 7, all counted from one.
        MONTH_RANGE = new IntRange(new IntField(MonthAccessor.INSTANCE), 1, 12, null, null, 56);
        DAY_RANGE = new IntRange(new IntField(DayAccessor.INSTANCE), 1, 31, null, null, 56);
        WEEKDAY_RANGE = new IntRange(new IntField(WeekdayAccessor.INSTANCE), 1, 7, null, null, 56);
    }
}
