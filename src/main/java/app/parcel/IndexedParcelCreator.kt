/*
 * Acts as one Parcelable.Creator for many unrelated types, with the constructor's kind picking
 * which one. createFromParcel either hands the Parcel to a type's own Parcel constructor or reads
 * the fields inline. newArray returns an array of the type built by the same kind. Inline branches
 * read values in a fixed sequence, so each must mirror the order in which those values were
 * written. Kinds 0 to 28 each have a branch, and any other value, negative included, reads an
 * UpdateResult.
 */
package app.parcel

import android.content.Intent
import android.media.MediaDescription
import android.media.session.MediaSession
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.fragment.app.g1_2
import androidx.fragment.app.m1_2
import androidx.fragment.app.q1_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.datepicker.p_2
import com.google.firebase.messaging.s_2
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.m_2
import empty.EmptyState
import entry.ParcelRecord
import remote.RemoteCallback
import remote.RemoteCallbackHolder
import remote.RemoteCallbackProxy
import remote.RemoteCallbackStub
import result.UpdateResult
import androidx.media3.session.SessionCommand
import session.SessionEvent
import session.SessionInfo
import session.SessionQueueItem
import session.SessionRating
import androidx.media3.session.SessionResult
import session.SessionState
import androidx.media3.session.SessionToken
import androidx.compose.runtime.snapshots.StateRecord
import state.StateSnapshot
import java.util.Objects

/**
 * kind is fixed for the instance's life, so one instance always builds the same type in both
 * methods.
 */
class IndexedParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The casts to T are unchecked because T is erased, so a kind that disagrees with the caller's
     * expected type fails only where the result is used.
     */
    override fun createFromParcel(source: Parcel): T = when (kind) {
        0 -> ParcelEntry(source) as T
        1 -> Trace(source, false) as T
        2 -> MediaItem(source) as T
        // Kind 3 rebuilds a MediaDescriptionCompat from a platform MediaDescription, and returns
        // null if the platform creator yields null.
        3 -> {
            var result: Any? = null
            val created: MediaDescription? = MediaDescription.CREATOR.createFromParcel(source)
            if (created != null) {
                val description = created
                val mediaId = android.support.v4.media.a_2.g(description)
                val title = android.support.v4.media.a_2.i(description)
                val subtitle = android.support.v4.media.a_2.h(description)
                val descriptionText = android.support.v4.media.a_2.c(description)
                val iconBitmap = android.support.v4.media.a_2.e(description)
                val iconUri = android.support.v4.media.a_2.f(description)
                var extras = android.support.v4.media.a_2.d(description)
                if (extras != null) {
                    // The class loader is set before the extras are first read, so Parcelables
                    // stored inside them can be resolved.
                    extras.classLoader = android.support.v4.media.session.b_2::class.java.classLoader
                    try {
                        // Unparcels the extras to detect a corrupt bundle
                        extras.isEmpty
                    } catch (e: BadParcelableException) {
                        // A corrupt bundle is dropped so the rest of the description can still be
                        // built.
                        extras = null
                    }
                }
                // The media URI is read from the extras only when the extras survived the check
                // above.
                val mediaUri: Uri? = if (extras != null) extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI") else null
                var bundle: Bundle? = null
                if (mediaUri != null && extras != null) {
                    // Extras that hold the null-bundle flag and have size 2 leave bundle null. Any
                    // other extras lose those two keys and keep the rest. Example: {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, x} gives {x}.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        bundle = extras
                    }
                } else {
                    // With no URI in the extras, the extras pass through unchanged, including
                    // null.
                    bundle = extras
                }
                // A URI found in the extras takes precedence over the value from
                // android.support.v4.media.b_2.a.
                val resolvedMediaUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                val compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, bundle, resolvedMediaUri)
                compat.i = description
                result = compat
            }
            result as T
        }
        4 -> MediaMetadataCompat(source) as T
        5 -> {
            // The int is read before the float but passed after it. Swapping the reads would
            // misalign the stream.
            val readInt = source.readInt()
            val readFloat = source.readFloat()
            RatingCompat(readFloat, readInt) as T
        }
        6 -> androidx.fragment.app.b_2(source) as T
        7 -> androidx.fragment.app.c_2(source) as T
        8 -> {
            val info = g1_2()
            info.a = source.readString()
            info.b = source.readInt()
            info as T
        }
        9 -> {
            // Kind 9 first gives e, f and g defaults. It then overwrites every field from the
            // parcel in the order a through h, and the reads must keep this order.
            val state = m1_2()
            state.e = null
            state.f = ArrayList()
            state.g = ArrayList()
            state.a = source.createStringArrayList()
            state.b = source.createStringArrayList()
            state.c = source.createTypedArray(androidx.fragment.app.b_2.CREATOR)
            state.d = source.readInt()
            state.e = source.readString()
            state.f = source.createStringArrayList()
            state.g = source.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
            state.h = source.createTypedArrayList(g1_2.CREATOR)
            state as T
        }
        10 -> q1_2(source) as T
        11 -> {
            val first = source.readParcelable<p_2>(p_2::class.java.classLoader)
            val second = source.readParcelable<p_2>(p_2::class.java.classLoader)
            val third = source.readParcelable<p_2>(p_2::class.java.classLoader)
            val fourth = source.readParcelable<com.google.android.material.datepicker.d_2>(com.google.android.material.datepicker.d_2::class.java.classLoader)
            val readInt = source.readInt()
            // The fourth value read is passed before the third, so the argument order differs from
            // the stream order.
            com.google.android.material.datepicker.b_2(first, second, fourth, third, readInt) as T
        }
        12 -> com.google.android.material.datepicker.d_2(source.readLong()) as T
        13 -> p_2.a(source.readInt(), source.readInt()) as T
        14 -> {
            var bundle: Bundle? = null
            // Kind 14 walks a SafeParcel object. validateObjectHeader returns the end offset, each
            // field header is read in turn, fields other than id 2 are skipped, and field 2
            // becomes the bundle. If field 2 is absent the bundle stays null, and if it repeats
            // the last one wins. ensureAtEnd then checks that reading stopped exactly at the end.
            val end = SafeParcelReader.validateObjectHeader(source)
            while (source.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(source)
                if (SafeParcelReader.getFieldId(header) != 2) {
                    SafeParcelReader.skipUnknownField(source, header)
                    continue
                }
                bundle = SafeParcelReader.createBundle(source, header)
            }
            SafeParcelReader.ensureAtEnd(source, end)
            s_2(bundle) as T
        }
        15 -> m_2(source.readLong(), source.readLong()) as T
        16 -> SessionState(source) as T
        // Kind 17 goes through the platform MediaDescription creator and converts the result with
        // fromDescription.
        17 -> SessionQueueItem.fromDescription(MediaDescription.CREATOR.createFromParcel(source)) as T
        18 -> SessionCommand(source) as T
        19 -> SessionResult(source) as T
        20 -> {
            // The token is read with a null class loader. requireNonNull throws
            // NullPointerException if the parcel held a null token.
            val token = source.readParcelable<MediaSession.Token>(null)
            SessionToken(Objects.requireNonNull(token), null) as T
        }
        21 -> SessionEvent(source) as T
        22 -> SessionInfo(source) as T
        23 -> {
            val readInt = source.readInt()
            val readFloat = source.readFloat()
            SessionRating(readFloat, readInt) as T
        }
        24 -> ParcelRecord(source) as T
        25 -> EmptyState() as T
        26 -> {
            val holder = RemoteCallbackHolder()
            // Kind 26 wraps a binder. A null binder leaves the callback null, and a binder whose
            // local interface is a RemoteCallback is used directly. Any other binder is wrapped in
            // a RemoteCallbackProxy.
            val binder = source.readStrongBinder()
            // Ensures the stub class is initialized
            RemoteCallbackStub.TRANSACTION_CODE
            var callback: RemoteCallback? = null
            if (binder != null) {
                val localInterface = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR)
                if (localInterface != null && localInterface is RemoteCallback) {
                    callback = localInterface
                } else {
                    val proxy = RemoteCallbackProxy()
                    callback = proxy
                    proxy.remote = binder
                }
            }
            holder.callback = callback
            holder as T
        }
        27 -> StateRecord(source) as T
        28 -> StateSnapshot(source) as T
        else -> {
            // Any kind not matched above reads an int, then an int flag, and a nonzero flag means
            // an Intent follows. Example: a parcel holding 5 then 0 yields UpdateResult(5, null).
            var intent: Intent? = null
            val readInt = source.readInt()
            if (source.readInt() != 0) {
                intent = Intent.CREATOR.createFromParcel(source)
            }
            UpdateResult(readInt, intent) as T
        }
    }

    /**
     * Each branch names the type built by the same kind in createFromParcel, and the outer cast to
     * Array<T?> is unchecked.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<ParcelEntry>(size)
        1 -> arrayOfNulls<Trace>(size)
        2 -> arrayOfNulls<MediaItem>(size)
        3 -> arrayOfNulls<MediaDescriptionCompat>(size)
        4 -> arrayOfNulls<MediaMetadataCompat>(size)
        5 -> arrayOfNulls<RatingCompat>(size)
        6 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
        7 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
        8 -> arrayOfNulls<g1_2>(size)
        9 -> arrayOfNulls<m1_2>(size)
        10 -> arrayOfNulls<q1_2>(size)
        11 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
        12 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
        13 -> arrayOfNulls<p_2>(size)
        14 -> arrayOfNulls<s_2>(size)
        15 -> arrayOfNulls<m_2>(size)
        16 -> arrayOfNulls<SessionState>(size)
        17 -> arrayOfNulls<SessionQueueItem>(size)
        18 -> arrayOfNulls<SessionCommand>(size)
        19 -> arrayOfNulls<SessionResult>(size)
        20 -> arrayOfNulls<SessionToken>(size)
        21 -> arrayOfNulls<SessionEvent>(size)
        22 -> arrayOfNulls<SessionInfo>(size)
        23 -> arrayOfNulls<SessionRating>(size)
        24 -> arrayOfNulls<ParcelRecord>(size)
        25 -> arrayOfNulls<EmptyState>(size)
        26 -> arrayOfNulls<RemoteCallbackHolder>(size)
        27 -> arrayOfNulls<StateRecord>(size)
        28 -> arrayOfNulls<StateSnapshot>(size)
        else -> arrayOfNulls<UpdateResult>(size)
    } as Array<T?>
}
