/*
 * Backs the contacts screen: it reads the device address book into Contact objects, passes contact
 * lists to and from ContactsRepository, and builds share intents that send text, a video or an
 * image to one phone number through WhatsApp or SMS. Loaded lists reach the UI through LiveData
 * posted from IO coroutines, while several plain var fields (counts, CTA config, texts, flags) are
 * assigned and read by callers without any synchronization here. Repository lookups for registered
 * users return a Resource instead of throwing, and callers store the results back through
 * updateProperties and updateLastSyncAt. Each share method checks that some activity can handle
 * its intent before starting it.
 */
package com.fennevia.v2.mynetwork.viewmodel

import timber.log.Timber
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.musicplayer.util.Util
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaStates
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta
import com.fennevia.v2.mynetwork.model.contactrequest.ContactNumbersRequestBody
import com.fennevia.v2.mynetwork.model.contactrequest.ContactRequestBody
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.model.contactresponse.ContactModelResponse
import com.fennevia.v2.mynetwork.model.contactresponse.Properties
import com.fennevia.v2.mynetwork.repo.ContactsRepository
import com.fennevia.v2.mynetwork.util.MyNetworkUtil
import network.Resource
import network.ResourceStatus
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Some work runs in viewModelScope, which is cancelled when the ViewModel is cleared. Other work
 * runs in a new CoroutineScope(Dispatchers.IO), which is not tied to this ViewModel and keeps
 * running after it is cleared.
 */
