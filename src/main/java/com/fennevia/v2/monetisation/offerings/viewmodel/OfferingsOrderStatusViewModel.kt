/*
 * Wraps OfferingsRepository for a UI and adds certificate image sharing. Writes (insert, delete,
 * update) run as viewModelScope coroutines, so they are cancelled when the ViewModel is cleared.
 * Item queries come back as LiveData built from repository flows, which update while they are
 * observed. loadOrderStatus returns the repository result unchanged. shareCertificate saves a
 * bitmap as a PNG in app-specific storage and passes a FileProvider URI to Share.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.helper.Share
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfferingsOrderStatusViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun addItem(product: Product) {
        viewModelScope.launch {
            offeringsRepository.insertItem(product)
        }
    }

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    fun getAllItems() = offeringsRepository.getAllItems().asLiveData()

    fun deleteSingleItem(itemId: String) {
        viewModelScope.launch {
            offeringsRepository.deleteItem(itemId)
        }
    }

    fun getItemsWithStoreId(storeId: String) =
        offeringsRepository.getItemWithStoreId(storeId).asLiveData()


    fun updatePrayerText(prayerText: String) {
        viewModelScope.launch {
            offeringsRepository.updateItem(prayerText)
        }
    }

    fun loadOrderStatus(productId: String, queryParamMap: HashMap<String, String>) = offeringsRepository.loadOrderStatus(productId, queryParamMap)

    /**
     * Runs in a new IO-dispatcher scope, not viewModelScope, so the save and share are not
     * cancelled when the ViewModel is cleared. A null bitmap does nothing and shows no message.
     */
    fun shareCertificate(context: Context, bitmap: Bitmap?, shareText: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            val imagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            try {
                if (bitmap != null) {
                    // The file is named with the current time in milliseconds, so shares made in
                    // different milliseconds each get their own file.
                    val file = File(imagePath, "${System.currentTimeMillis()}.png")
                    // use closes the stream before the URI is built, so the file is fully written
                    // before it is shared. PNG is lossless, so the quality value of 100 has no
                    // effect.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    // The authority string must match a provider declared in the manifest for
                    // getUriForFile to succeed.
                    val uri =
                        FileProvider.getUriForFile(context, "com.fennevia.provider", file)
                    Share.shareGreetingCard(context, shareText, uri)
                }
            } catch (e: IOException) {
                e.toString()
                // A Toast must be shown from the main thread, so this switches from the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Something went wrong, try again",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


}
