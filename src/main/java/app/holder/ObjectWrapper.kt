/*
 * Lets one class serve several unrelated callback roles by casting a single shared delegate to
 * whatever type the called method needs. It can act as a model-loader factory, a list-update and
 * diff callback over old and new lists, a child-bounds helper for a layout manager, a byte reader
 * over an InputStream, a stream-to-file encoder with a pooled buffer, a result combiner, an
 * audio-error forwarder and an end-of-input signal for a stage runner. The kind field only steers
 * build and the Int constructor; every other method depends on the delegate's runtime type and
 * fails on a cast if it does not match. The parse method builds its own parsing state and drives a
 * GFM marker processor over the text, then turns the collected productions into a tree.
 */
package app.holder

import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.audio.AudioRenderer
import app.audio.DispatchRunnable
import app.combine.Combiner
import app.emoji.EditTextHelper
import app.encode.Encoder
import app.encode.Options
import app.error.ParsingError
import app.flavour.FlavourDescriptor
import app.function.Mapper
import app.header.EndOfFileException
import app.header.HeaderReader
import app.loader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import app.loader.LoaderSupport
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.loader.SupportModelLoader
import app.markdown.ElementType
import app.markdown.MarkdownElementType
import app.markdown.TokenTypes
import app.markdown.ast.AstNode
import app.markdown.blocks.ParagraphMarkerBlock
import app.markdown.constraints.CommonConstraints
import app.markdown.constraints.ConstraintsUtils
import app.markdown.gfm.GfmConstraints
import app.markdown.gfm.GfmMarkerProcessor
import app.markdown.gfm.GfmTokenTypes
import app.markdown.markers.ClosingAction
import app.markdown.markers.EventAction
import app.markdown.markers.MarkerBlock
import app.markdown.markers.MarkerBlockProvider
import app.markdown.markers.ProcessingResult
import app.markdown.parser.Position
import app.markdown.parser.ProductionMarker
import app.markdown.parser.StateInfo
import app.markdown.parser.TreeBuilder
import app.markdown.parser.TreeNodeBuilder
import app.markdown.sequential.SequentialNode
import app.model.DelegatingModelLoader
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.production.ProductionHolder
import app.recycler.BoundsCheckCallback
import app.recycler.DiffLists
import app.recycler.ListUpdateCallback
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerLayoutManager
import app.recycler.RecyclerLayoutParams
import app.text.LookaheadText
import app.util.Logging
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Multi-purpose helper; [kind] selects which role the wrapped [delegate] plays.
 */
