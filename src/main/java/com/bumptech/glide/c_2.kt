package com.bumptech.glide

import userdata.UserRepository

/** The R8-named helper the month screen calls for the audio guide's language (written from that caller). */
object c_2 {
    fun D(userRepository: UserRepository): String? = userRepository.language
}
