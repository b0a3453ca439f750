package com.fennevia.v2.wallet.ui.screen;

import com.fennevia.R;

import q4.a_2;
import q4.v_2;

/**
 * Navigation actions that start from the wallet info screen.
 */
public class WalletInfoFragmentDirections {
  @SuppressWarnings("unchecked")
  public static v_2 actionWalletinfoToPassbookinfo() {
    return new a_2(R.id.action_walletinfo_to_passbookinfo);
  }

  @SuppressWarnings("unchecked")
  private WalletInfoFragmentDirections() {
  }
}
