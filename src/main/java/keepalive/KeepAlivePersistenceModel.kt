/*
 * Immutable record of keep-alive state for one network: successful and trial values, failure and
 * probe counts, search bounds, step, convergence time and an optimal flag, with each property
 * tagged by an Alias key.
 */
package keepalive

import app.convert.Alias

/**
 * As a data class it gets value equality and copy; three Alias keys, nwType, nwName and
 * isOptimalKA, differ from their property names.
 */
data class KeepAlivePersistenceModel(
    @field:Alias("lastSuccessfulKeepAlive")
    val lastSuccessfulKeepAlive: Int,

    @field:Alias("underTrialKeepAlive")
    val underTrialKeepAlive: Int,

    @field:Alias("keepAliveFailureCount")
    val keepAliveFailureCount: Int,

    @field:Alias("nwType")
    val networkType: Int,

    @field:Alias("nwName")
    val networkName: String,

    @field:Alias("lowerBound")
    val lowerBound: Int,

    @field:Alias("upperBound")
    val upperBound: Int,

    @field:Alias("currentUpperBound")
    val currentUpperBound: Int,

    @field:Alias("step")
    val step: Int,

    @field:Alias("isOptimalKA")
    val isOptimalKeepAlive: Boolean,

    @field:Alias("probeCount")
    val probeCount: Int,

    @field:Alias("convergenceTime")
    val convergenceTime: Int

)
