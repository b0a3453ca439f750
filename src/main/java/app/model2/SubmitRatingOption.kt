package app.model2

import kotlinx.serialization.Serializable

// An element of SubmitRatingRequest.options (the rating sheet's chosen options). No code builds one and no source
// names its fields, so it has none.
@Serializable
class SubmitRatingOption
