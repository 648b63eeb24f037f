package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl topBarComposable;

    static {
        QuickSetupContent quickSetupContent = QuickSetupContent.INSTANCE;
        // Built but not stored.
        new ComposableLambdaImpl(907736853, false, quickSetupContent);
        OnboardingContent onboardingContent = OnboardingContent.INSTANCE;
        // The top bar: the OnboardingContent wrapper (QuickSetupBar), not QuickSetupContent itself.
        topBarComposable = new ComposableLambdaImpl(-1245564566, false, onboardingContent);
    }
}
