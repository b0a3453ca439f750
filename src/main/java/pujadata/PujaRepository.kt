package pujadata

import pujanetwork.PujaService

/**
 * The puja data layer of the puja module (inbox.ModuleHolder, a shared singleton) over
 * [PujaService]. Nothing calls it yet.
 */
class PujaRepository(val service: PujaService)
