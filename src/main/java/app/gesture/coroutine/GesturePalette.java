package app.gesture.coroutine;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;
import app.graphics.Schemes;

/**
 * Built once at class load. Only one scheme is kept in palette, and it depends on the white,
 * red and black read below.
 */
public abstract class GesturePalette {
    public static final ColorScheme palette;

    static {
        long purple = ColorKt.Color(4287650515L);
        long mediumGray = ColorKt.Color(4286940549L);
        ColorKt.Color(4286611584L);
        long dimGray = ColorKt.Color(4285427310L);
        ColorKt.Color(4284243036L);
        long darkGray = ColorKt.Color(4284111450L);
        ColorKt.Color(4282992969L);
        long charcoal = ColorKt.Color(4282532418L);
        long nearBlack = ColorKt.Color(4281348144L);
        long silver = ColorKt.Color(4290100669L);
        long teal = ColorKt.Color(4278235576L);
        long blue = ColorKt.Color(4278278043L);
        long lightBase = ColorKt.Color(0xFFFFFFFFL);
        long accentBase = ColorKt.Color(0xFFFF0000L);
        long darkBase = ColorKt.Color(0xFF000000L);
        Schemes.darkScheme(charcoal, lightBase, accentBase, darkBase, lightBase, darkBase, lightBase);
        Schemes.darkScheme(darkGray, lightBase, teal, nearBlack, lightBase, nearBlack, lightBase);
        // In the kept scheme, silver and darkBase take the slots that lightBase and nearBlack fill
        // in the darkScheme(...) calls above.
        palette = Schemes.lightScheme(dimGray, lightBase, blue, silver, darkBase, silver, darkBase);
        Schemes.lightScheme(mediumGray, darkBase, purple, lightBase, darkBase, lightBase, darkBase);
    }
}
