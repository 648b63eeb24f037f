package fields;

import codecs.FieldFactory;

public abstract class ListCodec {
    public static final v7.p_2 ITEMS_FIELD;
    public static final ListValue EMPTY_LIST;
    static {
        ITEMS_FIELD = FieldFactory.codecOf(FieldSpecs.ITEMS);
        // A single instance built once when the class loads and shared by every user.
        EMPTY_LIST = new ListValue();
    }
}
