package co.renmeto.traction.utils.aisino

/**
 * Terminal control parameters; iTransNum is the number of records in the transaction log.
 */
class CtrlParam {
    var iTransNum = 0
}
