package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Period information section.
 */
@Serializable(with = PeriodInfoSerializer::class)
data class PeriodInfo(
  val name: String? = "",
  @SerialName("start_date")
  val startDate: String? = "",
  @SerialName("end_date")
  val endDate: String? = "",
  val duration: String? = "",
  val significance: String? = ""
)
