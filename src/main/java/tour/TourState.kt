package tour

/** One step of the mandir home's guided tour: the tool or tab ([id]) it points at. */
data class TourStep(val id: String, val title: String, val target: TourTarget)

/** What a tour step points at, with the label read out with the step. */
data class TourTarget(val label: String?)

/** Where the mandir home's guided tour stands. */
sealed interface TourState {
    object Hidden : TourState

    object Welcome : TourState

    data class Step(val step: TourStep, val index: Int, val total: Int) : TourState

    data class Finished(val summary: String) : TourState
}
