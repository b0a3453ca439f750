/*
 * Runs one of many unrelated small actions on an untyped target, chosen by caseIndex and fed by
 * the captured Long. Most branches cast the target to a draw scope and draw edge lines, dashed
 * lines or paths sized from packed dimensions. Others read or delete rows of the transactions
 * table, set a selection handle, build a text style, write the Long to a stream, buffer or
 * preferences, or resume a continuation. Every branch except 2 casts the target to the type it
 * expects, so passing the wrong type for an index throws ClassCastException. Every index from 0 to
 * 28 has its own branch; any other index falls to the drawing fallback, and the only state is the
 * two constructor values.
 */
package app.ui

import android.graphics.DashPathEffect
import android.graphics.Path
import android.graphics.RectF
import ui.typography.Typography
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import androidx.compose.ui.unit.Density
import app.constraints.Duration
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.talravex.ImageCard
import io.ktor.network.sockets.r_2
import androidx.compose.ui.draw.CacheDrawScope
import k80.FloatRounder
import kotlin.collections.c0_2
import app.feature.HandleAnchor
import app.feature.HandleInfo
import app.feature.SelectionSemantics
import l3.SizeUtils
import app.heartbeat.BrushFactory
import app.heartbeat.PreferenceKeys
import app.graphics2.Color
import app.graphics2.ColorTintFilter
import app.graphics2.Gradient
import app.graphics2.NativePathEffect
import app.graphics2.PathBuilder
import app.graphics2.PathFactory
import shared.StoryDetailsBuilder
import o3.DrawScope
import o3.StrokeStyle
import o4.AttributeCollector
import app.compose4.ValueRequest
import app.core2.TextStyle
import r90.CipherWriter
import app.logging2.Logger2
import paywall.PaywallUi
import v4.FontFamilyKey
import androidx.datastore.preferences.core.MutablePreferences
import app.auth.otp.PathEffects

