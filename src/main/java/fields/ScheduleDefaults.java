package fields;

import options.FormatStructure;

public abstract class ScheduleDefaults {
    public static final Preset ISO_DATE_TIME_OFFSET;
    static {
        // Each preset is filled in by its kind, then encoded; the second encoding is not kept.
        final PresetKind scheduleKind = PresetKind.SCHEDULE;
        // Each payload has its own FormatStructure, so filling one preset cannot touch the other.
        final PresetPayload payload = new PresetPayload(new FormatStructure(3, false));
        scheduleKind.invoke(payload);
        // The encoding runs after invoke, so the stored preset holds what the kind filled in.
        ISO_DATE_TIME_OFFSET = new Preset(PresetCodec.encode(payload));
        final PresetKind timeKind = PresetKind.TIME;
        final PresetPayload timePayload = new PresetPayload(new FormatStructure(3, false));
        timeKind.invoke(timePayload);
        PresetCodec.encode(timePayload);
    }
}
