/*
 * Combines several unrelated callbacks in one class, whose two untyped fields take a different
 * meaning for each role. The serializer cache uses a compute function and a ConcurrentHashMap.
 * Slot shifting uses an IntArray and a list of PositionedItem. Posting work uses a Handler, text
 * processing uses a ControlLambda span holder, install-referrer handling uses a handler and
 * client, and task completion uses a TaskRegistry and a completion source. Each method casts first
 * and second to the types its role expects, so an instance must be built with the pair that
 * matches the methods it will receive.
 */
package deeplink.referrer

import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

import app.di6.InstallReferrerHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import crash.CrashLog
import dispatch.WorkRunnable
import layout.PositionedItem
import registry.TaskRegistry
import shared.Token
import work.WorkItem

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.launch

import serialcache.SerializerCache
import serialcache.SerializerCacheEntry
import serialcache.WrappedType

class CampaignSession : TextProcessCallback, OnCompleteListener<Any?>, SerializerCache, InstallReferrerStateListener {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null. The slot-array methods accept this and create the array lazily in
     * ensureSize.
     */
    constructor() {
        this.first = null
        this.second = null
    }

    /**
     * Uses [compute] to fill a new thread-safe [ConcurrentHashMap] cache.
     */
    constructor(compute: Function2<*, *, *>) : this(compute, ConcurrentHashMap<Any, Any>())

    /**
     * Returns the cached result for [key] and [types], computing and storing it on the first request.
     * Failures of the computation are cached as well.
     */
    override fun getOrCompute(key: KClass<*>, types: ArrayList<KType>): Result<Any?> {
        // The cache has two levels: one entry per Java class, and inside it one result per list of
        // argument types.
        val colMap = this.second as ConcurrentHashMap<Any, Any>
        // Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent, so concurrent callers
        // end up with the same entry for a class.
        val entry = colMap.getOrPut(key.java, { SerializerCacheEntry() }) as SerializerCacheEntry
        // A new key list is built on every call, so lookups depend on the equality of the
        // WrappedType elements, not on list identity.
        val argTypeList = ArrayList<WrappedType>(types.size)
        for (argType in types) {
            argTypeList.add(WrappedType(argType))
        }
        val result = entry.results.getOrPut(argTypeList) {
            runCatching {
                // The compute function receives the original KClass and the plain KType list, not
                // the wrapped key.
                val computer = this.first as Function2<KClass<*>, ArrayList<KType>, Any?>
                computer.invoke(key, types)
            }
        }
        return result
    }

    /**
     * Keeps the array's length and resets every slot to -1. Dropping second means later insert or
     * remove calls no longer adjust any PositionedItem list.
     */
    fun clear() {
        val it = this.first as IntArray?
        if (it != null) {
            Arrays.fill(it, -1)
        }
        second = null
    }

    fun add(others: WorkItem) {
        synchronized(others) {}
        val others2 = this.first as Handler?
        if (others2 != null) {
            // When no Handler is stored, the item is not posted. Otherwise the WorkRunnable is
            // queued and runs later on the Handler's looper thread.
            others2.post(WorkRunnable(this, others, 1))
        }
    }

    /** Grows the array so that [size] is a valid index; new slots hold -1. */
    fun ensureSize(size: Int) {
        val set = this.first as IntArray?
        if (set == null) {
            // With no array yet, the length is max(size, 10) + 1. For example, size 3 gives 11
            // slots and size 15 gives 16, all set to -1.
            val newSet = IntArray(max(size, 10) + 1)
            this.first = newSet
            Arrays.fill(newSet, -1)
        } else if (size >= set.size) {
            // Growth doubles the length until size fits. For example, length 11 with size 30 grows
            // 11 → 22 → 44; the 11 old values are copied and slots 11..43 become -1.
            var newSize = set.size
            while (newSize <= size) {
                newSize *= 2
            }
            val newSet2 = IntArray(newSize)
            this.first = newSet2
            System.arraycopy(set, 0, newSet2, 0, set.size)
            Arrays.fill(newSet2, set.size, newSet2.size, -1)
        }
    }

    /** Opens a gap of [next] slots at [markSpanEnd] and moves the tracked positions behind it. */
    fun shiftForInsert(markSpanEnd: Int, next: Int) {
        val set = this.first as IntArray? ?: return
        // An insert point beyond the array returns early, so tracked positions are not shifted
        // either.
        if (markSpanEnd >= set.size) {
            return
        }
        // Example with length 16, markSpanEnd 4 and next 3: n is 7, values 4..12 move to 7..15,
        // the last 3 old values fall off the end, and slots 4..6 become -1.
        val n = markSpanEnd + next
        ensureSize(n)
        val newSet = this.first as IntArray?
        System.arraycopy(newSet, markSpanEnd, newSet, n, newSet!!.size - markSpanEnd - next)
        Arrays.fill(this.first as IntArray, markSpanEnd, n, -1)
        val holder = this.second as ArrayList<PositionedItem>? ?: return
        // Any position at or after markSpanEnd moves, including one exactly at the insertion
        // point.
        for (i in holder.lastIndex downTo 0) {
            val position = holder[i].position
            if (position >= markSpanEnd) {
                holder[i].position = position + next
            }
        }
    }

