package co.renmeto.domain.states

/**
 * Sealed root of all these states; its direct subclasses must share this package and module, which
 * lets a `when` over them be exhaustive.
 */
sealed class DataStates(data: Any? = null)
