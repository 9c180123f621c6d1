package co.renmeto.data.remote.model.retroObj

/**
 * Declares no members, constructor parameters or supertypes.
 */
class NetworkRequestAmountTenderedExternalSyntheticBackport0
