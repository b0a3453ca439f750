/*
 * Sets up parsing helpers and starts a background thread when created. Its companion functions
 * post-process a DisplayFrame: one flags nodes named in marker clip rects, the other merges paints
 * with equal hash codes.
 */
package app.ui4

import app.dispatch3.SwitchRunnable
import app.frames.DisplayFrame
import app.music.util.ReedSolomonEncoder
import com.chuckerteam.chucker.api.ChuckerCollector as TaggedHolder
import app.music.util.TypedHolder
import app.options2.StrictnessMode
import paint.Paint2
import app.tasks4.ErrorSource
import tormedex.ClipRectCommand
import app.tormedex.PaintCommand
import app.fonts.TypefaceCollection
import alarm.FacebookLoginCallback
import com.fennevia.MainApplication
import java.util.concurrent.LinkedBlockingQueue

class RenderPipeline(
    context: MainApplication,
    maskingMode: StrictnessMode,
    skiaParserFactory: ReedSolomonEncoder,
    typefaceCollection: TypefaceCollection,
    errorCallback: (Exception, ErrorSource) -> Unit
) {
    var label: String? = null

    val maskedTextBuilder = TaggedHolder(maskingMode, typefaceCollection)

    val skiaParser = TypedHolder(skiaParserFactory, ErrorCallbackAdapter(errorCallback))

    val parseQueue = LinkedBlockingQueue<Any>()

    /**
     * Initializers run in declaration order, so this thread starts before contextBridge below is
     * assigned.
     */
    init { Thread(SwitchRunnable(this, 19)).start() }

    val contextBridge = FacebookLoginCallback(context, maskingMode)

    companion object {

        fun markClippedNodes(pipeline: RenderPipeline, frame: DisplayFrame) {

            // Clip rects with the 999997 marker size carry a node id in their left edge
            val clipCmds = frame.commands.filterIsInstance<ClipRectCommand>()
                .filter { it.rect.right.toInt() == 999997 && it.rect.bottom.toInt() == 999997 }
                .map { it.rect.left.toLong() }

            // A node matches when its timestamp equals a marker's left edge as a Long, so left
            // 42.0 matches timestamp 42.
            frame.viewHierarchy.nodes.forEach { if (clipCmds.contains(it.timestamp)) it.isLoaded = true }
        }

        fun deduplicateStyles(pipeline: RenderPipeline, frame: DisplayFrame) {
            val uniquePaints = mutableListOf<Paint2>()
            val paintIndexMap = mutableMapOf<Int, Int>()

            // takeIf yields null for a hash already seen, so only the first paint with each hash
            // code is kept.
            for (paint in frame.paints) paintIndexMap.takeIf { !it.containsKey(paint.hashCode()) }?.let {
                    uniquePaints.add(paint)
                    it[paint.hashCode()] = uniquePaints.lastIndex
            }

            for (cmd in frame.commands.filterIsInstance<PaintCommand>()) cmd.paintIndex?.let {
                    val oldIndex = it
                    val expectedHash = frame.paints[oldIndex].hashCode()
                    // Example: paints A, B, A2, where A2 hashes like A, give unique paints A and
                    // B, so index 2 becomes 0; null indexes are left as they are.
                    cmd.paintIndex = paintIndexMap[expectedHash]!!
            }

            // This must come after the remap, which reads hashes from the old list.
            frame.paints = uniquePaints
        }
    }
}
