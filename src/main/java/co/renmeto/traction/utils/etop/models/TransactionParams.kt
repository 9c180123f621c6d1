package co.renmeto.traction.utils.etop.models

class TransactionParams(
    val posKeys: PosKeys,
    val posParameters: PosParameters
) {
    /**
     * Output lists the parameters held by this object; clear key values are masked.
     */
    override fun toString(): String {
        return "KeyExchangeResponse{tmk=***\", tsk=***\", tpk='" + posKeys.encryptedPinKey + "\", downloadParameter=" + posParameters +
                '}'.toString()
    }
}
