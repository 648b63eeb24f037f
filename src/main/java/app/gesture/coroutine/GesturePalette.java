package app.gesture.coroutine;

/**
 * Built once at class load. Only one scheme is kept in palette, and it depends on the p0.x_2
 * values read below.
 */
public abstract class GesturePalette {
    public static final S.K_2 palette;

    static {
        long purple = app.graphics.S_2.e(4287650515L);
        long mediumGray = app.graphics.S_2.e(4286940549L);
        app.graphics.S_2.e(4286611584L);
        long dimGray = app.graphics.S_2.e(4285427310L);
        app.graphics.S_2.e(4284243036L);
        long darkGray = app.graphics.S_2.e(4284111450L);
        app.graphics.S_2.e(4282992969L);
        long charcoal = app.graphics.S_2.e(4282532418L);
        long nearBlack = app.graphics.S_2.e(4281348144L);
        long silver = app.graphics.S_2.e(4290100669L);
        long teal = app.graphics.S_2.e(4278235576L);
        long blue = app.graphics.S_2.e(4278278043L);
        long lightBase = p0.x_2.f;
        long accentBase = p0.x_2.g;
        long darkBase = p0.x_2.b;
        S.M_2.c(charcoal, lightBase, accentBase, darkBase, lightBase, darkBase, lightBase);
        S.M_2.c(darkGray, lightBase, teal, nearBlack, lightBase, nearBlack, lightBase);
        // In the kept scheme, silver and darkBase take the slots that lightBase and nearBlack fill
        // in the c(...) calls above.
        palette = S.M_2.f(dimGray, lightBase, blue, silver, darkBase, silver, darkBase, -122916);
        S.M_2.f(mediumGray, darkBase, purple, lightBase, darkBase, lightBase, darkBase, -122916);
    }
}
