/*
 * Wraps a CatalogRepositoryAdapter and exposes it as a public read-only property.
 */
package app.reels2

import app.flow7.CatalogRepositoryAdapter

class ReelsRepositoryHolder(val repository: CatalogRepositoryAdapter)
