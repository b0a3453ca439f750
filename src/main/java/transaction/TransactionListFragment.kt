/*
 * Shows a list of transactions in a RecyclerView and offers an options menu whose clear item asks
 * for confirmation before acting. onCreate turns on the options menu, onCreateView inflates the
 * layout, and onViewCreated sets up the list's layout manager, divider decoration and
 * PayloadAdapter. Child views are looked up through an id-keyed cache that is emptied in
 * onDestroyView, so a recreated view never gets views from the old one. onViewCreated also reads
 * viewModelLazy.value, which creates the view model when the view is first shown.
 */
package transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.i1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pointer.ClickHandlerFactory

import base.BaseViewModelFragment

import billing.BillingInfo

import dialog.PackageRibbon

import com.fennevia.R

import viewmodel.TransactionListViewModel

import adapter.PayloadAdapter

import kotlin.reflect.KClass

import widget.TransitionSerializer

class TransactionListFragment : BaseViewModelFragment<BillingInfo, Any, TransactionListViewModel>() {

    override fun getEntityClass(): KClass<TransactionListViewModel> = TransactionListViewModel::class
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var transactionListAdapter: PayloadAdapter

    // Child views cached by id
    val viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call Android does not invoke onCreateOptionsMenu for the fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mqtt_transactions_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is passed only for layout parameters; the fragment machinery attaches the
        // view itself.
        return inflater.inflate(R.layout.fragment_transaction_list, container, false)
    }

    override fun onDestroyView() {
        // Disposables are cleared before the view is torn down, and the cache is emptied last so
        // later lookups search the new view.
        disposables.clear()
        super.onDestroyView()
        clearCachedViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear) {
            // The positive button is handled by PackageRibbon(this, 3); the negative button has no
            // listener and only dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.mqtt_chuck_clear)
                .setMessage(R.string.mqtt_chuck_clear_mqtt_confirmation)
                .setPositiveButton(R.string.mqtt_chuck_clear, PackageRibbon(this, 3))
                .setNegativeButton(R.string.mqtt_chuck_cancel, null)
                .create().show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.transaction_list) as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (findCachedViewById(R.id.transaction_list) as RecyclerView).addItemDecoration(TransitionSerializer(this.context))
        transactionListAdapter = PayloadAdapter(requireContext(), ClickHandlerFactory(this, 3))
        (findCachedViewById(R.id.transaction_list) as RecyclerView).setAdapter(transactionListAdapter)
        (viewModelLazy.value as i1_2).javaClass
    }

    fun findCachedViewById(id: Int): View? {
        // The early return skips getOrPut's insert, so a miss, or a call with no view yet, caches
        // nothing and the next call looks the id up again.
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    // Clear cached views when the view is destroyed
    override fun clearCachedViews() {
        viewCache.clear()
    }
}
