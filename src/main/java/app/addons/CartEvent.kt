package app.addons

/** An add-ons screen event that AddonsViewModel holds back until it can be sent. */
interface CartEvent