class ObjectWrapper : ModelLoaderFactory, AssetFetcherFactory, Encoder, ListUpdateCallback,
    BoundsCheckCallback, HeaderReader, Combiner {

    /**
     * Read only by build and by the Int constructor; the other methods ignore it and trust the
     * delegate's runtime type instead.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to the type it needs, so calling a method that does not match the
     * instance's role fails at the cast. It stays null for kind 4 built through the Int
     * constructor.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores both values as given, with no check that the delegate suits the kind.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 1 builds an asset URI loader, kind 2 a support model loader, and every other kind a
     * delegating loader. The factory argument is not used.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            // This object is passed as the AssetFetcherFactory argument, so buildFetcher below is
            // the factory this loader receives.
            1 -> AssetUriLoader(0, delegate as AssetManager, this)
            2 -> SupportModelLoader(delegate as LoaderSupport, 1)
            else -> DelegatingModelLoader(delegate as org.slf4j.helpers.c_2)
        }
    }

    /**
     * Forwards the range change and its payload to the adapter's observable unchanged.
     */
    override fun onChanged(position: Int, payload: Any?, count: Int) {
        (delegate as RecyclerAdapter).observable.notifyItemRangeChanged(position, payload, count)
    }

    override fun onInserted(position: Int, count: Int) {
        (delegate as RecyclerAdapter).observable.notifyItemRangeInserted(position, count)
    }

    /**
     * Returns the outer left edge: the view's left minus its decoration inset and left margin. For
     * example, left 50, inset 4 and margin 6 give 40.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return view.left - (view.layoutParams as RecyclerLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Reads big-endian: the first byte is the high byte, and Kotlin evaluates the left operand
     * first. Bytes 1 then 2 give 1 * 256 + 2 = 258. An EndOfFileException from either read
     * propagates.
     */
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * The first argument is ignored; only the second is passed through the mapper.
     */
    override fun combine(first: Any?, second: Any?): Any? {
        return (delegate as Mapper).apply(second)
    }

    override fun onRemoved(position: Int, count: Int) {
        (delegate as RecyclerAdapter).observable.notifyItemRangeRemoved(position, count)
    }

    /**
     * The usable area starts after the layout manager's left padding.
     */
    override fun getParentStart(): Int {
        return (delegate as RecyclerLayoutManager).getPaddingLeft()
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (delegate as RecyclerAdapter).observable.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * For example, width 1080 with right padding 16 gives an end of 1064.
     */
    override fun getParentEnd(): Int {
        val layoutManager = delegate as RecyclerLayoutManager
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    /**
     * Returns a byte as 0..255. End of stream becomes an EndOfFileException instead of a -1 value.
     */
    override fun getUInt8(): Short {
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Uses only the two arguments; neither kind nor delegate affects the fetcher built.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.i_2(manager, path, 0)
    }

    /**
     * Copies the whole input stream into the file in chunks and returns true only if every write
     * and the close succeeded. An IOException yields false and may leave a partial file. The input
     * stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = delegate as ArrayPool
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try means a failing close counts as a failure, because success is
            // set only after it.
            output.close()
            success = true
        } catch (e: IOException) {
            // Write failures are reported through the return value
        } finally {
            // Closes again in case an exception skipped the earlier close. Any error is swallowed
            // because the result is already decided.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The borrowed buffer goes back to the pool on both success and failure.
            pool.put(buffer)
        }
        return success
    }

    /**
     * Keeps reading until count bytes are filled or the stream ends, so a short result happens
     * only at end of stream. For example, count 10 with 6 bytes left returns 6. A count of 0 skips
     * the loop and returns 0 without an exception.
     */
    override fun read(count: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < count) {
            read = (delegate as InputStream).read(buffer, total, count - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // Throws only when the stream was already exhausted and nothing was read.
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun getChildAt(index: Int): View? {
        return (delegate as RecyclerLayoutManager).getChildAt(index)
    }

    /**
     * Mirrors getChildStart: right plus decoration inset plus right margin. For example, right
     * 200, inset 4 and margin 6 give 210.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return view.right + (view.layoutParams as RecyclerLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Two non-null items are compared with equals. Two nulls count as the same, and exactly one
     * null throws an AssertionError.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val lists = delegate as DiffLists
        val oldItem = lists.oldList[oldItemPosition]
        val newItem = lists.newList[newItemPosition]
        if (oldItem != null && newItem != null) {
            return oldItem == newItem
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Two non-null items are cast to the entity type and compared by their a values; any other
     * item type fails the cast. Exactly one null gives false, and two nulls give true.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val lists = delegate as DiffLists
        val oldItem = lists.oldList[oldItemPosition]
        val newItem = lists.newList[newItemPosition]
        if (oldItem != null && newItem != null) {
            val oldEntity = oldItem as com.chuckerteam.chucker.internal.data.entity.b_2
            val newEntity = newItem as com.chuckerteam.chucker.internal.data.entity.b_2
            if (oldEntity.a != newEntity.a) {
                return false
            }
        } else if (oldItem != null || newItem != null) {
            return false
        }
        return true
    }

    /**
     * Runs the marker processor over every position of [text] and builds the tree under [root].
     */
    @Suppress("UNCHECKED_CAST")
    fun parse(root: MarkdownElementType, text: String): AstNode {
        // Parsing state is local to this call; the delegate is not used, and this object is only
        // handed to the tree node builder at the end.
        val holder = ProductionHolder(4)
        val production = holder.production
        val baseConstraints = GfmConstraints.BASE
        val processor = GfmMarkerProcessor(holder, baseConstraints)
        // Taken before any parsing, so it becomes the start of the root node's range.
        val startOffset = holder.currentPosition
        // The loop ends when stepping forward yields no further position.
        var pos = LookaheadText(text, 25).startPosition as Position?
        while (pos != null) {
            val offset = pos.offset
            holder.currentPosition = offset
            // An offsetInLine of -1 is treated as the start of a line: constraints are rebuilt
            // there from the top block.
            val offsetInLine = pos.offsetInCurrentLine
            val line = pos.currentLine
            val stack = processor.markersStack
            // Update the constraints for the current line
            if (offsetInLine == -1) {
                // At line start, the next-line constraints come from applying the top block's
                // constraints to this line, and the current constraints reset to the processor's
                // start constraints.
                val nextConstraints = (processor.topBlockConstraints as CommonConstraints).applyToNextLine(pos)
                val startConstraints = processor.startConstraints
                processor.stateInfo = StateInfo(startConstraints, nextConstraints, stack)
            } else {
                val nextConstraints = processor.stateInfo.nextConstraints
                // Once the position reaches the end of the prefix the next constraints eat, those
                // become current. A modifier may be added, and the same constraints are kept if
                // none applies.
                if (offsetInLine == ConstraintsUtils.getCharsEaten(nextConstraints, line)) {
                    val currentConstraints = processor.stateInfo.nextConstraints
                    val modified = (currentConstraints as CommonConstraints).addModifierIfNeeded(pos)
                        ?: processor.stateInfo.nextConstraints
                    processor.stateInfo = StateInfo(currentConstraints, modified, stack)
                }
            }
            var recalculate: Boolean
            // Open blocks are consulted only once the processor's next interesting offset is
            // reached; otherwise no recalculation is triggered by this step.
            if (offset >= processor.nextInterestingOffset) {
                // Let the open blocks, innermost first, handle this position
                var index = stack.size
                while (index > 0) {
                    index--
                    if (index < stack.size) {
                        val block = stack[index] as MarkerBlock
                        val currentConstraints = processor.stateInfo.currentConstraints
                        val blockOffset = block.nextInterestingOffset
                        val result: ProcessingResult
                        // A block with a cached result whose own offset is not this one is
                        // cancelled. A block whose offset is due passes if it was overshot and
                        // this position is not interesting to it; otherwise it reuses its cached
                        // result or processes the token. A block not yet due passes.
                        if (blockOffset != offset && block.lastResult != null) {
                            result = ProcessingResult.CANCEL
                        } else if (blockOffset != -1 && blockOffset <= offset) {
                            if (blockOffset < offset && !block.isInterestingOffset(pos)) {
                                result = ProcessingResult.PASS
                            } else {
                                result = block.lastResult ?: block.processToken(pos, currentConstraints)
                            }
                        } else {
                            result = ProcessingResult.PASS
                        }
                        // A non-pass result closes the blocks above this index and then lets the
                        // block decide whether to close itself. An event action of CANCEL stops
                        // the outer blocks from seeing this position.
                        if (result != ProcessingResult.PASS) {
                            processor.closeChildren(index, result.childrenAction)
                            if (block.acceptAction(result.selfAction)) {
                                stack.removeAt(index)
                                processor.onStackChanged()
                            }
                            if (result.eventAction == EventAction.CANCEL) {
                                break
                            }
                        }
                    }
                }
                recalculate = true
            } else {
                recalculate = false
            }
            val currentConstraints = processor.stateInfo.currentConstraints
            val charsEaten = ConstraintsUtils.getCharsEaten(currentConstraints, line)
            val productionHolder = processor.productionHolder
            // New blocks may open only exactly where the current constraints' prefix ends, and
            // only on an empty stack or under a block that allows sub-blocks.
            if (offsetInLine == charsEaten) {
                val top = stack.lastOrNull() as MarkerBlock?
                if (top == null || top.allowsSubBlocks()) {
                    var list: List<*>
                    if (offsetInLine != -1) {
                        val constraints = processor.stateInfo.currentConstraints
                        if (offsetInLine != ConstraintsUtils.getCharsEaten(constraints, line)) {
                            throw ParsingError(4, "", false)
                        }
                        // First provider that creates blocks wins; otherwise fall back to a paragraph
                        val iterator = processor.providers.iterator()
                        do {
                            if (!iterator.hasNext()) {
                                // The paragraph fallback needs the position to be at or past the
                                // next constraints' prefix and non-whitespace to remain on the
                                // line; otherwise no block opens.
                                if (offsetInLine >= ConstraintsUtils.getCharsEaten(processor.stateInfo.nextConstraints, line)
                                    && pos.charsToNonWhitespace() != null
                                ) {
                                    val paragraphConstraints = processor.stateInfo.currentConstraints
                                    val marker = ProductionMarker(productionHolder)
                                    val interrupter = processor.paragraphInterrupter
                                    list = listOf(ParagraphMarkerBlock(paragraphConstraints, marker, interrupter))
                                    break
                                }
                                list = emptyList<Any>()
                                break
                            }
                            // Providers are asked in order, and the loop stops at the first one
                            // that returns any blocks.
                            list = (iterator.next() as MarkerBlockProvider).createMarkerBlocks(pos, productionHolder, processor.stateInfo)
                        } while (list.isEmpty())
                    } else {
                        // At line start, the processor's noBlocks list is used instead of asking
                        // providers.
                        list = processor.noBlocks
                    }
                    // Every new block forces a recalculation so the next offset reflects the new
                    // top of the stack.
                    for (newBlock in list as List<MarkerBlock>) {
                        stack.add(newBlock)
                        processor.onStackChanged()
                        recalculate = true
                    }
                }
            }
            if (recalculate) {
                // A top block with a cached result is revisited at the very next character.
                // Otherwise its stale offset (at or before this one) is recomputed and used. An
                // empty stack waits for the next line or end of file.
                val top = stack.lastOrNull() as MarkerBlock?
                var nextOffset: Int
                if (top != null) {
                    if (top.lastResult != null) {
                        nextOffset = offset + 1
                    } else {
                        val blockOffset = top.nextInterestingOffset
                        if (blockOffset != -1 && blockOffset <= offset) {
                            top.nextInterestingOffset = top.calcNextInterestingOffset(pos)
                        }
                        nextOffset = top.nextInterestingOffset
                    }
                } else {
                    nextOffset = pos.nextLineOrEofOffset()
                }
                // Mapping -1 to Int.MAX_VALUE makes the offset check fail for every later
                // position.
                if (nextOffset == -1) {
                    nextOffset = Int.MAX_VALUE
                }
                processor.nextInterestingOffset = nextOffset
            }
            // At line start, or at the end of the current prefix, the loop steps over the rest of
            // the prefix the next constraints eat. For example, charsEaten 2 at offsetInLine -1
            // gives a step of 3.
            if (offsetInLine == -1
                || offsetInLine == ConstraintsUtils.getCharsEaten(processor.stateInfo.currentConstraints, line)
            ) {
                val delta = ConstraintsUtils.getCharsEaten(processor.stateInfo.nextConstraints, line) - offsetInLine
                if (delta > 0) {
                    // Prefix tokens are emitted only mid-line and when the next constraints are
                    // not indented deeper than the top block's.
                    if (offsetInLine != -1
                        && (processor.stateInfo.nextConstraints as CommonConstraints).getIndent() <= (processor.topBlockConstraints as CommonConstraints).getIndent()
                    ) {
                        val nextConstraints = processor.stateInfo.nextConstraints
                        val currentLine = pos.currentLine
                        if (nextConstraints is GfmConstraints && nextConstraints.isCheckbox) {
                            val lineOffset = pos.offset
                            val startInLine = pos.offsetInCurrentLine
                            var bracket = startInLine
                            // Scans from the current column for the first '['; if none is found,
                            // ordinary prefix tokens are used.
                            while (bracket < currentLine.length && currentLine[bracket] != '[') {
                                bracket++
                            }
                            if (bracket == currentLine.length) {
                                processor.populateConstraintsTokens(productionHolder, pos, nextConstraints)
                            } else {
                                // Split the prefix into the list marker and the check box
                                val lastType = (nextConstraints as CommonConstraints).types.lastOrNull()
                                // The marker type comes from the last constraint type character:
                                // '>' gives a block quote, '.' or ')' gives a list number, and
                                // anything else or none gives a bullet.
                                val markerType: ElementType = if (lastType == null || lastType != '>') {
                                    if ((lastType == null || lastType != '.') && (lastType == null || lastType != ')')) {
                                        TokenTypes.LIST_BULLET
                                    } else {
                                        TokenTypes.LIST_NUMBER
                                    }
                                } else {
                                    TokenTypes.BLOCK_QUOTE
                                }
                                val nodes = arrayOfNulls<SequentialNode>(2)
                                // The shift turns in-line indexes into text offsets. For example,
                                // lineOffset 100 and startInLine 2 give a shift of 98, so a
                                // bracket at column 4 lands at offset 102. The check box ends at
                                // the prefix end, capped at the end of the line.
                                val shift = lineOffset - startInLine
                                val bracketOffset = bracket + shift
                                val end = Math.min(
                                    ConstraintsUtils.getCharsEaten(nextConstraints, currentLine) + shift,
                                    pos.nextLineOrEofOffset()
                                )
                                val markerRange = IntRange(lineOffset, bracketOffset)
                                nodes[0] = SequentialNode(markerRange, markerType)
                                val checkBoxRange = IntRange(bracketOffset, end)
                                val checkBoxType: ElementType = GfmTokenTypes.CHECK_BOX
                                nodes[1] = SequentialNode(checkBoxRange, checkBoxType)
                                productionHolder.addProduction(listOf(*nodes))
                            }
                        } else {
                            processor.populateConstraintsTokens(productionHolder, pos, nextConstraints)
                        }
                    }
                    // Continuing skips the ordinary jump below, so the step lands just past the
                    // prefix.
                    pos = pos.nextPosition(delta)
                    continue
                }
            }
            // Otherwise the loop jumps straight to the next interesting offset, relative to the
            // current one.
            pos = pos.nextPosition(processor.nextInterestingOffset - offset)
        }
        // Moving to the text end before closing means every still-open block closes at that
        // offset; -1 closes the whole stack.
        holder.currentPosition = text.length
        processor.closeChildren(-1, ClosingAction.DEFAULT)
        val endOffset = holder.currentPosition
        val range = IntRange(startOffset, endOffset)
        // The root is appended after all child productions, then the flat list is turned into a
        // tree.
        production.add(SequentialNode(range, root))
        val nodeBuilder = TreeNodeBuilder(this, text)
        return TreeBuilder(nodeBuilder).buildTree(production)
    }

    /**
     * A negative request skips nothing. When skip makes no progress, a single read tells end of
     * stream apart from a stream that will not skip and counts one byte. For example, a request
     * for 10 with only 7 bytes left returns 7.
     */
    override fun skip(total: Long): Long {
        val stream = delegate as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    /**
     * Both items must be non-null, or an AssertionError is thrown. The payload is Unit rather than
     * null.
     */
    fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val lists = delegate as DiffLists
        val oldItem = lists.oldList[oldItemPosition]
        val newItem = lists.newList[newItemPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return Unit
    }

    fun getNewListSize(): Int {
        return (delegate as DiffLists).newList.size
    }

    fun getOldListSize(): Int {
        return (delegate as DiffLists).oldList.size
    }

    /**
     * Logs the error, then posts it through the dispatcher's handler. With no handler, the error
     * is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        Logging.error("Audio sink error", error)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, error, 1))
        }
    }

    /**
     * Marks input as ended. With nothing pending, the listener is told at once; otherwise
     * processing continues with the next item.
     */
    fun signalEnd() {
        val runner = delegate as StageRunner
        runner.inputEnded = true
        if (runner.pendingItems.isEmpty()) {
            val listener = runner.listener
            listener.onEnded()
            return
        }
        runner.processNext()
    }

    constructor(flavour: FlavourDescriptor) {
        kind = 9
        delegate = flavour
    }

    /**
     * The delegate is a helper built around the EditText, not the EditText itself.
     */
    constructor(text: EditText) {
        kind = 11
        delegate = EditTextHelper(text)
    }

    /**
     * Kind 4 leaves the delegate null, kinds 8 and 10 build their own delegates, and any other
     * kind gets a LoaderSupport.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
            }
            8 -> delegate = com.bumptech.glide.b_2.q(Looper.getMainLooper())
            10 -> delegate = org.slf4j.helpers.c_2(27)
            else -> delegate = LoaderSupport(7)
        }
    }
}
