package fields;

import specs.PropertyAccessor;

public final class TimeFieldProvider {
    public final PropertyAccessor isNegative;

    public TimeFieldProvider() {
        // Each provider builds its own isNegative accessor, so two providers never share one.
        this.isNegative = new PropertyAccessor(NegativeAccessor.INSTANCE);
    }
}
