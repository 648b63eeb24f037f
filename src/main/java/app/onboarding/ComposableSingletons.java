package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl quickSetupComposable;

    static {
        QuickSetupContent quickSetupContent = QuickSetupContent.INSTANCE;
        // Built but not stored.
        new ComposableLambdaImpl(907736853, false, quickSetupContent);
        OnboardingContent onboardingContent = OnboardingContent.INSTANCE;
        // Despite its name, this field holds the OnboardingContent wrapper, not QuickSetupContent.
        quickSetupComposable = new ComposableLambdaImpl(-1245564566, false, onboardingContent);
    }
}
