/*
 * Fixes Subscription as the captured type argument of a TypeToken subclass.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.navagrah.data.model.Subscription

class SubscriptionType : TypeToken<Subscription>()
