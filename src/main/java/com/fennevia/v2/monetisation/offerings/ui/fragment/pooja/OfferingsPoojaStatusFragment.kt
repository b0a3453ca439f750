package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

/**
 * Request code used when asking for the storage permission.
 */
const val POOJA_EXTERNAL_STORAGE_PERMISSION = 20482

/**
 * An alias, so both names yield the same request code.
 */
const val EXTERNAL_STORAGE_PERMISSION = POOJA_EXTERNAL_STORAGE_PERMISSION
