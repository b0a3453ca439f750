package pujadomain

import pujadata.PujaRepository

/**
 * The puja list use case of the puja module (inbox.ModuleHolder, a new one per resolve) over
 * [PujaRepository]. Nothing calls it yet.
 */
class GetPujaListUseCase(val repository: PujaRepository)
