package app.media

/** What a detail page's media blocks report to their page (app.lorsanix.detail.ImageBlock takes one). */
interface MediaInteractionHandler
