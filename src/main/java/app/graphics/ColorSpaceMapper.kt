/*
 * Converts color spaces both ways between Compose's colorspace model and
 * android.graphics.ColorSpace, which needs API 26. Each direction first maps the sixteen named
 * spaces onto their counterparts. Any other RGB space is rebuilt from its name, primaries and
 * white point, plus either parametric transfer parameters or wrapped transfer functions.
 * Everything else becomes sRGB. The two methods share no state and need no call order.
 */
package app.graphics

import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.colorspace.ColorSpace as ComposeColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb as ComposeRgb
import androidx.compose.ui.graphics.colorspace.TransferParameters as ComposeTransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint

/**
 * Bridges Android's ColorSpace graph with the pure-Kotlin domain model.
 */
object ColorSpaceMapper {

    /**
     * Returns Android's shared named instance when the model equals one of the Compose singletons
     * listed below. These checks run before the RGB case, so a listed space never becomes a fresh
     * ColorSpace.Rgb. Any other Compose Rgb is rebuilt, and any other model yields sRGB instead of
     * failing.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun toColorSpace(model: ComposeColorSpace): ColorSpace {
        return when (model) {
            // Matches against the named color space singletons
            ColorSpaces.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaces.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaces.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaces.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaces.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaces.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            // CIE Lab and XYZ are not Rgb, so without these two lines they would reach the else
            // branch and become sRGB.
            ColorSpaces.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaces.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaces.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaces.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaces.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaces.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaces.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaces.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaces.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaces.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)

            // Custom RGB Handler
            is ComposeRgb -> {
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
                // Compose stores the white point as xy chromaticity, which the Android constructor
                // takes as a two-float array; D65, for example, gives [0.3127, 0.3290].
                val whitePoint = floatArrayOf(model.whitePoint.x, model.whitePoint.y)
                // A parametric curve is handed over as its seven parameters, so Android keeps it
                // parametric. Only a model built from arbitrary functions takes the else branch.
                if (androidTransferParams != null) {
                    ColorSpace.Rgb(
                        model.name,
                        primaries,
                        whitePoint,
                        androidTransferParams
                    )
                } else {
                    // Arbitrary curves are wrapped as DoubleUnaryOperator, tagged 0 for the oetf
                    // and 1 for the eotf. The range of component 0 is used for every channel, so
                    // one min and max stand for all three.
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

    /**
     * Works as the inverse of toColorSpace. Android's id is compared with each Named ordinal
     * first, so a named space maps to its Compose singleton whatever object carries it. An
     * unmatched ColorSpace.Rgb is rebuilt, and any other model becomes sRGB.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun fromColorSpace(source: ColorSpace): ComposeColorSpace {
        // Check named IDs first
        val sId = source.id
        return when {
            sId == ColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
            sId == ColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
            sId == ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
            sId == ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
            sId == ColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
            sId == ColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
            sId == ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
            sId == ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
            sId == ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
            sId == ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
            sId == ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
            sId == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
            sId == ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
            sId == ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
            sId == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
            sId == ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC

            // Custom Handler
            source is ColorSpace.Rgb -> {
                // This is null when the Android space was built from arbitrary functions, which
                // selects the wrapping branch below.
                val androidTransfer = source.transferParameters

                // Bridge white point (handle both 2-float and XYZ formats)
                val whitePoint = if (source.whitePoint.size == 3) {
                    // Convert XYZ to xy
                    val X = source.whitePoint[0]
                    val Y = source.whitePoint[1]
                    val Z = source.whitePoint[2]
                    val sum = X + Y + Z
                    // Dividing by the sum turns XYZ into xy chromaticity. For example, X 0.9505, Y
                    // 1.0 and Z 1.0890 sum to 3.0395, giving x 0.3127 and y 0.3290.
                    WhitePoint(X / sum, Y / sum)
                } else {
                    // Two floats are already xy and are used as they are.
                    WhitePoint(source.whitePoint[0], source.whitePoint[1])
                }

                // A parametric curve is passed as its parameters. Otherwise the Android oetf/eotf
                // are wrapped, and only component 0's min and max are passed, so one range stands for
                // all channels. The transform follows from the primaries and the white point.
                androidTransfer?.let {
                    // Android's gamma g is passed first, mirroring how toColorSpace sends the
                    // model's gamma into the g slot.
                    ComposeRgb(
                        source.name,
                        source.primaries,
                        whitePoint,
                        ComposeTransferParameters(
                            it.g,
                            it.a,
                            it.b,
                            it.c,
                            it.d,
                            it.e,
                            it.f
                        )
                    )
                } ?: ComposeRgb(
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
            else -> ColorSpaces.Srgb
        }
    }
}
