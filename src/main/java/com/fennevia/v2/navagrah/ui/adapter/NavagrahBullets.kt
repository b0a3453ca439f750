/*
 * Fills the bullets row with the NavagrahItem's bullet_items through a new NavagrahBulletAdapter,
 * using the fixed colour "#707070" and taps that do nothing.
 */
package com.fennevia.v2.navagrah.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.fennevia.v2.navagrah.data.model.NavagrahItem
import databinding.NavagrahBulletsBinding

class NavagrahBullets(val binding: NavagrahBulletsBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(navagrahItem: NavagrahItem){
        val adapter = NavagrahBulletAdapter("#707070")
        binding.bulletsRv.adapter = adapter
        adapter.submitList(navagrahItem.bullet_items)
    }
}
