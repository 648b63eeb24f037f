package app.graphics

import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi
import q0.c_2
import q0.d_2
import q0.q_2
import q0.r_2
import q0.s_2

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
            d_2.c -> ColorSpace.get(ColorSpace.Named.SRGB)
            d_2.o -> ColorSpace.get(ColorSpace.Named.ACES)
            d_2.p -> ColorSpace.get(ColorSpace.Named.ACESCG)
            d_2.m -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            d_2.h -> ColorSpace.get(ColorSpace.Named.BT2020)
            d_2.g -> ColorSpace.get(ColorSpace.Named.BT709)
            d_2.r -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            d_2.q -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            d_2.i -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            d_2.j_2 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            d_2.e -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            d_2.f -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            d_2.d -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            d_2.k -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            d_2.n -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            d_2.l -> ColorSpace.get(ColorSpace.Named.SMPTE_C)

            // Custom RGB Handler
            is q_2 -> {
                // Bridge TransferParameters
                val androidTransferParams = model.g?.let {
                    // Android orders these a to g with g as the gamma, so the model's a field goes
                    // in the last slot.
                    ColorSpace.Rgb.TransferParameters(
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f,
                        it.g,
                        it.a
                    )
                }
                val primaries = model.h
                val whitePoint = model.d.a()
                // A parametric curve is preferred; otherwise the model's own oetf/eotf lambdas and
                // value range are used.
                if (androidTransferParams != null) {
                    ColorSpace.Rgb(
                        model.a,
                        primaries,
                        whitePoint,
                        androidTransferParams
                    )
                } else {
                    // The kinds 0 and 1 tag the wrappers as OETF and EOTF respectively.
                    ColorSpace.Rgb(
                        model.a,
                        model.h,
                        whitePoint,
                        TransferFunction(model.l, 0),
                        TransferFunction(model.o, 1),
                        model.e,
                        model.f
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
            sId == ColorSpace.Named.SRGB.ordinal -> d_2.c
            sId == ColorSpace.Named.ACES.ordinal -> d_2.o
            sId == ColorSpace.Named.ACESCG.ordinal -> d_2.p
            sId == ColorSpace.Named.ADOBE_RGB.ordinal -> d_2.m
            sId == ColorSpace.Named.BT2020.ordinal -> d_2.h
            sId == ColorSpace.Named.BT709.ordinal -> d_2.g
            sId == ColorSpace.Named.CIE_LAB.ordinal -> d_2.r
            sId == ColorSpace.Named.CIE_XYZ.ordinal -> d_2.q
            sId == ColorSpace.Named.DCI_P3.ordinal -> d_2.i
            sId == ColorSpace.Named.DISPLAY_P3.ordinal -> d_2.j_2
            sId == ColorSpace.Named.EXTENDED_SRGB.ordinal -> d_2.e
            sId == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> d_2.f
            sId == ColorSpace.Named.LINEAR_SRGB.ordinal -> d_2.d
            sId == ColorSpace.Named.NTSC_1953.ordinal -> d_2.k
            sId == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> d_2.n
            sId == ColorSpace.Named.SMPTE_C.ordinal -> d_2.l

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

                // Only component 0's min and max are passed, so one range stands for all channels.
                q_2(
                    source.name,
                    source.primaries,
                    whitePoint,
                    source.transform,
                    { x: Double -> source.oetf.applyAsDouble(x) },
                    { x: Double -> source.eotf.applyAsDouble(x) },
                    source.getMinValue(0),
                    source.getMaxValue(0),
                    androidTransfer?.let {
                        // Android's gamma g is passed first, mirroring how toColorSpace sends the
                        // model's a into the g slot.
                        r_2(
                            it.g,
                            it.a,
                            it.b,
                            it.c,
                            it.d,
                            it.e,
                            it.f
                        )
                    },
                    source.id
                )
            }

            // Fallback to sRGB for non-RGB models
            else -> d_2.c
        }
    }
}
