/*
 * Holds a service type and name; both default to an empty string rather than null.
 */
package com.fennevia.v2.monetisation.offerings.model.serviceSelector

data class ServiceSelectorModel(val type: String? = "", val name: String? = "")
