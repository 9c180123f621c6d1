package co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Suffixes give the ISO 8583 field numbers; every value is a String, so callers handle format and
 * padding.
 */
@Parcelize
data class AdditionalTransParams(
    val transmissionDateF7: String,
    val stanF11: String,
    val localTimeF12: String,
    val localDateF13: String,
    val posConditionCodeF25: String,
    val pinCaptureModeF26: String,
    val amountTransactionFeeF28: String,
    val rrnF37: String,
    val posDataCodeF123: String
) : Parcelable
