/*
 * Shows one contact's details in a bottom sheet dialog: profile picture, name, an optional
 * date-of-join row and a horizontal list of user properties. Views are inflated into a binding in
 * onCreateView. onViewCreated then reads the contact and the fallback picture URL from the
 * navigation arguments, fills the views, and wires the close button. Filling the views depends on
 * those arguments having been read first.
 */
package com.fennevia.v2.mynetwork.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentMyNetworkUserInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.customviews.SpanningLinearLayoutManager
import com.fennevia.v2.mynetwork.adapter.UserPropertiesAdapter
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import org.koin.android.ext.android.inject

class MyNetworkUserInfoBottomSheetFragment : BottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMyNetworkUserInfoBottomSheetBinding

    private val analytics: Analytics by inject()

    private val navArguments by navArgs<MyNetworkUserInfoBottomSheetFragmentArgs>()

    /**
     * Stays null until getNavArgs runs; if it is still null, the name gets null text and the
     * picture falls back to defaultProfilePicUrl.
     */
    private var contact: Contact? = null
    private var defaultProfilePicUrl: String? = null

    private fun getNavArgs() {
        contact = navArguments.contact
        defaultProfilePicUrl = navArguments.defaultProfilePic
    }


    private fun setupUI() {
        // A null or empty profilePicUri, such as "", loads defaultProfilePicUrl instead.
        if (contact?.profilePicUri.isNullOrEmpty()) {
            binding.ivProfileImage.loadImageWOPlaceHolder(defaultProfilePicUrl)
        } else {
            binding.ivProfileImage.loadImageWOPlaceHolder(contact?.profilePicUri)
        }
        binding.tvUserName.text = contact?.contactName

        // When the date text is null or empty, the whole row is hidden and its icon is never
        // loaded.
        if (contact?.properties?.dateOfJoin?.text.isNullOrEmpty()) {
            binding.llDoj.visibility = View.GONE
        } else {
            binding.llDoj.visibility = View.VISIBLE
            binding.ivDoj.loadSVGImage(contact?.properties?.dateOfJoin?.iconUrl)
            binding.tvDoj.text = contact?.properties?.dateOfJoin?.text
        }

        setupRecyclerView()
    }


    fun onClicks() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyNetworkUserInfoBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupUI, which reads contact and defaultProfilePicUrl.
        getNavArgs()
        setupUI()
        onClicks()
    }


    fun setupRecyclerView() {
        // Only an empty list hides the row; a missing list still shows it.
        if (contact?.properties?.userPropertiesInUserInfo?.isEmpty() == true) {
            binding.rvUserProperties.visibility = View.GONE
        } else {
            binding.rvUserProperties.visibility = View.VISIBLE
            val userPropertiesAdapter = UserPropertiesAdapter()
            // Each call builds a new adapter and layout manager and replaces any existing ones.
            val layoutManager = SpanningLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvUserProperties.run {
                this.layoutManager = layoutManager
                adapter = userPropertiesAdapter
            }
            // If the properties list is null, submitList receives null, so the row is visible but
            // shows no items.
            userPropertiesAdapter.submitList(contact?.properties?.userPropertiesInUserInfo?.toList())
        }
    }


}
