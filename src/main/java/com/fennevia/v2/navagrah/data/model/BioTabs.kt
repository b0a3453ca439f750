/*
 * Named, typed bio tab holding optional sections; only type is reassignable.
 */
package com.fennevia.v2.navagrah.data.model

data class BioTabs(var type :String?= null,
                   val name: String? = null,
                   val sections: List<BioTabsSection>? = null)
