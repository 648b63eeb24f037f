package fields;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ListCodec {
    public static final Lazy ITEMS_FIELD;
    public static final ListValue EMPTY_LIST;
    static {
        ITEMS_FIELD = LazyKt.lazy(FieldSpecs.ITEMS);
        // A single instance built once when the class loads and shared by every user.
        EMPTY_LIST = new ListValue();
    }
}
