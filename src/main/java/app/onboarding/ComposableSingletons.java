package app.onboarding;

import e0.b_2;

public abstract class ComposableSingletons {
    public static final b_2 quickSetupComposable;

    static {
        QuickSetupContent quickSetupContent = QuickSetupContent.INSTANCE;
        // Built but not stored.
        new b_2(907736853, quickSetupContent, false);
        OnboardingContent onboardingContent = OnboardingContent.INSTANCE;
        // Despite its name, this field holds the OnboardingContent wrapper, not QuickSetupContent.
        quickSetupComposable = new b_2(-1245564566, onboardingContent, false);
    }
}
