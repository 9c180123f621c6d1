/*
 * Builds random identifiers: 24 hex characters from a dash-free random UUID, and a digits-only
 * form whose length varies.
 */
package co.renmeto.data.utils

import java.util.UUID

object DataUtil {

    fun getFormattedUUID(): String {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24)
    }

    val formattedUUID: String @JvmName("formattedUUID") get() = getFormattedUUID()

    fun getUniqueNumbers(): String {
        return getFormattedUUID()
            .filter { it.isDigit() } //keep only digits
            .toString()

    }
}
