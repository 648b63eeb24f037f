package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DateCodec {
    public static final Lazy DATE_FIELD;
    public static final DateValue EMPTY_DATE;
    static {
        DATE_FIELD = LazyKt.lazy(FieldSpecs.DATE);
        // The empty date is a time with all parts null and a new empty list.
        EMPTY_DATE = new DateValue(new TimeValue(null, null, null, null), new ListValue());
    }
}
