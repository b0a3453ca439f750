/*
 * Adapts transactions to RecyclerView in one of two modes fixed by the private constructor. Mode 0
 * renders MqttTransactionUiModel rows, each with its own click subscription, and mode 1 renders
 * detail lines whose TransactionItem subtype picks one of four view types. Every callback branches
 * on mode, so items and listener must hold the types the matching public constructor supplies.
 * Search support adds highlight spans to one body line through ScopeResolver, and clearing strips
 * all spans except CancelPopupContent from every body line, notifying only rows that lost a span.
 */
package chucker

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.k0_2
import app.compat.ActionDispatcher
import app.compat.SwitchingCallback
import app.core.SearchAnalytics
import app.mandir.experiment.BaseTransactionViewHolder
import app.experiment.BindingViewHolder
import app.experiment.BodyLineItem
import app.experiment.CopyBodyViewHolder
import app.experiment.HeaderItem
import app.experiment.ImageItem
import app.mandir.experiment.TransactionItem
import app.mandir.experiment.TransactionSummaryItem
import app.music.util.ReedSolomonEncoder
import app.music.util.ReflectLogger
import app.music.util.TypedHolder
import app.pointer.ClickHandlerFactory
import app.support.CancelPopupContent
import app.ui.screens.ScopeResolver
import checks.Checks
import clicks.ChainedObservable
import clicks.ViewClicks
import com.bumptech.glide.c_2
import com.fennevia.R
import disposal.Disposals
import mqtt.MqttTransactionUiModel
import observers.ClickSubscription
import scheduler.android.SchedulerHolder
import java.util.concurrent.TimeUnit

