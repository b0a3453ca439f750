/*
 * Shows one hero card image full screen as the end of a shared element transition. The card model
 * arrives as a navigation argument in onCreate, the transition is set up while the view is
 * created, and the image load, transition name and back button are wired once the view exists.
 */
package com.fennevia.v2.home.herocontentcard.fragment

import androidx.navigation.Navigation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.FullScreenImageFragmentBinding
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel
import i5.SharedElementTransition
import java.util.concurrent.TimeUnit

class FullScreenImageFragment : Fragment() {

    private lateinit var binding: FullScreenImageFragmentBinding
    private lateinit var contentModel: HomeHeroContentCardModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading arguments here makes sure the lateinit model is set before onViewCreated reads
        // it; requireArguments throws if the fragment was opened without a bundle.
        val args = FullScreenImageFragmentArgs.fromBundle(requireArguments())
        contentModel = args.modelArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenImageFragmentBinding.inflate(inflater, container, false)

        // set a SharedElementTransition which will be used for the shared element transition
        sharedElementEnterTransition = context?.let {
            SharedElementTransition(it).create()
        }
        // postpone the transition for at most 250 ms
        postponeEnterTransition(250L, TimeUnit.MILLISECONDS)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentModel.image?.url?.let { binding.detailImageView.loadImage(it) }
        // Must equal the name on the starting view so the transition can pair them; a missing
        // image or url gives the string "null".
        binding.detailImageView.transitionName =
            contentModel.image?.url.toString()
        binding.imgBack.setOnClickListener {
            // Going up pops this screen, which runs the shared transition in reverse.
            Navigation.findNavController(it).navigateUp()
        }
    }
}
