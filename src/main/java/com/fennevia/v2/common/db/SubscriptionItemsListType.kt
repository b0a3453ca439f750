/*
 * Keeps the full List<SubscriptionItems> type at runtime despite generic erasure.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.navagrah.data.model.SubscriptionItems

class SubscriptionItemsListType : TypeToken<List<SubscriptionItems>>()
