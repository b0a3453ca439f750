/*
 * Shows one transaction on a detail screen with a share menu item. Choosing share pushes a
 * ShareTransactionEvent carrying the transaction id from the arguments onto eventSubject. The
 * search query callbacks clear the packet body text. View lookups go through a per-id cache that
 * fills on demand and is emptied in onDestroyView, so cached views never outlive the hierarchy
 * they came from.
 */
package app.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseVmFragment
import app.event.ShareTransactionEvent
import app.search.SearchQueryListener
import app.viewmodel.TransactionViewModel
import com.fennevia.R
import kotlin.reflect.KClass

class TransactionDetailFragment :
    BaseVmFragment<ShareTransactionEvent, Any, TransactionViewModel>(),
    SearchQueryListener {

    /**
     * Maps a view id to the view found for it in the current view hierarchy.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    // The transaction this screen shows, from the "transaction_id" argument; -1 when it is missing.
    private val transactionId: Long
        get() = arguments?.getLong("transaction_id", -1L) ?: -1L

    override fun getViewModelClass(): KClass<TransactionViewModel> = TransactionViewModel::class

    /**
     * Returns the cached view when there is one. Otherwise it looks the view up in the fragment's
     * view and returns null while no view exists or the id is not found.
     */
    fun findViewCached(
        viewId: Int
    ): View? {
        if (viewCache[viewId] != null) {
            return viewCache[viewId]
        }
        val view = view?.findViewById<View>(viewId)
        // Only found views are stored, so a failed lookup is retried on the next call.
        if (view != null) {
            viewCache[viewId] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed for the framework to call onCreateOptionsMenu and onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_transaction_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.javaClass
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Clearing them keeps a recreated view
        // from being served stale instances.
        clearViewCache()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.mqtt_chuck_transaction, menu)
        val menuSearch = menu.findItem(R.id.mqtt_search)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Share emits the event with transactionId, which is -1 when the argument is absent, and
     * returns true to mark the item as handled. Other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.mqtt_share -> {
            val event = ShareTransactionEvent(transactionId)
            eventSubject.onNext(event)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning false leaves the submit to the search view's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * This must run only while the view exists, because the cast to TextView needs packet_body to
     * be found.
     */
    override fun onQueryTextChange(newText: String) {
        if (newText.isNotBlank()) {
            (findViewCached(R.id.packet_body) as TextView).text = null
        } else {
            (findViewCached(R.id.packet_body) as TextView).text = null
        }
    }

}
