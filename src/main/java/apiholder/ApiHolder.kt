/*
 * Holds one LiveStreamApi instance, fixed at construction and exposed as api.
 */
package apiholder

import app.livestream.LiveStreamApi

class ApiHolder(
  val api: LiveStreamApi,
)
