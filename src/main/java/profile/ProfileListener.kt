package profile

import com.fennevia.rewards.fragments.EditProfileFragment

/**
 * The edit-profile page's listener that EditProfileFragment hands its view model
 * (EditProfileViewModel.listener), over the fragment; written from that caller: what the page's
 * listener answered stands nowhere in the tree, so it carries only its page.
 */
class ProfileListener(val fragment: EditProfileFragment)
