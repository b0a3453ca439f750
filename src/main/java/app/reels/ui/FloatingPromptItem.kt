package app.reels.ui

import app.reels.ReelPrompt as PromptData

/**
 * A live floating-chip instance backed by the unified [PromptData]. One item = one chip on
 * screen.
 */
data class FloatingPromptItem(
    val id: Int,
    val prompt: PromptData,
)