/** Adapter for payload transactions list. */
class PayloadAdapter private constructor(
    val mode: Int,
    val listener: Any,
    val items: List<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Main list adapter constructor. */
    constructor(context: Context, onIntent: ClickHandlerFactory) : this(0, onIntent, emptyList())

    /** Detail adapter constructor. */
    constructor(onCopyBodyListener: k0_2) : this(
        mode = 1,
        listener = onCopyBodyListener,
        items = mutableListOf<Any>(),
    )

    companion object {
        /**
         * Removes every span of [this] that is not a [CancelPopupContent].
         * Returns the number of spans removed.
         */
        @JvmStatic
        fun SpannableStringBuilder.removeHighlightSpans(): Int {
            // Querying Any::class.java over 0 to length returns every span attached anywhere in
            // the text, whatever its type.
            val spans = getSpans(0, length, Any::class.java)
            var count = 0
            for (span in spans) {
                if (span !is CancelPopupContent) {
                    removeSpan(span)
                    count++
                }
            }
            // Example: a line with two color spans and one CancelPopupContent span loses the two
            // and returns 2; a line with no spans returns 0.
            return count
        }
    }

    /**
     * Both modes report the size of items; the main-list constructor passes an empty list, so that
     * mode starts with a count of 0.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> items.size
        else -> items.size
    }

    /**
     * RecyclerView's default view type is 0, so all main-list rows share one type; in detail mode
     * onCreateViewHolder reads these numbers back to pick a layout, so both mappings must stay in
     * step.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        // The when has no else branch, so each item must be one of these four subtypes; an item of
        // another class fails the cast with ClassCastException.
        1 -> when (items[position] as TransactionItem) {
            is HeaderItem -> 1
            is BodyLineItem -> 2
            is ImageItem -> 3
            is TransactionSummaryItem -> 4
        }
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The cast holds because onCreateViewHolder builds only MqttTransactionViewHolder
                // in mode 0.
                holder as MqttTransactionViewHolder
                // Holders are recycled across positions, so the subscription from the previous
                // bind is disposed first; otherwise clicks on this view would also reach the old
                // row's item.
                holder.subscription?.let { Disposals.dispose(it) }
                val item = items[position] as MqttTransactionUiModel
                holder.itemView.run {
                    // The four text fields and the icon are reset on each bind, so nothing from an
                    // earlier row stays visible.
                    findViewById<TextView>(R.id.packet_name).text = ""
                    findViewById<TextView>(R.id.mqtt_content).text = ""
                    findViewById<TextView>(R.id.chucker_time_start).text = ""
                    findViewById<TextView>(R.id.chucker_size).text = ""
                    findViewById<ImageView>(R.id.send_receive_view).setImageResource(2131231165)
                    // Debounced clicks on the item view, delivered on the main thread
                    val clicks = ViewClicks(this)
                    val unit = TimeUnit.MILLISECONDS
                    // With no main-thread scheduler, this throws NullPointerException before any
                    // part of the click stream is built.
                    val scheduler = SchedulerHolder.mainThread
                        ?: throw NullPointerException("scheduler == null")
                    Checks.requireNonNull(unit, "unit is null")
                    // ViewClicks feeds a ChainedObservable bound to the main-thread scheduler,
                    // which feeds one bound to an ActionDispatcher holding this row's item;
                    // ClickSubscription at the end receives the result.
                    val debounced = ChainedObservable(clicks, scheduler)
                    val mapped = ChainedObservable(debounced, ActionDispatcher(item, 25))
                    val subscription = ClickSubscription(
                        app.rive.runtime.kotlin.core.a_2(this@PayloadAdapter, 8),
                        SwitchingCallback(25),
                    )
                    mapped.subscribe(subscription)
                    // Storing the subscription on the holder is what lets the next bind of this
                    // holder dispose it.
                    holder.subscription = subscription
                }
            }
            else -> (holder as BaseTransactionViewHolder).bind(items[position] as TransactionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            // Every inflate here passes attachToRoot false because RecyclerView attaches item
            // views itself; the new holder starts with no subscription, so its first bind has
            // nothing to dispose.
            0 -> parent.context.run {
                MqttTransactionViewHolder(
                    LayoutInflater.from(this).inflate(
                        R.layout.mqtt_chucker_list_item_transaction,
                        parent,
                        false
                    )
                ).apply { subscription = null }
            }
            else -> LayoutInflater.from(parent.context).run {
                // View types 1, 2 and 4 have their own layouts; type 3, and any other number,
                // falls to the image layout in else.
                when (viewType) {
                    1 -> {
                        val root = inflate(R.layout.chucker_transaction_item_headers, parent, false)
                            ?: throw NullPointerException("rootView")
                        // The header and body-line layouts must have a TextView as root, since the
                        // root is cast directly.
                        val textView = root as TextView
                        BindingViewHolder(ReflectLogger(21, textView, textView))
                    }
                    2 -> {
                        val root = inflate(R.layout.chucker_transaction_item_body_line, parent, false)
                            ?: throw NullPointerException("rootView")
                        val textView = root as TextView
                        BindingViewHolder(ReedSolomonEncoder(textView, textView))
                    }
                    4 -> {
                        val root = inflate(R.layout.chucker_transaction_item_copy, parent, false)
                        // A missing responseCopy view throws NullPointerException naming that
                        // resource ID.
                        val button = c_2.v(root, R.id.responseCopy) as ImageButton?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    root.resources.getResourceName(R.id.responseCopy)
                            )
                        val layout = root as LinearLayout
                        // Casting listener to k0_2 only succeeds for adapters made by the detail
                        // constructor, the only one that sets mode 1.
                        CopyBodyViewHolder(
                            TypedHolder(21, layout, button),
                            listener as k0_2
                        )
                    }
                    else -> {
                        val root = inflate(R.layout.chucker_transaction_item_image, parent, false)
                        // The same missing-view check as the copy row applies here for binaryData,
                        // and the layout root must be a FrameLayout.
                        val imageView = c_2.v(root, R.id.binaryData) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    root.resources.getResourceName(R.id.binaryData)
                            )
                        val layout = root as FrameLayout
                        BindingViewHolder(SearchAnalytics(21, layout, imageView))
                    }
                }
            }
        }

    /**
     * Apply highlight spans on a detail body item and notify the adapter.
     */
    fun applySearchHighlight(
        itemIndex: Int,
        matchStart: Int,
        dimColor: Int,
        activeColor: Int,
        queryText: String,
    ) {
        // An index outside items, or an item that is not a BodyLineItem, makes the call return
        // with no change and no notification.
        val item = items.getOrNull(itemIndex) as? BodyLineItem ?: return
        val spannable = item.text
        // Example: queryText "token" with matchStart 12 passes matchLen 5, so ScopeResolver gets
        // start 12 and length 5 along with both colors.
        ScopeResolver.applySearchSpans(
            spannable = spannable,
            matchStart = matchStart,
            matchLen = queryText.length,
            dimColor = dimColor,
            activeColor = activeColor,
        )
        item.text = spannable
        // Only this row is rebound, so the new spans are drawn without refreshing the rest of the
        // list.
        notifyItemChanged(itemIndex)
    }

    /**
     * Strips every span except [CancelPopupContent] from the body items
     * and notifies each item that changed.
     */
    fun clearSearchHighlights() {
        // Non-body rows are skipped, and each body line's text is stripped in place.
        for (i in items.indices) {
            val item = items[i] as? BodyLineItem ?: continue
            // A line whose spans were all CancelPopupContent, or that had none, returns 0 here and
            // is not rebound.
            if (item.text.removeHighlightSpans() > 0)
                notifyItemChanged(i)
        }
    }
}
