/*
 * Adapts one Function1 to many small jobs: the id given at construction picks the branch that
 * every call to invoke runs. Each branch casts the argument to the type it expects, so a
 * mismatched argument throws ClassCastException. Branches either change the argument and return
 * Unit, or return a derived value. That covers semantics setup, conversion between a packed Offset
 * and a Vector2f, HTTP client flags, Koin singleton registration, text style lookup, drawing
 * crossed lines and building vector paths. No state is kept beyond the id.
 */
package app.coroutine.state

import app.coins.CoinBalanceSyncer
import app.feature.OffsetUnspecified
import app.flow8.CoinsBalanceStore
import app.lorsanix.detail.ColorSecondary
import coins.CoinsUrlBuilder
import com.bumptech.glide.b_2
import io.ktor.client.HttpClientConfig
import config.ListEntry
import org.koin.core.module.Module as ModuleBuilder
import androidx.compose.ui.graphics.drawscope.DrawScope
import events.ComposeEvent
import geometry.Offset
import androidx.compose.ui.graphics.vector.PathBuilder
import mandir.coins.ClientHolder
import semantics.AttributeCollector
import semantics.SemanticsProperties
import semantics.SemanticsRole
import semantics.contentDescription
import text.AnnotatedText
import ui.typography.Typography
import vector.Vector2f
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.singleOf

/**
 * The id never changes after construction, and any id above 28 falls through to the else branch.
 */
class ActionDispatcher(val id: Int) : Function1<Any?, Any?> {

  override fun invoke(p0: Any?): Any? =
    when (id) {
      0 -> {
        val collector = p0 as AttributeCollector
        collector.set(SemanticsProperties.role, SemanticsRole.DEFAULT)
        Unit
      }
      // Wraps the argument in an IndexHolder; an argument that is not an Int throws
      // ClassCastException.
      1 -> IndexHolder(p0 as Int)
      2 -> {
        // The packed value keeps x in the high 32 bits and y in the low 32, each as raw float
        // bits; the mask drops both sign bits before the comparison.
        val offset = p0 as Offset
        // Both halves holding NaN bits mark an unspecified offset
        if ((0x7fffffff7fffffffL and offset.packedValue) != 9205357640488583168L) {
          // For example, (1f, 2f) packs as 0x3F800000_40000000 and yields Vector2f(1f, 2f).
          Vector2f(
            Float.fromBits((offset.packedValue shr 32).toInt()),
            Float.fromBits((offset.packedValue and 0xffffffffL).toInt()),
          )
        } else {
          OffsetUnspecified
        }
      }
      3 -> {
        val vector = p0 as Vector2f
        // y is masked to 32 bits because toLong sign-extends negative raw bits, which would set
        // every high bit and wipe out x; y = -1f would do exactly that.
        Offset((vector.x.toRawBits().toLong() shl 32) or (vector.y.toRawBits().toLong() and 0xffffffffL))
      }
      4 -> {
        // Ids 4, 6 and 7 only check the argument's type, then return Unit.
        p0 as AnnotatedText
        Unit
      }
      5 -> {
        val clientConfig = p0 as HttpClientConfig
        // All three flags are set on every call, so any earlier values in the config are replaced.
        clientConfig.validateResponses = false
        clientConfig.retryOnFailure = false
        clientConfig.followRedirects = true
        Unit
      }
      6 -> {
        p0 as ListEntry
        Unit
      }
      7 -> {
        p0 as ComposeEvent
        Unit
      }
      8 -> {
        // All four are root-scoped singletons with no secondary types, built by definitions 14
        // to 17.
        val module = p0 as ModuleBuilder
        // Each singleOf registers a singleton for one constructor reference; Koin builds it once
        // when first requested and fills its constructor parameters from the same container.
        module.singleOf(::CoinsBalanceStore)
        module.singleOf(::CoinBalanceSyncer)
        module.singleOf(::ClientHolder)
        module.singleOf(::CoinsUrlBuilder)
        Unit
      }
      // Ids 9 to 13 and 18 to 28 return a text style, and 12, 13, 18 and 28 all return
      // size16Weight5.
      9 -> (p0 as Typography).size14Weight4
      10 -> (p0 as Typography).size18Weight5
      11 -> (p0 as Typography).size12Weight3
      12 -> (p0 as Typography).size16Weight5
      13 -> (p0 as Typography).size16Weight5
      14 -> {
        val collector = p0 as AttributeCollector
        collector.contentDescription = "Close audio guide"
        Unit
      }
      15 -> {
        val scope = p0 as DrawScope
        // Converts the 0.9f stroke width to pixels using the scope's density.
        val strokeWidth = scope.toPx(0.9f)
        val color = ColorSecondary
        // packedSize holds width in the high 32 bits and height in the low 32, so a 100 by 40
        // canvas gives width 100f and height 40f; the start point 0L is (0, 0).
        val width = Float.fromBits((scope.packedSize() shr 32).toInt())
        val height = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt())
        // Diagonal from the top left to the bottom right corner
        scope.drawLine(
          color,
          0L,
          (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32),
          strokeWidth,
          1,
        )
        // Packs (width, 0); the second line then ends at (0, height), so the two lines cross at
        // the centre.
        val topRight = (Float.fromBits((scope.packedSize() shr 32).toInt()).toRawBits().toLong() shl 32) or
          (0.0f.toRawBits().toLong() and 0xffffffffL)
        val bottomHeight = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt())
        // Diagonal from the top right to the bottom left corner
        scope.drawLine(
          color,
          topRight,
          (0.0f.toRawBits().toLong() shl 32) or (bottomHeight.toRawBits().toLong() and 0xffffffffL),
          strokeWidth,
          1,
        )
        Unit
      }
      16 -> {
        (p0 as PathBuilder).apply {
          // Starts on the left edge at y 3.67 and runs to a right-pointing tip near x 15.17. It
          // comes back to y 15.46 on the left edge, with curves rounding each corner, and close
          // joins the end to the start.
          moveTo(0.0f, 3.67f)
          curveTo(0.0f, 0.8f, 3.15f, -0.95f, 5.59f, 0.55f)
          lineTo(15.17f, 6.44f)
          curveTo(17.49f, 7.88f, 17.49f, 11.26f, 15.17f, 12.69f)
          lineTo(5.59f, 18.58f)
          curveTo(3.15f, 20.09f, 0.0f, 18.33f, 0.0f, 15.46f)
          close()
        }
        Unit
      }
      17 -> {
        val path = p0 as PathBuilder
        // Two rounded bars, 6 wide and 18 tall, starting at x = 0 and x = 12
        listOf(0.0f, 12.0f).forEach {
          // For x = 12 the call receives 12, 0, 18, 18, 3, 3, so the second shape spans x 12 to
          // 18, leaving a 6-wide gap after the first.
          path.addRoundRect(b_2.f(it, 0.0f, it + 6.0f, 18.0f, 3.0f, 3.0f))
        }
        Unit
      }
      18 -> (p0 as Typography).size16Weight5
      19 -> (p0 as Typography).titleStyle
      20 -> (p0 as Typography).subtitleStyle
      21 -> (p0 as Typography).headlineStyle
      22 -> (p0 as Typography).labelStyle
      23 -> (p0 as Typography).captionStyle
      24 -> (p0 as Typography).bodyStyle
      25 -> (p0 as Typography).buttonStyle
      26 -> (p0 as Typography).overlineStyle
      27 -> (p0 as Typography).displayStyle
      28 -> (p0 as Typography).size16Weight5
      else -> (p0 as Typography).displayStyle
    }
}
