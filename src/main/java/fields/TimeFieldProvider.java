package fields;

import specs.IntField;

public final class TimeFieldProvider {
    public final IntField timeField;

    public TimeFieldProvider() {
        // Each provider builds its own timeField, so two providers never share one.
        this.timeField = new IntField(TimeAccessor.INSTANCE);
    }
}
