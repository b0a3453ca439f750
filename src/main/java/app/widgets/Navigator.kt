package app.widgets

// A single in the store catalogue's Koin module (catalog.CatalogModule), built with no arguments; the featured
// stores card keeps its pages' media durations here by page key (app/widgets/FeaturedStoresCard.kt).
class Navigator {
    val durations = mutableMapOf<String, Long>()
}
