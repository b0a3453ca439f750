package app.talbevik

import kotlinx.serialization.json.Json

/** Parses the adaptive media JSON of the remote config; unknown keys are skipped. */
val adaptiveMediaJson = Json { ignoreUnknownKeys = true }
