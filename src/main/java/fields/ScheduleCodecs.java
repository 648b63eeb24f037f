package fields;

import codecs.FieldFactory;

public abstract class ScheduleCodecs {
    public static final v7.p_2 NAME_FIELD;
    public static final v7.p_2 ENABLED_FIELD;
    public static final v7.p_2 TIME_FIELD;
    public static final AlarmValue EMPTY_ALARM;
    static {
        NAME_FIELD = FieldFactory.codecOf(FieldSpecs.NAME);
        ENABLED_FIELD = FieldFactory.codecOf(FieldSpecs.ENABLED);
        TIME_FIELD = FieldFactory.codecOf(FieldSpecs.TIME);
        // The empty alarm has all four parts null, and all codecs are built once at class load.
        EMPTY_ALARM = new AlarmValue(null, null, null, null);
    }
}
