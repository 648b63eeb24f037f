package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ScheduleCodecs {
    public static final Lazy NAME_FIELD;
    public static final Lazy ENABLED_FIELD;
    public static final Lazy TIME_FIELD;
    public static final AlarmValue EMPTY_ALARM;
    static {
        NAME_FIELD = LazyKt.lazy(FieldSpecs.NAME);
        ENABLED_FIELD = LazyKt.lazy(FieldSpecs.ENABLED);
        TIME_FIELD = LazyKt.lazy(FieldSpecs.TIME);
        // The empty alarm has all four parts null, and all codecs are built once at class load.
        EMPTY_ALARM = new AlarmValue(null, null, null, null);
    }
}
