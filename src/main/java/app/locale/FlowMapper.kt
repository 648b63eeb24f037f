/*
 * Converts each value sent into a flow and passes the result to a downstream collector. The kind
 * number picks one fixed conversion: sizes or layout constraints become image sizes, values are
 * filtered, customer info becomes an entitlement flag, or a language tag becomes a direction and
 * locale. Each emit forwards at most one value and keeps no state between calls.
 */
package app.locale

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import app.gesture.coroutine.MarkerType
import app.items.ListHolder
import app.items.MatchingItem
import fields.LanguageTags
import app.strings.LocaleRegistry
import app.strings.UniL10n
import coil.size.Dimension
import coil.size.Size as CoilSize
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.FlowCollector
import paywall.ui.EntitlementChecker
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Kind is fixed at construction, and every value other than 0 to 5 goes to the language-tag
 * branch.
 */
class FlowMapper(val next: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    /** The compiled form's entry point (PrefsCollectContinuation resumes through it). */
    suspend fun invoke(value: Any?) = emit(value)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Draw size to an image size; an unspecified size means the original size
            0 -> {
                val size = value as Size
                val imageSize = if (size == Size.Unspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                } else {
                    null
                }
                if (imageSize != null) next.emit(imageSize)
            }
            // Layout constraints to an image size; zero constraints are skipped
            1 -> {
                val constraints = value as Constraints
                // Bounded sides use their maximum, so a max width of 200 with unbounded height
                // gives Pixels(200) by Undefined.
                val imageSize = if (constraints.isZero) {
                    null
                } else {
                    CoilSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    )
                }
                if (imageSize != null) next.emit(imageSize)
            }
            // Keeps only the matching items of the holder
            2 -> {
                next.emit(
                    ((value as ListHolder).items as Iterable<*>).filterIsInstance<MatchingItem>()
                )
            }
            3 -> {
                // Anything that is not a MarkerType is dropped, so downstream sees only that type.
                if (value is MarkerType) next.emit(value)
            }
            4 -> {
                if (value != null) next.emit(value)
            }
            // Entitlement status; false without customer info
            5 -> {
                val customerInfo = value as CustomerInfo?
                next.emit(if (customerInfo != null) EntitlementChecker.isEntitled(customerInfo) else false)
            }
            // Layout direction and closest supported locale for a language tag
            else -> {
                val str = value as String
                // Only the part before the first underscore or hyphen sets the direction, so ar_EG
                // and ar-EG both give Rtl; the match is case-sensitive.
                val lang = str.split("_", "-").first()
                next.emit(
                    UniL10n(
                        str,
                        when (lang) {
                            "ae", "ar", "arc", "bcc", "bqi", "ckb", "dv", "fa", "glk", "ku",
                            "he", "iw", "ji", "yi",
                            "mzn", "nqo", "pnb", "prs", "ps", "sd", "ug", "ur" -> LayoutDirection.Rtl
                            else -> LayoutDirection.Ltr
                        },
                        LocaleRegistry.byTag.keys.let { keys ->
                            LanguageTags.parse(str).firstNotNullOfOrNull { tag ->
                                if (tag == "*") return@firstNotNullOfOrNull null
                                // Each tag is tried from most to least specific, and the first tag
                                // that matches any registry key wins; with no match the fallback
                                // is used.
                                var text = tag.lowercase(Locale.ROOT)
                                while (text.isNotEmpty()) {
                                    // A star matches any run of lowercase letters and digits, and
                                    // the whole lowercased key must match.
                                    Pattern.compile(text.replace("*", "[a-z0-9]*")).let { pattern ->
                                        keys.firstOrNull { pattern.matcher(it.lowercase(Locale.ROOT)).matches() }
                                    }?.let { return@firstNotNullOfOrNull it }
                                    val index = text.lastIndexOf('-')
                                    // Drops the last subtag and any single-letter subtag left at
                                    // the end: zh-hant-tw becomes zh-hant, then zh, and en-x-abc
                                    // becomes en; a tag with no hyphen becomes empty, which ends
                                    // the loop.
                                    text = if (index >= 0) {
                                        text.substring(0, index)
                                            .let { if (it.lastIndexOf('-') >= 0 && it.lastIndexOf('-') == it.length - 2) it.substring(0, it.length - 2) else it }
                                    } else ""
                                }
                                // No key matched this tag at any length, so the next parsed tag is
                                // tried.
                                null
                            }?.let { LocaleRegistry.byTag[it] } ?: LocaleRegistry.fallback
                        }
                    )
                )
            }
        }
    }
}
