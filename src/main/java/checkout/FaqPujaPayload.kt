package checkout

// Registered by the store catalogue's Koin module (catalog.CatalogModule) with a no-argument constructor; nothing reads it.
class FaqPujaPayload
