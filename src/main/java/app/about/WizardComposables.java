package app.about;

/**
 * Two shared e0.b_2 instances, built once when the class loads, each with a fixed integer key.
 */
public abstract class WizardComposables {
    public static final e0.b_2 composableFirst;
    public static final e0.b_2 composableSecond;

    static {
        ComposableContent first = ComposableContent.first;
        composableFirst = new e0.b_2(1182523973, first, false);
        ComposableContent second = ComposableContent.second;
        composableSecond = new e0.b_2(528373604, second, false);
    }
}
