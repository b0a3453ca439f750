package pujadomain

import pujadata.PujaRepository

/**
 * The puja details use case of the puja module (inbox.ModuleHolder, a new one per resolve) over
 * [PujaRepository]. Nothing calls it yet.
 */
class GetPujaDetailsUseCase(val repository: PujaRepository)
