package fields;

import kotlin.Lazy;
import kotlin.LazyKt;
import errors.FieldException;

public abstract class TimeCodec {
    public static final Lazy HOUR_FIELD;
    public static final Lazy MINUTE_FIELD;
    public static final TimeValue EMPTY_TIME;
    static {
        HOUR_FIELD = LazyKt.lazy(FieldSpecs.HOUR);
        MINUTE_FIELD = LazyKt.lazy(FieldSpecs.MINUTE);
        // The empty time has all four parts null.
        EMPTY_TIME = new TimeValue(null, null, null, null);
    }

    /**
     * Returns silently for any non-null object, otherwise throws FieldException with fieldName
     * named twice in the message.
     */
    public static final void requireField(final Object object, final String fieldName) {
        if (object != null) {
            return;
        }
        final StringBuilder sb = new StringBuilder("Can not create a ");
        sb.append(fieldName);
        sb.append(" from the given input: the field ");
        sb.append(fieldName);
        sb.append(" is missing");
        throw new FieldException(sb.toString(), 1);
    }
}
