/*
 * Uses Robolectric to check two helpers. AdRequestBuilder.addExtras files the given bundle under
 * the AdMob adapter's class name in its NetworkExtras state and sets test devices from the
 * bundle's _emulatorLiveAds flag. TextLayoutParams has equality, hash and a text form that cover
 * every paint and layout setting it holds.
 */
package app.ads

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics.LTR
import android.text.TextDirectionHeuristics.RTL
import android.text.TextPaint
import builders.AdRequestBuilder
import com.google.ads.mediation.admob.AdMobAdapter
import extras.NetworkExtras
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import soo.project.Symbols.AppTest
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RequestBuilderTest : AppTest() {
    @Test
    fun addExtrasKeepsTheTestDeviceUnlessEmulatorLiveAds() {
        val builder = AdRequestBuilder()
        // The builder's state object is the NetworkExtras that addExtras fills, so its fields show
        // what each call did.
        val extras = builder.state as NetworkExtras
        val bundle = Bundle().apply { putBoolean("_emulatorLiveAds", false) }
        assertSame(builder, builder.addExtras(bundle))
        assertSame(bundle, extras.adapterExtras.getBundle(AdMobAdapter::class.java.name))
        // With the flag false exactly one preset test device id is set; the next call, with the
        // flag true, empties the set again.
        assertEquals(setOf("B3EEABB8EE11C2BE770B684D95219ECB"), extras.testDeviceIds)
        builder.addExtras(Bundle().apply { putBoolean("_emulatorLiveAds", true) })
        assertTrue(extras.testDeviceIds.isEmpty())
    }

    private fun paint(size: Float = 12f, locale: Locale = Locale.US, font: Typeface? = null) =
        TextPaint().apply { textSize = size; textLocale = locale; typeface = font }

    private fun params(paint: TextPaint = paint(), dir: TextDirectionHeuristic = LTR, strategy: Int = 1, hyphens: Int = 0) =
        TextLayoutParams(paint, dir, strategy, hyphens)

    @Test
    fun textLayoutParamsEqualOnlyWithEverySettingEqual() {
        val base = params()
        assertEquals(base, params())
        assertEquals(base.hashCode(), params().hashCode())
        // Each variant differs from the base in a single setting, so every setting must take part
        // in equals.
        listOf(params(strategy = 2), params(hyphens = 1), params(paint(13f)), params(paint(locale = Locale.KOREA)),
            params(paint(font = Typeface.MONOSPACE)), params(dir = RTL)).forEach { assertNotEquals(base, it) }
    }

    @Test
    fun textLayoutParamsText() {
        // The text lists the paint's size, scale, skew, spacing, height, locale, typeface and
        // variation settings, then the direction, break strategy and hyphenation frequency, in
        // that order.
        assertEquals("{textSize=12.0, textScaleX=1.0, textSkewX=0.0, letterSpacing=0.0, elegantTextHeight=true, " +
            "textLocale=[en_US], typeface=null, variationSettings=null, textDir=$LTR, breakStrategy=1, hyphenationFrequency=0}",
            params().toString())
    }
}
