package app.lanvomex.model

/** What a detail block's cta hands its page (DetailBlocksKt's onCtaClick): the block's cta component. */
typealias CtaAction = app.components.CtaComponent?
