/*
 * Holds one spinner option together with its selected state.
 */
package co.renmeto.traction.factory.models.data

data class MultiSelectSpinnerFieldData  (
    var name: String,
    var desc: String,
    var id:Int,
    var data:Any= Any(),
    var isSelected :Boolean
)
