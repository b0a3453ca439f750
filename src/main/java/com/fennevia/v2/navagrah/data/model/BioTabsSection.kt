/*
 * Content of one bio tab section with optional image and key-value details; every field is
 * immutable and nullable.
 */
package com.fennevia.v2.navagrah.data.model

data class BioTabsSection(val type: String? = null,
                          val title: String? = null,
                          val sign: String? = null,
                          val description: String? = null,
                          val image: BannerImage? = null,
                          val details: List<BioTabSectionDetail>? = null)
