/*
 * Top-level helpers and extensions for UI code: number, URL and date formatting, dp and px
 * conversion, keyboard control, and building dialogs, bottom sheets and snackbars. The functions
 * share no state and can be called in any order. Background work (video thumbnails, image sharing)
 * runs on the IO dispatcher and switches to Main before touching views or starting activities. The
 * dialog builders inflate a fixed layout, fill its texts, hide blank sections, and size the window
 * only after it is shown. Several paths catch exceptions without reporting them, so a failure
 * simply leaves the UI unchanged.
 */
package com.fennevia.v2.uicomponents

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadLargeSquareImage
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import months.HindiMonths
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

const val RESULT_PAYMENT_FAILED = 101
const val RESULT_PAYMENT_RETRY = 100

/**
 * Takes the extension from the URL and looks it up in the platform MIME table, so a URL with no
 * extension or an unknown one returns null.
 */
fun getMimeType(url: String?): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

/**
 * The block runs only for a non-null receiver, so a null receiver and a null block result both
 * give null.
 */
inline fun <T : Any, R : Any> T?.withNotNull(block: (T) -> R?): R? {
    return this?.let(block)
}

/**
 * Decodes a frame about two seconds in (2,000,000 microseconds), choosing the nearest sync frame,
 * then sets it on the view on the main thread. The retriever is released in finally even when
 * setup fails. Any error is swallowed and the view keeps its current image.
 */
