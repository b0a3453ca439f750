/*
 * Pairs pre-form and post-form meta data; only the post-form part may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

data class MetaData(
    val post_form_meta_data: PostFormMetaData?,
    val pre_form_meta_data: PreFormMetaData
): Serializable
