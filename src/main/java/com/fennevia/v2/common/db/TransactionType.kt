/*
 * Captures the rewards model's Transaction type as a Guava TypeToken at runtime.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.rewards.model.Transaction

class TransactionType : TypeToken<Transaction>()
