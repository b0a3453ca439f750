/*
 * Keeps List<LibTagSummaryResponseModel> with its element type readable after erasure.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.library.data.model.LibTagSummaryResponseModel

class TagSummaryListType : TypeToken<List<LibTagSummaryResponseModel>>()
