package com.fennevia.ui.fragment.mahabhandar.gatha

import androidx.appcompat.app.AppCompatActivity

/**
 * The gatha episode screen that MainActivity.goToWatchActivity opens with an episode bundle and a
 * "source" extra. Nothing in the tree calls goToWatchActivity or names the episode bundle's keys,
 * so the class has only the constructor that intent needs.
 */
class WatchActivity : AppCompatActivity()
