/*
 * Shows the zodiac list passed in as a two-column grid inside a bottom sheet. The adapter is an
 * inner class, so it reads the sheet's zodiacs, position and prefsInstance directly. Each bound
 * row writes the pick to preferences and closes the sheet itself. onSelected receives nothing, so
 * the caller has to read the new pick back from preferences.
 */
package com.fennevia.v2.home.rashifalcard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Utils
import com.fennevia.v2.ralmeto.model.Zodiac as Zodiacs
import databinding.RashifalSignsBottomSheetBinding
import databinding.RashifalSignsItemBinding
import app.preferences.AppPreferences
import org.koin.android.ext.android.inject

/**
 * The home rashifal card's zodiac picker: lists the zodiacs the card loaded and marks the one at
 * position; a pick stores its English name and position (what the card reads back as
 * userRashi_english and userRashi_position), tells onSelected and closes the sheet.
 */
class RashiSelectionBottomSheet(
    private val zodiacs: ArrayList<Zodiacs>,
    private val position: Int,
    private val onSelected: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Resolved from Koin lazily, only when a row is first tapped.
     */
    private val prefsInstance: AppPreferences by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RashifalSignsBottomSheetBinding.inflate(inflater, container, false)
        // Two columns, so row i sits in column i % 2; for example, the fifth zodiac (i = 4) starts
        // the third row.
        binding.rvSigns.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvSigns.adapter = SignsAdapter()
        // The exit icon closes the sheet without storing anything or calling onSelected.
        binding.ivExit.setOnClickListener { dismiss() }
        return binding.root
    }

    private inner class SignsAdapter : RecyclerView.Adapter<SignsAdapter.SignHolder>() {
        inner class SignHolder(val binding: RashifalSignsItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SignHolder(RashifalSignsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = zodiacs.size

        override fun onBindViewHolder(holder: SignHolder, i: Int) {
            val zodiac = zodiacs[i]
            holder.binding.tvSign.text = zodiac.name
            Utils.setZodiacIcon(holder.binding.ivSign, holder.binding.root.context, zodiac.englishName)
            // Only the row whose index equals the constructor's position shows the tick, and a
            // position outside 0 until zodiacs.size marks none. GONE is set explicitly because
            // holders are recycled and may still show the tick from another row.
            holder.binding.ivSelected.visibility = if (i == position) View.VISIBLE else View.GONE
            holder.binding.constraintRoot.setOnClickListener {
                // The two writes stay in step: index i is saved together with the name of
                // zodiacs[i], so the stored position points into this same list order.
                prefsInstance.putString("userRashi_english", zodiac.englishName)
                // putInt takes the value before the key, unlike putString above.
                prefsInstance.putInt(i, "userRashi_position")
                // Runs after both writes, so a caller that reads the preferences here sees the new
                // pick.
                onSelected()
                dismiss()
            }
        }
    }
}
