/*
 * Holds one platform object in wrapped, chosen by the kind tag, and reaches it by casting each
 * time a member runs. The kind-1 constructor stores a ContentInfo, whose clip, flags and source
 * are read back and printed by toString. The builder-style setters and build cast wrapped to
 * ContentInfo.Builder, and build wraps the built ContentInfo in a new kind-1 instance. Kind 3
 * starts with the log session id from y7.c_2.c(), which setLogSessionId replaces.
 * onScrollCaptureSearch sorts collected nodes and offers the last one to the consumer. A member
 * used on an instance holding a different type throws ClassCastException.
 */
package app.view

import android.content.ClipData
import android.graphics.Point
import android.media.metrics.LogSessionId
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.ScrollCaptureTarget
import androidx.compose.ui.platform.AndroidComposeView
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext

/**
 * kind fixes which type wrapped holds; wrapped is a var only so that setLogSessionId can swap the
 * stored id.
 */
class ContentInfoCompat private constructor(@JvmField val kind: Int, @JvmField var wrapped: Any) : ContentInfoBuilder, ScrollCaptureProvider {

    // Constructor for builder kind 0: ClipData, source
    constructor(data: ClipData, flags: Int)
        : this(0, BillingInfo.create(data, flags))

    // Constructor for wrap kind 1: ContentInfo
    constructor(info: ContentInfo)
        : this(1, info)

    // Kind 3 holds a log session id, other kinds a boolean state
    constructor(kind: Int)
        : this(kind, if (kind == 3) y7.c_2.c() else r2.i_2.y(false))

    /**
     * These three reads only work when wrapped is a ContentInfo, as stored by the kind-1
     * constructor.
     */
    override val clip2: ClipData get() = (wrapped as ContentInfo).clip
    override val flags2: Int get() = (wrapped as ContentInfo).flags
    override val source2: Int get() = (wrapped as ContentInfo).source

    override fun build(): ContentInfoWrapper {
        // Passing the built ContentInfo through the kind-1 constructor lets the result's toString
        // print its contents.
        val builder = ContentInfoWrapper(ContentInfoCompat((wrapped as ContentInfo.Builder).build()))
        return builder
    }

    override fun setLinkUri2(uri: Uri?) {
        (wrapped as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags2(flags: Int) {
        (wrapped as ContentInfo.Builder).setFlags(flags)
    }

    override fun setExtras(extras: Bundle?) {
        (wrapped as ContentInfo.Builder).setExtras(extras)
    }

    override fun unwrap(): ContentInfo {
        return wrapped as ContentInfo
    }

    // Offers the last candidate after sorting as the scroll capture target
    fun onScrollCaptureSearch(event: AndroidComposeView, x: o4.x_2, context: CoroutineContext, consumer: Consumer<ScrollCaptureTarget>) {
        // Nodes are appended through nodeList::add; nodeList.a is the backing array, and
        // nodeList.c counts the slots that are filled.
        val nodeList = t2.b_2(arrayOfNulls<n4.h>(16))
        ed.a_2.Q(
            x.a(),
            0,
            nodeList::add
        )
        // Only the range 0 until c is sorted, so the unused null slots of the array are never
        // compared.
        nodeList.a.sortWith(
            e8.v_2(arrayOf(n4.b_2.c, n4.b_2.d), 2),
            0,
            nodeList.c
        )
        val c = nodeList.c
        // The last element after sorting is the chosen target; when no node was added the method
        // returns without calling the consumer.
        var h: n4.h? = if (c == 0) null else nodeList.a[c - 1] as n4.h?
        if (h == null) return
        val nodeCoordinator = h.c
        val scopeWrapper = x80.d0_2.c(context)
        val dispatcher = n4.d_2(h.a, nodeCoordinator, scopeWrapper, this, event)
        val e = h.d
        val layoutNodeCoordinator = e4.d0_2.g(e)
        val c2 = layoutNodeCoordinator.o(e, true)
        val j = nodeCoordinator.c()
        val scrollClip = m3.g0_2.D(fc.f_2.Z(c2))
        // j packs two 32-bit values, with x in the high half and y in the low half, e.g. (5 shl
        // 32) or 7 gives Point(5, 7).
        val scrollPosition = Point((j shr 32).toInt(), (j and 0xffffffffL).toInt())

        val target = ScrollCaptureTarget(
            event,
            scrollClip,
            scrollPosition,
            dispatcher
        )
        target.scrollBounds = m3.g0_2.D(nodeCoordinator)
        consumer.accept(target)
    }

    fun setLogSessionId(logSessionId: LogSessionId) {
        // The stored id is compared with a fresh y7.c_2.c(), the value the kind-3 constructor
        // stores. The comparison is true only while that initial value is held, and the result
        // goes to yi.r_2.s before wrapped is overwritten.
        yi.r_2.s((wrapped as LogSessionId) == y7.c_2.c())
        wrapped = logSessionId
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "ContentInfoCompat{${wrapped as ContentInfo}}"
            else -> super.toString()
        }
    }
}
