package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DateCodec {
    public static final Lazy ISO_DATE_TIME;
    public static final DateTimeParts EMPTY_DATE_TIME;
    static {
        ISO_DATE_TIME = LazyKt.lazy(FieldSpecs.isoDateTime);
        // The empty date-time is a date with all parts null and a new empty time of day.
        EMPTY_DATE_TIME = new DateTimeParts(new DateParts(null, null, null, null), new TimeParts());
    }
}
