package app.widgets

// A single in the store catalogue's Koin module (catalog.CatalogModule), built with no arguments; nothing reads it.
class Navigator
