/*
 * Holds a nullable category list together with an id and total count.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialCategoriesResponse constructor(
  var primaryId: Int,
  var total_count: Int,
  @SerializedName("categories")
  var categories: List<SocialCategoryItemModel>?) {

  /**
   * Compile-time constant, so annotations may reference it.
   */
  companion object {
    /** Name of the database table.  */
    const val TABLE_NAME = "socialCategories"
  }
}