class MyNetworkContactsViewModel(
    private val contactsRepository: ContactsRepository,
) :
    ViewModel() {

    var isSharedCtaClicked = false
    /**
     * Filled only by updateAndGetAllContacts, through postValue, because that method runs on an IO
     * thread.
     */
    val registeredContacts = MutableLiveData<List<Contact>>()
    /**
     * Filled by getAllContacts. The allContacts getter exposes it read-only, but this property is
     * itself public and mutable.
     */
    val _allContacts = MutableLiveData<List<Contact>>()
    val allContacts: LiveData<List<Contact>> get() = _allContacts
    val nonRegisteredContacts = MutableLiveData<List<Contact>>()
    var userProperties: HashMap<String, String>? = null
    var defaultProfilePic: String? = null
    var isApiCalled = false
    /**
     * Assigned on the IO thread right after the registered list is posted, so it matches the size
     * of the last list fetched.
     */
    var registeredUsersCount = 0

    var shareCta: ShareCta? = null
    var inviteCtaStates: InviteCtaStates? = null
    var memberNotJoinedText: String? = null
    var referredCount: String? = null
    var referredPMCount: String? = null
    /**
     * Holds the wrapped result of the most recent getShareText call. It is exposed read-only
     * through shareText.
     */
    private val _shareText = MutableLiveData<Resource<ShareAppResponse?>>()
    val shareText: LiveData<Resource<ShareAppResponse?>> get() = _shareText

    /**
     * Returns the launched Job. The result is posted with postValue because the coroutine runs off
     * the main thread.
     */
    fun getShareText(code: String, intermediateShareRequestBody: IntermediateShareRequestBody) =
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                contactsRepository.getShareText(code, intermediateShareRequestBody)
            _shareText.postValue(
                Util.handleRetrofitResponse(
                    response
                )
            )
        }

    private val _updatedRegisteredContactResponse =
        MutableLiveData<Resource<ContactModelResponse>>()
    val updatedRegisteredContactResponse: LiveData<Resource<ContactModelResponse>> get() = _updatedRegisteredContactResponse

    /**
     * Fire-and-forget: the caller gets a Job but no result, and the insert is cancelled if the
     * ViewModel is cleared first.
     */
    fun insertContact(contact: Contact) = viewModelScope.launch(Dispatchers.IO) {
        contactsRepository.insert(contact)
    }

    /**
     * The returned Job can be joined when later reads depend on the inserted rows. Otherwise a
     * read may run before the insert finishes.
     */
    fun insertAll(contacts: List<Contact>) = CoroutineScope(Dispatchers.IO).launch {
        contactsRepository.insertAll(contacts)
    }

    /**
     * Suspends until every contact has been handled, one after another. Null entries and contacts
     * with a null phoneNumber are skipped, and an empty list does nothing.
     */
    suspend fun updateLastSyncAt(millis: Long?, contacts: ArrayList<Contact?>) {
        withContext(Dispatchers.IO) {
            contacts.forEach { contact ->
                contact?.phoneNumber?.let { phoneNumber ->
                    contactsRepository.updateLastSyncAt(millis, phoneNumber)
                }
            }
        }
    }

    fun updatedInviteLastSync(millis: Long?, phoneNumber: String) =
        viewModelScope.launch(Dispatchers.IO) {
            contactsRepository.updatedInviteLastSync(millis, phoneNumber)
        }

    /**
     * Unlike its neighbours, this switches no dispatcher itself and runs on whatever dispatcher
     * the caller is using.
     */
    suspend fun updateProperties(properties: Properties?, phoneNumber: String?) {
        contactsRepository.updateProperties(properties, phoneNumber)
    }

    /**
     * Replaces the registered list and updates registeredUsersCount in one pass. For example, 12
     * rows from the repository post a 12-item list and set the count to 12.
     */
    fun updateAndGetAllContacts() = viewModelScope.launch(Dispatchers.IO) {
        val allContactsList = contactsRepository.getRegisteredContacts()
        registeredContacts.postValue(allContactsList)
        registeredUsersCount = allContactsList.size
    }

    fun getAllContacts() = CoroutineScope(Dispatchers.IO).launch {
        _allContacts.postValue(contactsRepository.getAllContacts())
    }

    /**
     * Never returns a network error as an exception. An empty contactDetails list gives an ERROR
     * Resource without calling the repository, any exception becomes an ERROR whose message embeds
     * it, and otherwise Util.handleRetrofitResponse maps the response.
     */
    suspend fun getRegisteredContacts(contactRequestBody: ContactRequestBody): Resource<ContactModelResponse> {
        return withContext(Dispatchers.IO) {
            try {
                if (contactRequestBody.contactDetails.isEmpty()) {
                    return@withContext Resource(ResourceStatus.ERROR, null, "Empty contact details list")
                }

                val response = contactsRepository.getRegisteredUsers(contactRequestBody)

                return@withContext Util.handleRetrofitResponse(response)
            } catch (e: Exception) {
                return@withContext Resource(ResourceStatus.ERROR, null, "Error : $e")
            }
        }
    }

    /**
     * Same contract as getRegisteredContacts, but the empty check is on contactNumbers. The error
     * message still says "details", so callers cannot tell the two apart by text.
     */
    suspend fun getUpdatedUserProperties(contactNumbersRequestBody: ContactNumbersRequestBody): Resource<ContactModelResponse> {
        return withContext(Dispatchers.IO) {
            try {
                if (contactNumbersRequestBody.contactNumbers.isEmpty()) {
                    return@withContext Resource(ResourceStatus.ERROR, null, "Empty contact details list")
                }
                val response =
                    contactsRepository.getUpdatedUserProperties(contactNumbersRequestBody)
                return@withContext Util.handleRetrofitResponse(response)
            } catch (e: Exception) {
                return@withContext Resource(ResourceStatus.ERROR, null, "Error : $e")
            }
        }
    }

    fun downloadVideo(mediaUrl: String?, context: Context): Long {
        return try {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val Download_Uri = Uri.parse(mediaUrl)
            val request = DownloadManager.Request(Download_Uri)
            val fileName = mediaUrl?.substring(mediaUrl.lastIndexOf("/") + 1)
            request.setTitle(fileName)
            request.setDescription("Downloading")
            request.setMimeType("video/mp4")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                mediaUrl?.substring(mediaUrl.lastIndexOf("/"))
            )
            // The elvis applies only when manager is null. Otherwise the value is the real id from
            // enqueue.
            manager?.enqueue (request) ?: 1
        } catch (ex: Exception) {
            0L
        }
    }

    fun shareVideo(uri: Uri, context: Context, shareText: String?, isWhatsAppAvailable: Boolean, phoneNumber: String?) {
        val shareIntent = Intent()
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "video/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (isWhatsAppAvailable) {
            shareIntent.action = Intent.ACTION_SEND
            val formattedPhoneNumber = phoneNumber?.replace("+", "")
            shareIntent.setPackage(Utils.whatsappPackageName)
            shareIntent.putExtra("jid", "$formattedPhoneNumber@s.whatsapp.net")
        } else {
            shareIntent.action = Intent.ACTION_VIEW
            shareIntent.data = Uri.parse("sms:$phoneNumber")
            shareIntent.putExtra("sms_body", shareText)
        }
        // Starting an intent that nothing can resolve would throw ActivityNotFoundException, so
        // the intent is only started after a handler is found.
        if (context.packageManager.resolveActivity(shareIntent, 0) != null) {
            context.startActivity(shareIntent)
        }
    }

    /**
     * Same WhatsApp or SMS routing as shareVideo, without a stream or URI grants. It shows a toast
     * instead of staying silent when no app can handle the intent.
     */
    fun shareText(
        context: Context,
        shareText: String?,
        isWhatsAppAvailable: Boolean,
        phoneNumber: String?
    ) {
        val shareIntent = Intent()
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        if (isWhatsAppAvailable) {
            shareIntent.action = Intent.ACTION_SEND
            val formattedPhoneNumber = phoneNumber?.replace("+", "")
            shareIntent.setPackage(Utils.whatsappPackageName)
            shareIntent.putExtra("jid", "$formattedPhoneNumber@s.whatsapp.net")
        } else {
            shareIntent.action = Intent.ACTION_VIEW
            shareIntent.data = Uri.parse("sms:$phoneNumber")
            shareIntent.putExtra("sms_body", shareText)
        }
        if (context.packageManager.resolveActivity(shareIntent, 0) != null) {
            context.startActivity(shareIntent)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Loads mediaUrl with Coil on an IO thread, saves it as a PNG in the app's external Pictures
     * directory under a millisecond-timestamp name, and shares it through a FileProvider URI. If
     * loading or saving fails, the error is logged, bmpUri stays null, and the intent is still
     * sent with a null stream.
     */
    fun shareImage(
        mediaUrl: String?,
        context: Context,
        shareText: String?,
        isWhatsAppAvailable: Boolean,
        phoneNumber: String?
    ) =
        CoroutineScope(Dispatchers.IO).launch {
            var bmpUri: Uri? = null
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(mediaUrl)
            val request = requestBuilder.build()
            try {
                val loader: ImageLoader = context.imageLoader
                val result = loader.execute(request)
                var bitmap: Bitmap? = null
                val drawable = result.drawable
                // Only bitmap-backed drawables are written. Any other drawable type leaves bitmap
                // null, so no file is created.
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap
                }

                val path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                bitmap?.let {
                    File(path, System.currentTimeMillis().toString() + ".png").also {
                        FileOutputStream(it).use { out ->
                            // PNG is a lossless format, the compression factor (100) is ignored
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                out
                            )
                        }
                        // The authority string must match a FileProvider declared in the app
                        // manifest. The read and write flags added below grant the receiving app
                        // access to this URI.
                        bmpUri = FileProvider.getUriForFile(
                            context,
                            "com.fennevia.provider",
                            it
                        )
                    }
                }
            } catch (ex: Exception) {
                Timber.tag("Share Screen").e("Error : $ex")
            }

            // Starting the activity and showing the Toast happen on the main thread, after the
            // file work on IO has finished.
            withContext(Dispatchers.Main) {
                val shareIntent = Intent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                shareIntent.type = "image/*"
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (isWhatsAppAvailable) {
                    shareIntent.action = Intent.ACTION_SEND
                    val formattedPhoneNumber = phoneNumber?.replace("+", "")
                    shareIntent.setPackage(Utils.whatsappPackageName)
                    shareIntent.putExtra("jid", "$formattedPhoneNumber@s.whatsapp.net")
                } else {
                    shareIntent.action = Intent.ACTION_VIEW
                    shareIntent.data = Uri.parse("sms:$phoneNumber")
                    shareIntent.putExtra("sms_body", shareText)
                }
                if (context.packageManager.resolveActivity(shareIntent, 0) != null) {
                    context.startActivity(shareIntent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    /**
     * Returns a map from formatted phone number to Contact, so the same number under several
     * contacts keeps only the last one read. Because rows are sorted by uppercased display name,
     * that is the alphabetically later contact. If an exception escapes the loop, the contacts
     * gathered so far are still returned.
     */
    suspend fun retrieveAllContacts(context: Context) = withContext(Dispatchers.IO) {
        // Despite its name, this holds the contact's _ID and is used as the selection argument for
        // the phone query. These vars are declared outside the loop, so when a row's checks skip
        // an assignment, that row reuses the previous row's value.
        var phoneNumberFromDevice = ""
        var name = ""
        var pic: String? = ""
        val contactsMap = HashMap<String, Contact>()
        val cr = context.contentResolver
        try {
            val cur = cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null,
                "UPPER(display_name) ASC"
            )
            // A null cursor counts as zero rows, so nothing is queried and an empty map is
            // returned.
            if ((if (cur != null) cur.count else 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    var index = cur.getColumnIndex(ContactsContract.Contacts._ID)
                    if (index != -1) {
                        phoneNumberFromDevice = cur.getString(index)
                    }
                    index = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    // The name is taken only when the column holds a string.
                    if (cur.getType(index) == Cursor.FIELD_TYPE_STRING && index != 0)
                        name = cur.getString(index)
                    index = cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                    var hasPhoneNumber = 0
                    if (index != 0) {
                        hasPhoneNumber = cur.getInt(index)
                    }
                    index = cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    if (index != 0) {
                        pic = cur.getString(index)
                    }

                    // Contacts that report no phone number get no second query and add nothing to
                    // the map.
                    if (hasPhoneNumber > 0) {
                        // The "?" placeholder is bound to this contact's _ID, so only that
                        // contact's phone rows come back.
                        val pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(phoneNumberFromDevice), null
                        )
                        while (pCur != null && pCur.moveToNext()) {
                            try {
                                val phoneNumber =
                                    pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                val formattedPhone =
                                    MyNetworkUtil.getFormattedPhoneNumber(phoneNumber)
                                // Numbers that MyNetworkUtil cannot format give null and are
                                // dropped.
                                if (formattedPhone != null) {
                                    contactsMap[formattedPhone] = Contact(
                                        false,
                                        null,
                                        formattedPhone,
                                        contactName = name,
                                        profilePicUri = pic
                                    )
                                }
                            } catch (ex: java.lang.Exception) {
                                // An error on one phone row is logged and the loop moves on to the
                                // next row.
                                Timber.e("Retrieve Contacts Error : $ex")
                            }
                        }
                        // The phone cursor is closed after each contact, so only one is open at a
                        // time.
                        pCur?.close()
                    }
                }
            }
            cur?.close()
        } catch (ex: java.lang.Exception) {
            Timber.e("Retrieve Contacts Error : $ex")
        }
        // The map is the value of withContext and therefore the return value of
        // retrieveAllContacts.
        return@withContext contactsMap
    }
}
