/*
 * Forwards a resumed value to Kotlin's failure check.
 */
package app.overlay;

import kotlin.ResultKt;

/** The coroutine bodies' first step: a resumed failure is thrown again (Kotlin's Result.throwOnFailure). */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Returns for a success value and throws a failure's exception.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