fun onThumbnailLoadFromVideoUrl(scope: CoroutineScope, url: String, imageView: ImageView) {
    try {
        scope.launch(Dispatchers.IO) {
            try {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                val image = try {
                    mediaMetadataRetriever.setDataSource(url, HashMap())
                    mediaMetadataRetriever.getFrameAtTime(
                            2000000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                } finally {
                    mediaMetadataRetriever.release()
                }

                withContext(Dispatchers.Main) {
                    imageView.setImageBitmap(image)
                }
            } catch (e: Exception) {
            }
        }
    } catch (ex: Exception) {
    }
}

/**
 * Runs in its own IO scope and returns the Job so the caller can cancel it. The image is loaded
 * through Coil, written as a PNG named by the current millisecond into the app's external pictures
 * directory, and shared through a FileProvider content URI. A drawable that is not a
 * BitmapDrawable throws on the cast, and that exception is swallowed silently.
 */
fun share(mediaUrl: String?, context: Context, shareText: String?): Job {
    return CoroutineScope(Dispatchers.IO).launch {
        val request = ImageRequest.Builder(context).data(mediaUrl).build()
        try {
            val imageLoader = context.imageLoader
            val result = (imageLoader.execute(request)).drawable
            val drawable = result as BitmapDrawable
            val bitmap = drawable.bitmap
            val dir = context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
            )
            val file: File
            val bmpUri: Uri
            if (bitmap != null) {
                file = File(dir, "${System.currentTimeMillis()}" + ".png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // The authority string must match a FileProvider the app declares, or
                // getUriForFile throws and nothing is shared.
                bmpUri = FileProvider.getUriForFile(context, "com.fennevia.provider", file)
                withContext(Dispatchers.Main) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                    intent.type = "image/*"
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // Checks for a handling activity first, since startActivity with no match
                    // would throw.
                    if (context.packageManager.resolveActivity(intent, 0) != null) {
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }
}

/**
 * Registers the existing file path with MediaStore so gallery apps list it. The file itself is not
 * copied.
 */
fun addImageToGallery(filePath: String?, context: Context) {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    values.put(MediaStore.MediaColumns.DATA, filePath)
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
}

/**
 * Null counts as empty, so only a collection with at least one element returns true.
 */
fun <T> Collection<T>?.notEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * The URL constructor throws MalformedURLException for bad input. Only a missing host falls back
 * to "".
 */
fun getHostNameFromURL(url: String): String {
    return URL(url).host ?: ""
}

/**
 * Scales by the display density, e.g. 16dp at density 2.0 gives 32px. convertPxToDp below divides
 * by the same density and reverses it.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics
    )
}

fun Context.convertPxToDp(px: Float): Float {
    return px / this.resources.displayMetrics.density
}

/**
 * Each button dismisses the dialog before running its callback. Cancelling a dialog also dismisses
 * it, so both listeners below can fire. The shared dismissNotified flag makes onDismiss run at
 * most once per dialog.
 */
fun leaveDialoguePopup(
        context: Context, title: String, subtitle: String, yesMessage: String, NoMessage: String, description: String,
        onDismiss: (() -> Unit)? = null, onYesClick: (() -> Unit), onNoClick: (() -> Unit)
) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    if (dialog.window != null) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialog.setContentView(R.layout.leave_dialogue_popup)
    val width = context.resources.displayMetrics.widthPixels

    // These casts assume the layout has each id. A missing view makes findViewById return null and
    // the cast throws.
    val _title = dialog.findViewById(R.id.title) as TextView
    val _subtitle = dialog.findViewById(R.id.subtitle) as TextView
    val yes = dialog.findViewById(R.id.leave_yes) as TextView
    val no = dialog.findViewById(R.id.leave_no) as TextView
    val _desc = dialog.findViewById(R.id.desc) as TextView
    yes.text = yesMessage
    no.text = NoMessage
    if (subtitle.isBlank()) {
        _subtitle.visibility = View.GONE
    }
    if (description.isBlank()) {
        _desc.visibility = View.GONE
    }
    _title.text = title
    _subtitle.text = subtitle
    _desc.text = description
    yes.setOnClickListener {
        dialog.dismiss()
        onYesClick()
    }
    no.setOnClickListener {
        dialog.dismiss()
        onNoClick()
    }
    var dismissNotified = false
    dialog.setOnDismissListener {
        if (!dismissNotified) {
            dismissNotified = true
            onDismiss?.invoke()
        }
    }
    dialog.setOnCancelListener {
        if (!dismissNotified) {
            dismissNotified = true
            onDismiss?.invoke()
        }
    }
    dialog.show()
    // Dialog takes 6/7 of the screen width
    if (dialog.window != null) {
        dialog.window?.setLayout(width * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Unlike leaveDialoguePopup, this one has no dismiss callback and returns the dialog so the caller
 * can close it. Outside taps do not close it, but back still cancels it because it is cancelable.
 */
fun leaveCallDialoguePopup(
        context: Context, title: String, subtitle: String, yesMessage: String, NoMessage: String, description: String,
        onYesClick: (() -> Unit), onNoClick: (() -> Unit)
): Dialog {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    if (dialog.window != null) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialog.setContentView(R.layout.leave_call_dialogue_popup)
    val width = context.resources.displayMetrics.widthPixels
    val _title = dialog.findViewById(R.id.title) as TextView
    val _subtitle = dialog.findViewById(R.id.subtitle) as TextView
    val yes = dialog.findViewById(R.id.leave_yes) as TextView
    val no = dialog.findViewById(R.id.leave_no) as TextView
    val _desc = dialog.findViewById(R.id.desc) as TextView
    yes.text = yesMessage
    if (NoMessage.isEmpty()) {
        // Without a "no" option the "yes" button fills the row
        val params: LinearLayout.LayoutParams = yes.layoutParams as LinearLayout.LayoutParams
        params.weight = 2.0f
        params.setMarginEnd(0)
        yes.layoutParams = params
        no.visibility = View.GONE
    } else {
        no.text = NoMessage
    }
    if (subtitle.isBlank()) {
        _subtitle.visibility = View.GONE
    }
    if (description.isBlank()) {
        _desc.visibility = View.GONE
    }
    _title.text = title
    _subtitle.text = subtitle
    _desc.text = description
    yes.setOnClickListener {
        dialog.dismiss()
        onYesClick()
    }
    no.setOnClickListener {
        dialog.dismiss()
        onNoClick()
    }
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    // Dialog takes 6/7 of the screen width
    if (dialog.window != null) {
        dialog.window?.setLayout(width * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    return dialog
}

fun showNavagrahItem(prefs: AppPreferences): Boolean {
    return prefs.getBoolean("showNavagrahDetails")
}

fun checkIfTrueCallerPresent(context: Context?): Boolean {
    return DeviceDetails.isTruecallerInstalled(context?.packageManager)
}

/**
 * Returns "" when no number is stored. Otherwise the stored number is read again and a fixed
 * prefix is put in front of it.
 */
fun getWhatsAppNoWithPrefix(prefs: AppPreferences): String {
    return if (prefs.getString("user_whatsapp_no", "").isNullOrEmpty()) "" else "+91" + prefs.getString("user_whatsapp_no", "")
}

/**
 * For non-negative values the exponent is floor(log1000 of the value), which picks the unit
 * letter. For example, 1500 gives exp 1 and "1.5K", and 2,500,000 gives exp 2 and "2.5M". The
 * format uses the default locale, so the decimal separator can vary.
 */
inline fun Int.compactNumber(): String {
    val units = "KMGTPE"
    if (this >= 0 && this < 1000) return "" + this
    val exp = (ln(abs(this).toDouble()) / ln(1000.0)).toInt()
    return String.format("%.1f%c", this / 1000.0.pow(exp.toDouble()), units[exp - 1])
}

fun getFileNameFromURL(url: String?): String {
    if (url == null) {
        return ""
    }
    try {
        val resource = URL(url)
        val host = resource.host
        // A URL ending with its host has no file part
        if (host.isNotEmpty() && url.endsWith(host)) {
            return ""
        }
    } catch (e: MalformedURLException) {
        return ""
    }
    val lastQMIndex: Int = url.lastIndexOf('?')
    val lastIndex = if (lastQMIndex == -1) url.length else lastQMIndex
    val lastHashIndex: Int = url.lastIndexOf('#')
    val endIndex = if (lastHashIndex == -1) url.length else lastHashIndex
    // Searches for '/' backwards from just before the cut point, so slashes inside the query or
    // fragment are ignored.
    val startIndex = url.lastIndexOf('/', endIndex.coerceAtMost(lastIndex) - 1) + 1
    return url.substring(startIndex, endIndex.coerceAtMost(lastIndex))
}

/**
 * The liveData builder collects only while the LiveData has active observers. If collection is
 * cancelled after observers leave, it restarts the flow on the next observe.
 */
fun <T> Flow<T>.toLiveData(): LiveData<T> = liveData {
    collect {
        emit(it)
    }
}

/**
 * Uses integer division, so values truncate rather than round. For example, 1,234,567 gives "1m",
 * 999,999 gives "999k", and 999 stays "999".
 */
inline fun Int.numberFormatter(): String {
    val temp1: Int = this / 1000000
    return if (abs(temp1) >= 1) {
        "${temp1}m"
    } else {
        val temp2: Int = this / 1000
        if (abs(temp2) >= 1) "${temp2}k" else "" + this
    }
}

/**
 * The number must match the platform phone pattern and also be exactly 10 characters, so a number
 * with a prefix or separators fails.
 */
fun isValidMobile(phone: String): Boolean {
    return Patterns.PHONE.matcher(phone).matches() && phone.length == 10
}

/**
 * Treats the window as showing the keyboard when the visible frame is more than 50dp shorter than
 * the content view. For example, at density 3.0 the threshold is 150px.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    val heightDiff: Int = rootView.height - rect.height()
    val contentViewTop: Int = convertDpToPx(50f).roundToInt()
    return heightDiff > contentViewTop
}

fun Activity.isKeyboardClosed(): Boolean {
    return !isKeyboardOpen()
}

val Activity.rootView: View get() = this.findViewById<View>(android.R.id.content)

/**
 * The view's window token picks the window to hide the keyboard from, so the view must be
 * attached.
 */
fun hideKeyboardFrom(context: Context, view: View) {
    val imm: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun focusAndShowKeyboard(context: Context, editText: EditText) {
    editText.requestFocus()
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Shows the keyboard for the field; calling it while the keyboard is already showing keeps it open.
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Toggles rather than just shows: a forced show if the keyboard is hidden, otherwise the toggle
 * may hide it.
 */
fun showKeyboard(context: Context) {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

/**
 * Reads the date part before 'T' as year-month-day. The month is reduced by one because Calendar
 * months start at 0, and that zero-based index also selects the name from the localized month
 * list. If parsing fails or there are not three parts, fields not yet set keep today's values.
 */
fun showHindiDate(dateFull: String, context: Context): String {
    val date = dateFull.substring(0, dateFull.indexOf("T")).split("-")
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    try {
        if (date.size == 3) {
            calendar.set(Calendar.YEAR, date[0].toInt())
            calendar.set(Calendar.MONTH, date[1].toInt() - 1)
            calendar.set(Calendar.DATE, date[2].toInt())
        }
    } catch (ex: Exception) {
    }
    val dateResult = "${calendar[Calendar.DATE]} ${HindiMonths.getMonthNames(context)[calendar[Calendar.MONTH]]}"
    return dateResult
}

/**
 * findViewById on a BottomSheetDialog returns nullable views, so absent views are skipped. Images
 * load only when their URL is non-null. Tapping the call-to-action closes the sheet and then runs
 * the callback.
 */
fun showJoinBottomSheetDialog(
        context: Context,
        profileDetail: SocialGetCommunityModel,
        callback: () -> Unit
) {
    val mBottomSheetDialog = BottomSheetDialog(context)
    mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    mBottomSheetDialog.setContentView(R.layout.social_join_community_bottomsheet)
    val sheetViewCta = mBottomSheetDialog.findViewById<TextView>(R.id.cta)
    val sheetViewCommunityName = mBottomSheetDialog.findViewById<TextView>(R.id.community_name)
    val sheetViewCommunityDescription = mBottomSheetDialog.findViewById<TextView>(R.id.community_description)
    val sheetViewCommunityProfile = mBottomSheetDialog.findViewById<ImageView>(R.id.community_profile)
    val sheetViewBackgroundImage = mBottomSheetDialog.findViewById<ImageView>(R.id.img_background)
    sheetViewCommunityDescription?.text = profileDetail.nudge_message
    sheetViewCommunityName?.text = profileDetail.local_name
    if (profileDetail.profile_attachment_url != null && sheetViewCommunityProfile != null)
        sheetViewCommunityProfile.loadImageNormal(profileDetail.profile_attachment_url!!)
    if (profileDetail.cover_attachment_url != null && sheetViewBackgroundImage != null)
        sheetViewBackgroundImage.loadLargeSquareImage(profileDetail.cover_attachment_url!!)
    sheetViewCta?.setOnClickListener {
        mBottomSheetDialog.dismiss()
        callback()
    }
    mBottomSheetDialog.show()
}

/**
 * Margins and padding are raw pixel values, not dp. Bottom gravity in
 * CoordinatorLayout.LayoutParams applies only when the snackbar's parent is a CoordinatorLayout.
 */
fun View.showNetworkSnackBar(text: String, context: Context, iconSrc: Int = R.drawable.ic_check_white) {
    val snackbar = Snackbar.make(this, text, BaseTransientBottomBar.LENGTH_SHORT)
    val sbView = snackbar.view
    val params: CoordinatorLayout.LayoutParams = CoordinatorLayout.LayoutParams(sbView.layoutParams)
    params.gravity = Gravity.BOTTOM
    params.setMargins(20, 0, 20, 30)
    sbView.setPadding(0, 10, 0, 0)
    sbView.layoutParams = params
    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    val snackText = sbView.findViewById(R.id.snackbar_text) as TextView
    // Puts the icon at the text's start, with the spacing taken from the S dimension.
    snackText.setCompoundDrawablesWithIntrinsicBounds(iconSrc, 0, 0, 0)
    snackText.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.S)
    sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_90))
    sbView.background = context.resources.getDrawable(R.drawable.container_snackbar)
    snackbar.show()
}
