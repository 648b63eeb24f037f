package app.graphics

import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.colorspace.ColorSpace as c_2
import androidx.compose.ui.graphics.colorspace.ColorSpaces as d_2
import androidx.compose.ui.graphics.colorspace.Rgb as q_2
import androidx.compose.ui.graphics.colorspace.TransferParameters as r_2
import androidx.compose.ui.graphics.colorspace.WhitePoint as s_2

/**
 * Bridges Android's ColorSpace graph with the pure-Kotlin domain model.
 */
object ColorSpaceMapper {

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun toColorSpace(model: c_2): ColorSpace {
        // Named singletons are matched before the custom case so they resolve to the platform's
        // shared instances. Any other unrecognised model silently becomes sRGB.
        return when (model) {
            // Matches against the named color space singletons
            d_2.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            d_2.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            d_2.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            d_2.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            d_2.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            d_2.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            d_2.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            d_2.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            d_2.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            d_2.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            d_2.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            d_2.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            d_2.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            d_2.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            d_2.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            d_2.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)

            // Custom RGB Handler
            is q_2 -> {
                // Bridge TransferParameters
                val androidTransferParams = model.transferParameters?.let {
                    // Android orders these a to g with g as the gamma, so the model's gamma goes
                    // in the last slot.
                    ColorSpace.Rgb.TransferParameters(
                        it.a,
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f,
                        it.gamma
                    )
                }
                val primaries = model.getPrimaries()
                val whitePoint = floatArrayOf(model.whitePoint.x, model.whitePoint.y)
                // A parametric curve is preferred; otherwise the model's own oetf/eotf lambdas and
                // value range are used.
                if (androidTransferParams != null) {
                    ColorSpace.Rgb(
                        model.name,
                        primaries,
                        whitePoint,
                        androidTransferParams
                    )
                } else {
                    // The kinds 0 and 1 tag the wrappers as OETF and EOTF respectively.
                    ColorSpace.Rgb(
                        model.name,
                        model.getPrimaries(),
                        whitePoint,
                        TransferFunction(model.oetf, 0),
                        TransferFunction(model.eotf, 1),
                        model.getMinValue(0),
                        model.getMaxValue(0)
                    )
                }
            }

            else -> ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun fromColorSpace(source: ColorSpace): c_2 {
        // Check named IDs first
        val sId = source.id
        // Ids are compared against Named ordinals, relying on each named space using its ordinal
        // as id. These checks must come before the Rgb branch, because most named spaces are also
        // Rgb and would otherwise become custom models.
        return when {
            sId == ColorSpace.Named.SRGB.ordinal -> d_2.Srgb
            sId == ColorSpace.Named.ACES.ordinal -> d_2.Aces
            sId == ColorSpace.Named.ACESCG.ordinal -> d_2.Acescg
            sId == ColorSpace.Named.ADOBE_RGB.ordinal -> d_2.AdobeRgb
            sId == ColorSpace.Named.BT2020.ordinal -> d_2.Bt2020
            sId == ColorSpace.Named.BT709.ordinal -> d_2.Bt709
            sId == ColorSpace.Named.CIE_LAB.ordinal -> d_2.CieLab
            sId == ColorSpace.Named.CIE_XYZ.ordinal -> d_2.CieXyz
            sId == ColorSpace.Named.DCI_P3.ordinal -> d_2.DciP3
            sId == ColorSpace.Named.DISPLAY_P3.ordinal -> d_2.DisplayP3
            sId == ColorSpace.Named.EXTENDED_SRGB.ordinal -> d_2.ExtendedSrgb
            sId == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> d_2.LinearExtendedSrgb
            sId == ColorSpace.Named.LINEAR_SRGB.ordinal -> d_2.LinearSrgb
            sId == ColorSpace.Named.NTSC_1953.ordinal -> d_2.Ntsc1953
            sId == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> d_2.ProPhotoRgb
            sId == ColorSpace.Named.SMPTE_C.ordinal -> d_2.SmpteC

            // Custom Handler
            source is ColorSpace.Rgb -> {
                val androidTransfer = source.transferParameters

                // Bridge white point (handle both 2-float and XYZ formats)
                val whitePoint = if (source.whitePoint.size == 3) {
                    // Convert XYZ to xy
                    val X = source.whitePoint[0]
                    val Y = source.whitePoint[1]
                    val Z = source.whitePoint[2]
                    // Example: XYZ (0.9505, 1.0, 1.089) sums to 3.0395, giving xy (0.3127,
                    // 0.3290). A zero sum yields NaN.
                    val sum = X + Y + Z
                    s_2(X / sum, Y / sum)
                } else {
                    s_2(source.whitePoint[0], source.whitePoint[1])
                }

                // A parametric curve is passed as its parameters. Otherwise the Android oetf/eotf
                // are wrapped, and only component 0's min and max are passed, so one range stands for
                // all channels. The transform follows from the primaries and the white point.
                androidTransfer?.let {
                    // Android's gamma g is passed first, mirroring how toColorSpace sends the
                    // model's gamma into the g slot.
                    q_2(
                        source.name,
                        source.primaries,
                        whitePoint,
                        r_2(
                            it.g,
                            it.a,
                            it.b,
                            it.c,
                            it.d,
                            it.e,
                            it.f
                        )
                    )
                } ?: q_2(
                    source.name,
                    source.primaries,
                    whitePoint,
                    { x: Double -> source.oetf.applyAsDouble(x) },
                    { x: Double -> source.eotf.applyAsDouble(x) },
                    source.getMinValue(0),
                    source.getMaxValue(0)
                )
            }

            // Fallback to sRGB for non-RGB models
            else -> d_2.Srgb
        }
    }
}