// One Function1 shared by many small callbacks: caseIndex picks the behaviour and color is the
// single captured Long (a colour when drawing, an id or a timestamp for the database queries).
// Offsets and sizes are packed as two float bit patterns, x in the high 32 bits and y in the low 32 bits.
class CanvasDrawBlock(
    @JvmField val color: Long,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches 0, 3, 4, 10 and 15 return a computed value, 2 returns the captured Long itself, 19
     * returns null, and the remaining branches return Unit.
     */
    override fun invoke(target: Any?): Any? = when (caseIndex) {
        0 -> { val cd: CacheDrawScope = target as CacheDrawScope
            // The high 32 bits of cd.a.d() are read as a float and halved; for example, a high
            // half of 300f gives a centerX of 150f, which is passed to both the gradient factory
            // and the content block.
            val centerX: Float = Float.fromBits((cd.a.d() shr 32).toInt()) / 2f
            val gradient: Gradient = Logger2.createGradient(cd, centerX)
            val fillColor: ColorTintFilter = ColorTintFilter(color, 5)
            // The gradient and tint are built once in this cache scope and captured by the
            // ContentDrawBlock handed to cd.a; whatever cd.a returns is this branch's result.
            cd.a(ContentDrawBlock(centerX, gradient, fillColor, 0))
        }

        1 -> { val holder: AttributeCollector = target as AttributeCollector
            // The captured Long goes into the HandleInfo as its colour argument, together with the
            // cursor handle kind, the middle anchor and true, stored under
            // SelectionSemantics.handleKey.
            holder.set(SelectionSemantics.handleKey, HandleInfo(TextHandle.Cursor, color, HandleAnchor.Middle, true))
            Unit
        }

        2 -> {
            // No cast is made here, so any target, including null, is accepted and ignored, and
            // the Long is returned boxed.
            color
        }

        // Looks up one transaction by id, with the captured Long used as that id.
        3 -> { val db: SQLiteConnection = target as SQLiteConnection
            val st: SQLiteStatement = db.O0("SELECT * FROM transactions WHERE id = ?")
            try {
                // The id is bound to parameter 1, the only placeholder in the query above.
                st.c(1, color)
                // Columns are found by name rather than by position, so the table's column order
                // does not matter; requireColumnIndex is called for every column before any value
                // is read.
                val _idx_id = StoryDetailsBuilder.requireColumnIndex(st, "id")
                val _idx_requestDate = StoryDetailsBuilder.requireColumnIndex(st, "requestDate")
                val _idx_responseDate = StoryDetailsBuilder.requireColumnIndex(st, "responseDate")
                val _idx_tookMs = StoryDetailsBuilder.requireColumnIndex(st, "tookMs")
                val _idx_protocol = StoryDetailsBuilder.requireColumnIndex(st, "protocol")
                val _idx_method = StoryDetailsBuilder.requireColumnIndex(st, "method")
                val _idx_url = StoryDetailsBuilder.requireColumnIndex(st, "url")
                val _idx_host = StoryDetailsBuilder.requireColumnIndex(st, "host")
                val _idx_path = StoryDetailsBuilder.requireColumnIndex(st, "path")
                val _idx_scheme = StoryDetailsBuilder.requireColumnIndex(st, "scheme")
                val _idx_responseTlsVersion = StoryDetailsBuilder.requireColumnIndex(st, "responseTlsVersion")
                val _idx_responseCipherSuite = StoryDetailsBuilder.requireColumnIndex(st, "responseCipherSuite")
                val _idx_requestPayloadSize = StoryDetailsBuilder.requireColumnIndex(st, "requestPayloadSize")
                val _idx_requestContentType = StoryDetailsBuilder.requireColumnIndex(st, "requestContentType")
                val _idx_requestHeaders = StoryDetailsBuilder.requireColumnIndex(st, "requestHeaders")
                val _idx_requestHeadersSize = StoryDetailsBuilder.requireColumnIndex(st, "requestHeadersSize")
                val _idx_requestBody = StoryDetailsBuilder.requireColumnIndex(st, "requestBody")
                val _idx_isRequestBodyEncoded = StoryDetailsBuilder.requireColumnIndex(st, "isRequestBodyEncoded")
                val _idx_responseCode = StoryDetailsBuilder.requireColumnIndex(st, "responseCode")
                val _idx_responseMessage = StoryDetailsBuilder.requireColumnIndex(st, "responseMessage")
                val _idx_error = StoryDetailsBuilder.requireColumnIndex(st, "error")
                val _idx_responsePayloadSize = StoryDetailsBuilder.requireColumnIndex(st, "responsePayloadSize")
                val _idx_responseContentType = StoryDetailsBuilder.requireColumnIndex(st, "responseContentType")
                val _idx_responseHeaders = StoryDetailsBuilder.requireColumnIndex(st, "responseHeaders")
                val _idx_responseHeadersSize = StoryDetailsBuilder.requireColumnIndex(st, "responseHeadersSize")
                val _idx_responseBody = StoryDetailsBuilder.requireColumnIndex(st, "responseBody")
                val _idx_isResponseBodyEncoded = StoryDetailsBuilder.requireColumnIndex(st, "isResponseBodyEncoded")
                val _idx_responseImageData = StoryDetailsBuilder.requireColumnIndex(st, "responseImageData")
                val _idx_graphQlDetected = StoryDetailsBuilder.requireColumnIndex(st, "graphQlDetected")
                val _idx_graphQlOperationName = StoryDetailsBuilder.requireColumnIndex(st, "graphQlOperationName")
                // A transaction is built only when paywall2.G0() returns true; otherwise the
                // branch yields null even though the statement was prepared and bound.
                if (paywall2.G0()) {
                    // Each nullable column is checked with isNull before reading; the three flag
                    // columns are read as longs with no null check, and any non-zero value becomes
                    // true. responseCode is narrowed from Long to Int.
                    HttpTransaction(
                        id = st.getLong(_idx_id),
                        requestDate = if (st.isNull(_idx_requestDate)) null else st.getLong(_idx_requestDate),
                        responseDate = if (st.isNull(_idx_responseDate)) null else st.getLong(_idx_responseDate),
                        tookMs = if (st.isNull(_idx_tookMs)) null else st.getLong(_idx_tookMs),
                        protocol = if (st.isNull(_idx_protocol)) null else st.k0(_idx_protocol),
                        method = if (st.isNull(_idx_method)) null else st.k0(_idx_method),
                        url = if (st.isNull(_idx_url)) null else st.k0(_idx_url),
                        host = if (st.isNull(_idx_host)) null else st.k0(_idx_host),
                        path = if (st.isNull(_idx_path)) null else st.k0(_idx_path),
                        scheme = if (st.isNull(_idx_scheme)) null else st.k0(_idx_scheme),
                        responseTlsVersion = if (st.isNull(_idx_responseTlsVersion)) null else st.k0(_idx_responseTlsVersion),
                        responseCipherSuite = if (st.isNull(_idx_responseCipherSuite)) null else st.k0(_idx_responseCipherSuite),
                        requestPayloadSize = if (st.isNull(_idx_requestPayloadSize)) null else st.getLong(_idx_requestPayloadSize),
                        requestContentType = if (st.isNull(_idx_requestContentType)) null else st.k0(_idx_requestContentType),
                        requestHeaders = if (st.isNull(_idx_requestHeaders)) null else st.k0(_idx_requestHeaders),
                        requestHeadersSize = if (st.isNull(_idx_requestHeadersSize)) null else st.getLong(_idx_requestHeadersSize),
                        requestBody = if (st.isNull(_idx_requestBody)) null else st.k0(_idx_requestBody),
                        isRequestBodyEncoded = st.getLong(_idx_isRequestBodyEncoded).toInt() != 0,
                        responseCode = if (st.isNull(_idx_responseCode)) null else st.getLong(_idx_responseCode).toInt(),
                        responseMessage = if (st.isNull(_idx_responseMessage)) null else st.k0(_idx_responseMessage),
                        error = if (st.isNull(_idx_error)) null else st.k0(_idx_error),
                        responsePayloadSize = if (st.isNull(_idx_responsePayloadSize)) null else st.getLong(_idx_responsePayloadSize),
                        responseContentType = if (st.isNull(_idx_responseContentType)) null else st.k0(_idx_responseContentType),
                        responseHeaders = if (st.isNull(_idx_responseHeaders)) null else st.k0(_idx_responseHeaders),
                        responseHeadersSize = if (st.isNull(_idx_responseHeadersSize)) null else st.getLong(_idx_responseHeadersSize),
                        responseBody = if (st.isNull(_idx_responseBody)) null else st.k0(_idx_responseBody),
                        isResponseBodyEncoded = st.getLong(_idx_isResponseBodyEncoded).toInt() != 0,
                        responseImageData = if (st.isNull(_idx_responseImageData)) null else st.getBlob(_idx_responseImageData),
                        graphQlDetected = st.getLong(_idx_graphQlDetected).toInt() != 0,
                        graphQlOperationName = if (st.isNull(_idx_graphQlOperationName)) null else st.k0(_idx_graphQlOperationName),
                    )
                } else {
                    // Null here reports that no transaction was built, so callers cannot tell this
                    // apart from a failed lookup.
                    null
                }
            } finally {
                // The finally block closes the statement on every path, including when a column
                // lookup or a read throws.
                st.close()
            }
        }

        // Deletes every transaction whose requestDate is less than or equal to the captured Long;
        // for example, 1000 removes rows dated 1000 and earlier and keeps 1001.
        4 -> { val dbConn: SQLiteConnection = target as SQLiteConnection
            val statement: SQLiteStatement = dbConn.O0("DELETE FROM transactions WHERE requestDate <= ?")
            try {
                statement.c(1, color)
                statement.G0()
                // The value from ImageCard.getChangedRowCount is read on the same connection right
                // after G0 and before close, and it becomes the branch result.
                ImageCard.getChangedRowCount(dbConn)
            } finally {
                statement.close()
            }

        }

        // Indices 5, 6 and 7 share one body, so they draw the same four lines and differ only by
        // index.
        5, 6, 7 -> { val drawScope: DrawScope = target as DrawScope
            // The packed value from d() is read once into two floats, high half then low half, and
            // reused for all four lines.
            val imageWidth: Float = Float.fromBits((drawScope.d() shr 32).toInt())
            val imageHeight: Float = Float.fromBits((drawScope.d() and 0xffffffff).toInt())
            // The four calls draw the top, bottom, left and right edges; the endpoints sit on the
            // edges with no half-stroke inset, unlike branches 9, 17 and 25.
            DrawScope.p(drawScope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (imageWidth.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), drawScope.j0(1f), 0, null, 496)
            DrawScope.p(drawScope, color, (0.0f.toRawBits().toLong() shl 32) or (imageHeight.toRawBits().toLong() and 0xffffffff), (imageWidth.toRawBits().toLong() shl 32) or (imageHeight.toRawBits().toLong() and 0xffffffff), drawScope.j0(1f), 0, null, 496)
            DrawScope.p(drawScope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (0.0f.toRawBits().toLong() shl 32) or (imageHeight.toRawBits().toLong() and 0xffffffff), drawScope.j0(1f), 0, null, 496)
            DrawScope.p(drawScope, color, (imageWidth.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (imageWidth.toRawBits().toLong() shl 32) or (imageHeight.toRawBits().toLong() and 0xffffffff), drawScope.j0(1f), 0, null, 496)
            Unit
        }

        // Draws the same four edge lines as 5 to 7, but re-reads d() for each coordinate instead
        // of caching it, and computes the j0(1f) stroke once.
        8 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(1f)
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            DrawScope.p(scope, color, (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            Unit
        }

        9 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(2f)
            // Both endpoints use y equal to half the stroke, so a line with stroke 4 lies at y 2
            // and its band spans 0 to 4, staying inside the top edge.
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or ((strokeWidth / 2f).toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or ((strokeWidth / 2f).toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            Unit
        }

        10 -> { val typography: Typography = target as Typography
            // The captured Long is passed as the colour argument together with
            // FontFamilyKey.preset; the remaining arguments are zero or null, and the final
            // constant is passed as it stands.
            TextStyle.b(typography.size20Weight1, 0L, color, FontFamilyKey.preset, null, 0L, 0L, 0L, null, null, 16777209)
        }

        // Draws one line along the bottom edge, at y equal to the low half of d(), with j0(3f) as
        // its width; branch 18 draws the same line.
        11 -> { val scope: DrawScope = target as DrawScope
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), scope.j0(3f), 0, null, 496)
            Unit
        }

        // Strokes an outline that rises from the bottom-left, rounds both top corners and stops at
        // the top of the right side, leaving the right edge and the bottom undrawn.
        12 -> { val contentScope: ContentDrawScope = target as ContentDrawScope
            contentScope.a()
            val strokeWidth: Float = contentScope.j0(2f)
            // Every coordinate is inset by half the stroke, so a 4-pixel stroke keeps its full
            // band inside the bounds.
            val halfStroke: Float = strokeWidth / 2f
            val cornerRadius: Float = contentScope.j0(12f)
            val outline: PathBuilder = PathFactory.create()
            val canvasScope: DrawScope = contentScope.a
            val usableHeight: Float = Float.fromBits((canvasScope.d() and 0xffffffff).toInt())
            val androidPath: Path = outline.path
            // The path starts at the bottom of the left edge and runs up to where the top-left
            // corner arc begins.
            outline.moveTo(halfStroke, usableHeight)
            outline.lineTo(halfStroke, cornerRadius + halfStroke)
            val arcSize: Float = 2f * cornerRadius
            val arcBottom: Float = arcSize + halfStroke
            // Both top corners are quarter arcs laid out in the path's shared bounds rect
            if (outline.rect == null) {
                outline.rect = RectF()
            }
            // With radius 12 and half stroke 1, the top-left bounds are 1,1 to 25,25, and the arc
            // sweeps 90 degrees from 180 to 270, ending at the top edge.
            outline.rect!!.set(halfStroke, halfStroke, arcBottom, arcBottom)
            androidPath.arcTo(outline.rect!!, 180f, 90f, false)
            // The straight top edge ends at width minus radius minus half stroke, the point where
            // the right corner arc starts.
            outline.lineTo(Float.fromBits((canvasScope.d() shr 32).toInt()) - cornerRadius - halfStroke, halfStroke)
            val arcLeft: Float = Float.fromBits((canvasScope.d() shr 32).toInt()) - arcSize - halfStroke
            val arcRight: Float = Float.fromBits((canvasScope.d() shr 32).toInt()) - halfStroke
            if (outline.rect == null) {
                outline.rect = RectF()
            }
            // With width 200, radius 12 and half stroke 1, the bounds are 175,1 to 199,25, and the
            // arc from 270 to 360 ends on the right side at y 13.
            outline.rect!!.set(arcLeft, halfStroke, arcRight, arcBottom)
            androidPath.arcTo(outline.rect!!, 270f, 90f, false)
            // The stroke uses a gradient from Color(color) to Color.c(color, 0.0f), so both stops
            // derive from the same captured Long.
            DrawScope.e(contentScope, outline, BrushFactory.gradientOf(c0_2.k(arrayOf(Color(color), Color(Color.c(color, 0.0f))))), 0.0f, StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), null, 0, 52)
            Unit
        }

        13 -> { val out: CipherWriter = target as CipherWriter
            // Writes the captured Long through writeLong and reports nothing back to the caller.
            out.writeLong(color)
            Unit
        }

        14 -> { val buf: r_2 = target as r_2
            // Stores the captured Long directly in the buffer's r field.
            buf.r = color
            Unit
        }

        // The Density is only cast to check the type and is never used; the captured Long itself
        // is treated as two packed floats.
        15 -> { target as Density
            // Each half is passed through FloatRounder.round and widened to Long, then repacked
            // high then low, so the Duration keeps the same x-in-high, y-in-low layout as the
            // input.
            Duration((FloatRounder.round(Float.fromBits((color shr 32).toInt())).toLong() shl 32) or (FloatRounder.round(Float.fromBits((color and 0xffffffff).toInt())).toLong() and 0xffffffff))
        }

        // Draws a dashed line along the bottom edge with dash intervals j0(6f) and j0(4f) and
        // phase 0, so the pattern starts at x 0.
        16 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(1f)
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), strokeWidth, 0, NativePathEffect(DashPathEffect(floatArrayOf(scope.j0(6f), scope.j0(4f)), 0f)), 464)
            Unit
        }

        17 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(1f)
            // The line is raised by half the stroke so its band ends exactly at the bottom; a
            // height of 48 with stroke 2 puts it at y 47, covering 46 to 48.
            val lineY: Float = Float.fromBits((scope.d() and 0xffffffff).toInt()) - strokeWidth / 2f
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            Unit
        }

        // Same bottom-edge line and j0(3f) width as branch 11.
        18 -> { val scope: DrawScope = target as DrawScope
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((scope.d() and 0xffffffff).toInt()).toRawBits().toLong() and 0xffffffff), scope.j0(3f), 0, null, 496)
            Unit
        }

        19 -> { val prefs: MutablePreferences = target as MutablePreferences
            // The captured Long is passed with the PreferenceKeys.longValue key to prefs.e, and
            // null is returned instead of Unit.
            prefs.e(PreferenceKeys.longValue, color)
            null
        }

        20 -> { val scope: DrawScope = target as DrawScope
            val depth: Float = scope.j0(4f)
            val cornerRadius: Float = scope.j0(8f)
            // The same cornerRadius value is packed into both halves of one Long, so x and y get
            // equal values, for example 8f and 8f.
            val offset: Long = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffff)
            val strokeWidth: Float = scope.j0(1f)
            // The dash pattern uses depth for both the on and the off interval, so dashes and gaps
            // have equal length.
            DrawScope.e0(scope, color, 0L, 0L, offset, StrokeStyle(strokeWidth, 0.0f, 1, 0, NativePathEffect(DashPathEffect(floatArrayOf(depth, depth), 0f)), 10), 230)
            Unit
        }

        21 -> { val scope: DrawScope = target as DrawScope
            // Draws a dashed line across the vertical middle, at half the low half of d(); a
            // height of 20 puts it at y 10.
            val centerY: Float = Float.fromBits((scope.d() and 0xffffffff).toInt()) / 2f
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffff), scope.j0(1f), 1, NativePathEffect(DashPathEffect(floatArrayOf(scope.j0(4f), scope.j0(4f)), 0f)), 448)
            Unit
        }

        22 -> { val cs: ValueRequest = target as ValueRequest
            val transform = cs.transform
            // Nothing happens unless both the transform and the continuation are present; in that
            // case the branch still returns Unit.
            if (transform != null) {
                val cont = cs.continuation
                if (cont != null) {
                    // Any Throwable from the transform is caught and handed to the continuation as
                    // a failure, so it never propagates out of invoke.
                    val result = try {
                        Result.success(transform.invoke(color))
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                    cont.resumeWith(result)
                }
            }
            Unit
        }

        23 -> { val scope: DrawScope = target as DrawScope
            val outline: PathBuilder = PathFactory.create()
            val width: Float = Float.fromBits((scope.d() shr 32).toInt())
            val height: Float = Float.fromBits((scope.d() and 0xffffffff).toInt())
            // The path starts at the middle of the right edge and visits the midpoints of the top,
            // left and bottom edges in turn.
            outline.moveTo(width, height / 2f)
            // Control points pull each curve toward the centre, so the sides bow inward; with
            // width and height 100 the first curve runs from 100,50 through 72.3,50 and 50,27.5 to
            // 50,0.
            outline.cubicTo(width * 0.723f, height / 2f, width / 2f, height * 0.275f, width / 2f, 0.0f)
            val leftCtrl: Float = 0.277f * width
            outline.cubicTo(width / 2f, height * 0.275f, leftCtrl, height / 2f, 0.0f, height / 2f)
            outline.cubicTo(leftCtrl, height / 2f, width / 2f, height * 0.723f, width / 2f, height)
            outline.cubicTo(width / 2f, height * 0.723f, width * 0.723f, height / 2f, width, height / 2f)
            outline.close()
            // close() joins the last point back to the start, so the four curves form one closed
            // four-pointed shape, which is drawn in the captured colour.
            DrawScope.A0(scope, outline, color, null, 60)
            Unit
        }

        24 -> { val contentScope: ContentDrawScope = target as ContentDrawScope
            contentScope.a()
            val canvasScope: DrawScope = contentScope.a
            // The vertical middle is taken from contentScope.a's d(), not from contentScope
            // itself, and the width comes from j0 applied to PaywallUi.unitWeight.
            DrawScope.p(contentScope, color, (0.0f.toRawBits().toLong() shl 32) or ((Float.fromBits((canvasScope.d() and 0xffffffff).toInt()) / 2f).toRawBits().toLong() and 0xffffffff), (Float.fromBits((canvasScope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or ((Float.fromBits((canvasScope.d() and 0xffffffff).toInt()) / 2f).toRawBits().toLong() and 0xffffffff), contentScope.j0(PaywallUi.unitWeight), 0, null, 496)
            Unit
        }

        25 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(1f)
            val dashLength: Float = scope.j0(4f)
            val centerY: Float = Float.fromBits((scope.d() and 0xffffffff).toInt()) / 2f
            val halfStroke: Float = strokeWidth / 2f
            // Both ends are pulled in by half the stroke, so a width of 100 with stroke 2 draws
            // from x 1 to x 99 and no dash passes the side edges.
            DrawScope.p(scope, color, (halfStroke.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffff), ((Float.fromBits((scope.d() shr 32).toInt()) - halfStroke).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffff), strokeWidth, 1, NativePathEffect(DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)), 448)
            Unit
        }

        26 -> { val scope: DrawScope = target as DrawScope
            val strokeWidth: Float = scope.j0(1f)
            val bottom: Float = Float.fromBits((scope.d() and 0xffffffff).toInt())
            // Draws a line along the bottom edge at full height with no inset, with the j0(1f)
            // value as its width.
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffff), strokeWidth, 0, null, 496)
            Unit
        }

        27 -> { val scope: DrawScope = target as DrawScope
            // Draws a dashed line along the top edge with width 0.0f; its dash intervals are
            // literal 6f values, not passed through j0 as in branches 16, 20, 21 and 25.
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), 0.0f, 0, NativePathEffect(DashPathEffect(floatArrayOf(6f, 6f), 0f)), 464)
            Unit
        }

        28 -> { val scope: DrawScope = target as DrawScope
            // Gap and length both scale with the value from SizeUtils.minDimension; a value of 100
            // gives a gap of about 7.14 and a length of 14.
            val gap: Float = SizeUtils.minDimension(scope.d()) * 0.0714f
            val length: Float = SizeUtils.minDimension(scope.d()) * 0.14f
            val width: Float = Float.fromBits((scope.d() shr 32).toInt())
            val height: Float = Float.fromBits((scope.d() and 0xffffffff).toInt())
            // A vertical line down the centre from y gap to y height minus gap, drawn with the
            // length value as its width.
            DrawScope.p(scope, color, (((width / 2f).toRawBits())).toLong() shl 32 or (gap.toRawBits().toLong() and 0xffffffff), (((width / 2f).toRawBits())).toLong() shl 32 or ((height - gap).toRawBits().toLong() and 0xffffffff), length, 1, null, 480)
            // A horizontal line through the centre from x gap to x width minus gap; together with
            // the vertical line it forms a cross.
            DrawScope.p(scope, color, (gap.toRawBits().toLong() shl 32) or ((height / 2f).toRawBits().toLong() and 0xffffffff), (((width - gap).toRawBits())).toLong() shl 32 or ((height / 2f).toRawBits().toLong() and 0xffffffff), length, 1, null, 480)
            Unit
        }

        else -> { val scope: DrawScope = target as DrawScope
            // Any index outside 0 to 28, negative ones included, draws a top-edge line with width
            // 1.0f and PathEffects.standard, so the target must still be a DrawScope or the cast
            // throws.
            DrawScope.p(scope, color, (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffff), 1.0f, 0, PathEffects.standard, 464)
            Unit
        }
    }
}
