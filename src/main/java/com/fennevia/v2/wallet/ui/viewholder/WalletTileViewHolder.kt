/*
 * Holds a wallet tile binding, whose root view becomes the RecyclerView item view.
 */
package com.fennevia.v2.wallet.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import databinding.WalletTileBinding

class WalletTileViewHolder constructor(  val binding: WalletTileBinding) : RecyclerView.ViewHolder(binding.root)
