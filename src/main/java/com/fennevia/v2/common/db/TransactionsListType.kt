/*
 * Keeps the wallet model's List<Transactions>, element type included, at runtime.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.wallet.data.model.Transactions

class TransactionsListType : TypeToken<List<Transactions>>()
