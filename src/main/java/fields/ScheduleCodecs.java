package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ScheduleCodecs {
    public static final Lazy ISO_OFFSET;
    public static final Lazy ISO_OFFSET_BASIC;
    public static final Lazy FOUR_DIGIT_OFFSET;
    public static final OffsetParts EMPTY_OFFSET;
    static {
        ISO_OFFSET = LazyKt.lazy(FieldSpecs.isoOffset);
        ISO_OFFSET_BASIC = LazyKt.lazy(FieldSpecs.isoOffsetBasic);
        FOUR_DIGIT_OFFSET = LazyKt.lazy(FieldSpecs.fourDigitOffset);
        // The empty offset has all four parts null, and all codecs are built once at class load.
        EMPTY_OFFSET = new OffsetParts(null, null, null, null);
    }
}