    /** Removes [start] slots at [index], dropping tracked positions inside the range and moving the rest. */
    fun shiftForRemove(index: Int, start: Int) {
        val set = this.first as IntArray? ?: return
        if (index >= set.size) {
            return
        }
        val last = index + start
        // Growing to cover last keeps the copy in bounds. For example, length 16, index 14 and
        // start 5 give last 19, so the array grows to 32 before 13 values move from 19 to 14.
        ensureSize(last)
        val newset1 = this.first as IntArray?
        System.arraycopy(newset1, last, newset1, index, newset1!!.size - index - start)
        val newset2 = this.first as IntArray?
        Arrays.fill(newset2!!, newset2.size - start, newset2.size, -1)
        val holder = this.second as ArrayList<PositionedItem>? ?: return
        // Walking backwards lets removeAt(i) run without shifting items not yet visited. A
        // position in [index, last) is dropped, and later positions move down by start.
        for (i in holder.lastIndex downTo 0) {
            val position = holder[i].position
            if (position >= index) {
                if (position < last) {
                    (this.second as ArrayList<PositionedItem>).removeAt(i)
                } else {
                    holder[i].position = position - start
                }
            }
        }
    }

    /**
     * Null until run has wrapped text at least once.
     */
    override fun getResult(): Any? {
        return this.first as ControlLambda?
    }

    /**
     * Returns true on both paths. When bit 4 of the flags is set, no span is added.
     */
    override fun run(options: CharSequence, i1: Int, i2: Int, installer: ChoiceTextPayload): Boolean {
        if ((installer.flags and 4) > 0) {
            return true
        }
        if ((this.first as ControlLambda?) == null) {
            // Wrap the text once so spans can be set on it
            val spannable = if (options is Spannable) options else SpannableString(options)
            this.first = ControlLambda(spannable)
        }

        // Requires second to be a Token; the value is not otherwise read here.
        second as Token
        // With exclusive-exclusive flags, text inserted at i1 or i2 does not extend the span.
        val span = GlyphSpan(installer)
        (this.first as ControlLambda).setSpan(span, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

    override fun onInstallReferrerServiceDisconnected() {
        // No action on disconnect.
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val install = first as InstallReferrerHandler
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                // Connection established
                val installReferrerClient = second as InstallReferrerClient?
                install.scope.launch {
                    // Loading runs in a coroutine on the handler's scope, so this callback returns
                    // at once. The client read from second may be null.
                    loadCampaignData(install, installReferrerClient)
                }
            }
            // Both failure codes and any other value take the same path: set the response_code
            // key, record a non-fatal exception, then call finish on the handler.
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                val err = kotlin.Exception(
                    "InstallReferrer: SERVICE_UNAVAILABLE"
                )
                val error = responseCode.toString()
                val params = mapOf(Pair("response_code", error))
                if (params != null) {
                    params.entries.forEach { (key, value) -> CrashLog.getInstance().setKey(key, value) }
                }
                CrashLog.getInstance().record(err)
                install.finish()
            }
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                val err = kotlin.Exception(
                    "InstallReferrer: FEATURE_NOT_SUPPORTED"
                )
                val error = responseCode.toString()
                val params = mapOf(Pair("response_code", error))
                if (params != null) {
                    params.entries.forEach { (key, value) -> CrashLog.getInstance().setKey(key, value) }
                }
                CrashLog.getInstance().record(err)
                install.finish()
            } else -> {
                val err = kotlin.Exception(
                    "InstallReferrer: unexpected response code"
                )
                val error = responseCode.toString()
                val params = mapOf(Pair("response_code", error))
                if (params != null) {
                    params.entries.forEach { (key, value) -> CrashLog.getInstance().setKey(key, value) }
                }
                CrashLog.getInstance().record(err)
                install.finish()
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val job = first as TaskRegistry
        val source = second as TaskCompletionSource<*>?
        synchronized(job.lock) {
            // The task's result is ignored. Only the source's registration in pending is removed,
            // under the registry's lock.
            job.pending.remove(source)
        }
    }

    /**
     * Takes both slots directly. The cache constructor delegates here, and every other role needs
     * it to supply its pair.
     */
    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
