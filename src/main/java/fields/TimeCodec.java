/*
 * Holds two values computed lazily from FieldSpecs date specs, a shared empty DateParts, and a
 * null check that throws FieldException.
 */
package fields;

import kotlin.Lazy;
import kotlin.LazyKt;
import errors.FieldException;

public abstract class TimeCodec {
    public static final Lazy ISO_DATE;
    public static final Lazy ISO_DATE_BASIC;
    public static final DateParts EMPTY_DATE;
    static {
        ISO_DATE = LazyKt.lazy(FieldSpecs.isoDate);
        ISO_DATE_BASIC = LazyKt.lazy(FieldSpecs.isoDateBasic);
        // The empty date has all four parts null.
        EMPTY_DATE = new DateParts(null, null, null, null);
    }

    /**
     * Returns silently for non-null input; for null with fieldName year it throws with the message
     * Can not create a year from the given input: the field year is missing.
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
