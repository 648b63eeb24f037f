package app.about;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two shared ComposableLambdaImpl instances, built once when the class loads, each with a fixed integer key.
 */
public abstract class WizardComposables {
    public static final ComposableLambdaImpl composableFirst;
    public static final ComposableLambdaImpl composableSecond;

    static {
        ComposableContent first = ComposableContent.first;
        composableFirst = new ComposableLambdaImpl(1182523973, false, first);
        ComposableContent second = ComposableContent.second;
        composableSecond = new ComposableLambdaImpl(528373604, false, second);
    }
}
