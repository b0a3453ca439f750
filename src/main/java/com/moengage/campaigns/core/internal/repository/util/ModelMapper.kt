/*
 * Converts universal-link click records between two forms: the stored entity, which keeps debug
 * data and meta data as JSON strings, and the in-memory model, which holds them as decoded
 * objects. Each direction is the inverse of the other for these two fields.
 */
package com.moengage.campaigns.core.internal.repository.util

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.internal.utils.getDefaultJsonSerializer
import kotlinx.serialization.builtins.nullable

class ModelMapper {
    fun universalClickMetaEntityToClickMeta(clickMetaEntity: UniversalLinkClickMetaEntity): UniversalLinkClickMeta {
        return UniversalLinkClickMeta(
            id = clickMetaEntity.id,
            campaignInfo = clickMetaEntity.campaignInfo,
            clickTimestamp = clickMetaEntity.clickTimestamp,
            debugMeta = if (clickMetaEntity.debugMeta.isNotBlank()) {
                getDefaultJsonSerializer().decodeFromString(
                    UniversalLinkClickDebugMetaData.serializer(),
                    clickMetaEntity.debugMeta
                )
            } else null,
            metaData = getDefaultJsonSerializer().decodeFromString(
                UniversalLinkClickMetaData.serializer(),
                clickMetaEntity.meta
            )
        )
    }

    fun universalClickMetaToMetaEntity(clickMeta: UniversalLinkClickMeta): UniversalLinkClickMetaEntity {
        return UniversalLinkClickMetaEntity(
            id = clickMeta.id,
            campaignInfo = clickMeta.campaignInfo,
            clickTimestamp = clickMeta.clickTimestamp,
            debugMeta = if (clickMeta.debugMeta != null) {
                getDefaultJsonSerializer().encodeToString(
                    UniversalLinkClickDebugMetaData.serializer().nullable,
                    clickMeta.debugMeta
                )
            } else "",
            meta = getDefaultJsonSerializer().encodeToString(
                UniversalLinkClickMetaData.serializer(),
                clickMeta.metaData
            )
        )
    }
}
