/*
 * Supplies two shared, stateless instances of an empty two-argument function. invoke ignores the
 * composer and change flags it receives and always returns Unit, so whatever hosts them draws
 * nothing from them.
 */
package app.about;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two composable lambdas that WizardComposables wraps. Nothing in the code says what they draw,
 * so both are empty content: they emit nothing.
 */
public final class ComposableContent implements Function2 {
    public static final ComposableContent first = new ComposableContent();
    public static final ComposableContent second = new ComposableContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
