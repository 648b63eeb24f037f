/*
 * Holds a value computed lazily from FieldSpecs.isoTime on first access and one shared empty
 * TimeParts.
 */
package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ListCodec {
    public static final Lazy ISO_TIME;
    public static final TimeParts EMPTY_TIME;
    static {
        ISO_TIME = LazyKt.lazy(FieldSpecs.isoTime);
        EMPTY_TIME = new TimeParts();
    }
}
