/*
 * Shows a bottom sheet with a title and an image loaded from a URL, both read from the arguments
 * that newInstance sets. A close button dismisses it. The binding is created in onCreateView and
 * cleared in dismiss, so onViewCreated copies it into a local and returns early when it is null.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.v2.mandirHome.utils.loadImage
import databinding.AvatarCollectionLockedProgressBsBinding

/**
 * Use newInstance to pass the title and URL through arguments.
 */
class AvatarCollectionLockedProgressBS : BottomSheetDialogFragment() {
    private var binding: AvatarCollectionLockedProgressBsBinding? = null

    companion object {
        const val TAG = "AvatarCollectionLockedProgressBS"
        const val TITLE = "title"
        const val URL = "url"

        @JvmStatic
        fun newInstance(title: String?, imageUrl: String?): AvatarCollectionLockedProgressBS =
            AvatarCollectionLockedProgressBS().apply {
                arguments = Bundle().apply {
                    // A null title or URL is stored and later read back as null.
                    putString(TITLE, title)
                    putString(URL, imageUrl)
                }
            }

    }

    override fun dismiss() {
        // Only explicit dismiss calls clear the binding here; a back press or outside tap closes
        // the dialog without passing through this override.
        binding = null
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AvatarCollectionLockedProgressBsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The URL is read from the arguments on each view creation, so a recreated sheet reloads
        // the same image.
        binding.ivImage.loadImage(arguments?.getString(URL), false)
        binding.tvTitle.text = arguments?.getString(TITLE)
    }
}
