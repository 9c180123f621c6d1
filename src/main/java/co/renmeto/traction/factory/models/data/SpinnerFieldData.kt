/*
 * Pairs a name and description with an id and an untyped data payload.
 */
package co.renmeto.traction.factory.models.data

data class SpinnerFieldData(
    var name: String = "",
    var desc: String = "",
    var id: Int = 0,
    var data: Any = Any(),
)
