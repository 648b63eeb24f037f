/*
 * A zero-argument function whose index chooses one fixed result. Index 0 logs an ad-load failure
 * and 1 to 4 return Unit. Indexes 5 to 13 build ObjectSerializer instances that encode a singleton
 * action object under a serial name, and 14 to 17 build enum serializers for settings enums. Index
 * 18 throws, and 19 upward return one of the Local holders. The static resolve reads the
 * "f.activated" flag from a settings JsonObject.
 */
package app.gesture.coroutine;

import android.util.Log;
import app.about.AboutScreenKt;
import app.gesture.settings.AlarmAction;
import app.gesture.settings.BrightnessAction;
import app.gesture.settings.BrightnessDimmerAction;
import app.gesture.settings.EdgeCorner;
import app.gesture.settings.EdgePos;
import app.gesture.settings.EdgeSide;
import app.gesture.settings.ExpandStatusBar;
import app.gesture.settings.MusicAction;
import app.gesture.settings.NoneAction;
import app.gesture.settings.NothingAction;
import app.gesture.settings.OrientationFilter;
import app.gesture.settings.RingAction;
import app.gesture.settings.SystemAction;
import app.localization.LocalColors;
import app.localization.LocalLocalizer;
import app.localization.LocalShapes;
import app.localization.LocalSpacing;
import app.localization.LocalTypography;
import app.settings.SettingsScreenKt;
import app.ui.skeleton.SkeletonScreens;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultsProvider implements Function0 {
    public final int index;

    public DefaultsProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Log.e("AppOpenAd", "Failed to load ad in onCreate");
                return result;
            }
            case 1: {
                return result;
            }
            case 2: {
                int flags = AboutScreenKt.NO_FLAGS;
                return result;
            }
            case 3: {
                int zero = SkeletonScreens.Zero;
                return result;
            }
            case 4: {
                int zero = SettingsScreenKt.ZERO;
                return result;
            }
            case 5: {
                // Each ObjectSerializer has no annotations; its serial name is the string written
                // for that object in encoded data, so renaming it changes what can be decoded
                // back.
                return new ObjectSerializer("expand_status_bar", ExpandStatusBar.INSTANCE, new Annotation[0]);
            }
            case 6: {
                return new ObjectSerializer("nothing", NothingAction.INSTANCE, new Annotation[0]);
            }
            case 7: {
                return new ObjectSerializer("alarm", AlarmAction.INSTANCE, new Annotation[0]);
            }
            case 8: {
                return new ObjectSerializer("brightness", BrightnessAction.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return new ObjectSerializer("brightness_dimmer", BrightnessDimmerAction.INSTANCE, new Annotation[0]);
            }
            case 10: {
                return new ObjectSerializer("music", MusicAction.INSTANCE, new Annotation[0]);
            }
            case 11: {
                return new ObjectSerializer("nothing", NoneAction.INSTANCE, new Annotation[0]);
            }
            case 12: {
                return new ObjectSerializer("ring", RingAction.INSTANCE, new Annotation[0]);
            }
            case 13: {
                return new ObjectSerializer("system", SystemAction.INSTANCE, new Annotation[0]);
            }
            case 14: {
                // Simple enum serializers encode each constant by its own name under the fully
                // qualified serial name given here.
                return EnumsKt.createSimpleEnumSerializer("com.galberia.tech.edgifygesturecontrol.data.settings.EdgeCorner", EdgeCorner.values());
            }
            case 15: {
                return EnumsKt.createSimpleEnumSerializer("com.galberia.tech.edgifygesturecontrol.data.settings.EdgePos", EdgePos.values());
            }
            case 16: {
                return EnumsKt.createSimpleEnumSerializer("com.galberia.tech.edgifygesturecontrol.data.settings.EdgeSide", EdgeSide.values());
            }
            case 17: {
                // The names are matched by position to OrientationFilter.values(), so the first
                // constant is written as "all", the second as "portrait_only" and the third as
                // "landscape_only". Reordering the enum would change which name each constant
                // gets, and the null entries give no annotations.
                return EnumsKt.createMarkedEnumSerializer("com.galberia.tech.edgifygesturecontrol.data.settings.OrientationFilter", OrientationFilter.values(), new String[]{"all", "portrait_only", "landscape_only"}, new Annotation[][]{null, null, null});
            }
            case 18: {
                // Index 18 never returns a value; it always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalStrings not present");
            }
            case 19: {
                return LocalLocalizer.LOCAL;
            }
            case 20: {
                return LocalTypography.LOCAL;
            }
            case 21: {
                return LocalColors.LOCAL;
            }
            case 22: {
                return LocalShapes.LOCAL;
            }
            // Every index above 22, and any negative index, lands here and returns
            // LocalSpacing.LOCAL.
            default: {
                return LocalSpacing.LOCAL;
            }
        }
    }

    /** Whether a settings state has the app activated ("f.activated" true); a missing value means no. */
    public static boolean resolve(kotlinx.serialization.json.JsonObject settings) {
        kotlinx.serialization.json.JsonElement value = settings.get("f.activated");
        // An object or array value fails the instanceof check, and a primitive that is not a
        // strict boolean, such as 1 or "yes", yields null and so false; JSON true yields true.
        return value instanceof kotlinx.serialization.json.JsonPrimitive
                && Boolean.TRUE.equals(kotlinx.serialization.json.JsonElementKt.getBooleanOrNull((kotlinx.serialization.json.JsonPrimitive) value));
    }
}
