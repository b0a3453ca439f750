/*
 * One key and value pair within a bio tab section, both nullable.
 */
package com.fennevia.v2.navagrah.data.model

data class BioTabSectionDetail(val key: String? = null, val value: String? = null)
