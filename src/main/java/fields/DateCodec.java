package fields;

import codecs.FieldFactory;

public abstract class DateCodec {
    public static final v7.p_2 DATE_FIELD;
    public static final DateValue EMPTY_DATE;
    static {
        DATE_FIELD = FieldFactory.codecOf(FieldSpecs.DATE);
        // The empty date is a time with all parts null and a new empty list.
        EMPTY_DATE = new DateValue(new TimeValue(null, null, null, null), new ListValue());
    }
}
