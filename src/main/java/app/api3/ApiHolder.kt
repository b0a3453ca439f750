/*
 * Holds a single OrderApi instance, exposed as the read-only api property.
 */
package app.api3

import api.OrderApi

class ApiHolder(val api: OrderApi)
