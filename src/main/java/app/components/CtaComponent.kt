/*
 * Holds nullable type, payload and metadata fields, encoded by CtaComponentSerializer; withPayload
 * returns a copy in which only the payload is replaced.
 */
package app.components

import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.Serializable

@Serializable(with = CtaComponentSerializer::class)
data class CtaComponent(
    val type: String? = null,
    val payload: CtaPayload? = null,
    val metaData: CtaMetaData?= null
){
    companion object{
        fun CtaComponent.withPayload(newPayload: CtaPayload) =
            CtaComponent(type = type, payload = newPayload, metaData = metaData)
    }
}
