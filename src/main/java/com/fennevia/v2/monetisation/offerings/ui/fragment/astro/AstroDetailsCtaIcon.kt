/*
 * Loads the call CTA's icon into the binding's image button. A null CTA, icon or URL becomes an
 * empty string before loading.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

import databinding.CallCtaBinding

import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.astroDetails.CallCta

internal fun AstroDetailsFragment.loadCtaIcon(imageButtonHolder: CallCtaBinding, ctaData: CallCta?) {
    ctaData?.icon?.url.orEmpty().also { url ->
        imageButtonHolder.imageButton.loadImageSvgOrNormal(url)
    }
}
