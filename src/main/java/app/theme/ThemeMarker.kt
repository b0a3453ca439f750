package app.theme

/** A value that ProvideTheme can install as the app theme; every app theme implements it. */
interface ThemeMarker
