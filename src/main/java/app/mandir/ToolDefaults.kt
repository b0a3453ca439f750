package app.mandir

/**
 * Default set of selected tool types.
 */
object ToolDefaults {
    /**
     * Only these three offering types start out selected.
     */
    val defaultTool =
        setOf(OfferingType.AARTI, OfferingType.FLOWER, OfferingType.INSTRUMENT)
}
