package co.renmeto.traction.utils.etop.models

class TransactionParams(
    val posKeys: PosKeys,
    val posParameters: PosParameters
) {
    /**
     * Output lists the key set and the parameters held by this object.
     */
    override fun toString(): String {
        return "KeyExchangeResponse{tmk=" + posKeys.clearMasterKey + "\", tsk=" + posKeys.sessionKey + "\", tpk='" + posKeys.encryptedPinKey + "\", downloadParameter=" + posParameters +
                '}'.toString()
    }
}
