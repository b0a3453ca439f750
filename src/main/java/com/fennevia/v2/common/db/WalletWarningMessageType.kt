/*
 * Captures WalletWarningMessage as a runtime type via TypeToken subclassing.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.wallet.data.model.WalletWarningMessage

class WalletWarningMessageType : TypeToken<WalletWarningMessage>()
