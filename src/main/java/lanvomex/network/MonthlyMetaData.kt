package lanvomex.network

import kotlinx.serialization.Serializable

// Meta data for monthly - contains share text
@Serializable(with = MonthlyMetaDataSerializer::class)
data class MonthlyMetaData(
  val shareText: String = ""
)
