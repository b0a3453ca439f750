package random

import kotlin.random.Random

/** The app's source of random numbers; [random] is Kotlin's default generator. */
object RandomSource {
    val random: Random get() = Random.Default
}
