/*
 * A no-argument action that, when invoked, has the stored fragment save its bill section as an
 * image through createBitmapAndDownload.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import databinding.FragmentOfferingsPoojaStatusBinding

/**
 * Creates a bitmap and downloads it
 */
internal class CreateBitmapAndDownloadAction(
    private val fragment: OfferingsPoojaStatusFragment,
    private val binding: FragmentOfferingsPoojaStatusBinding
) : () -> Unit {
    override fun invoke() {
        fragment.createBitmapAndDownload(binding)
    }
}
