/*
 * Gives the navigation action from wallet info to passbook info. The action carries only its
 * action id and passes no arguments.
 */
package com.fennevia.v2.wallet.ui.screen;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class WalletInfoFragmentDirections {
  @SuppressWarnings("unchecked")
  public static NavDirections actionWalletinfoToPassbookinfo() {
    return new ActionOnlyNavDirections(R.id.action_walletinfo_to_passbookinfo);
  }

  @SuppressWarnings("unchecked")
  private WalletInfoFragmentDirections() {
  }
}
