/*
 * Shared process-wide values for the card terminal flow. It mixes fixed codes, key-related strings
 * and mutable state that every caller sees and changes.
 */
package co.renmeto.traction.utils.aisino

import com.vanstone.l2.COMMON_TERMINAL_PARAM
import com.vanstone.l2.EMV_TERM_PARAM

object AisinoConstants {

    val BDK: String = "0123456789ABCDEFFEDCBA9876543210"
    val KSN: String = "FFFF9876543210000000"
    /**
     * Created once with the object and shared by every user of these constants.
     */
    val posCom: PosCom = PosCom()

    const val POS_SALE: Int = 2

    const val MCARDNO_MAX_LEN = 19

    var stEmvParam = EMV_TERM_PARAM()
    var termParam = COMMON_TERMINAL_PARAM()
    /**
     * Mutable state, kept for the whole process; callers must reset it themselves between
     * transactions.
     */
    var selAppInx: Int = 255
    var gCtrlParam: CtrlParam = CtrlParam()
    var selAppFlag = false
    /**
     * Computed once, when this object is first touched.
     */
    var LOG_SIZE = LogStrc().size()
    const val EMV_GET_POSENTRYMODE = 0
    const val EMV_GET_BATCHCAPTUREINFO = 1
    const val EMV_GET_ADVICESUPPORTINFO = 2
    const val CtrlPARAMFILE = "CtrlParamFile"
    const val TERMPARAMFILE = "TermParamFile"
    const val RECORDLOG = "record"
    const val DUPFILE = "dup_file"
    var g_EmvFullOrSim: Int = 0
    var CurAppDir: String = ""
    var g_SwipedFlag = 0

    const val CARD_EMVSIMPLE: Int = 2
    const val TSTATE_VOID: Int = 3
    const val TSTATE_ADJUST: Int = 4

    const val INSERT_ICCARD: Int = 5
    /**
     * Each mask is a distinct single bit, so they can be ORed together and tested separately.
     */
    const val MASK_INCARDNO_MAGCARD = 0x02
    const val MASK_INCARDNO_ICC = 0x04
    const val MASK_INCARDNO_PICC = 0x08

    /**
     * Kept in parentheses as a negative index constant, distinct from any valid non-negative log
     * position.
     */
    const val LAST_REC_LOG: Int = (-1)

    const val LED_BLUE = 1
    const val LED_YELLOW = 2

    const val PIN_PED = 0
    const val ICC_EMV = 0
    const val PEDPICCCARD = 3

    const val E_TRANS_FAIL = 2
    const val E_ERR_SWIPE = 12
    const val E_MEM_ERR = 13
    const val E_FILE_WRITE = 18


    const val TLV_TAG_AC = 0x9F26
    const val TLV_TAG_CID = 0x9f27
}
