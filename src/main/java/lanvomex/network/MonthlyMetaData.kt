package lanvomex.network

import kotlinx.serialization.Serializable

// Meta data for monthly - contains share text
@Serializable
data class MonthlyMetaData(
  val shareText: String = ""
)
