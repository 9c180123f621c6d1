package co.renmeto.traction.utils

import com.google.gson.JsonObject

/**
 * Builds a fixed JSON success response with literal merchant_id and terminal_id values and a SALES
 * type, and returns it as a string.
 */
object FakeUtils {

    fun citiserveSuccessResponse(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("success", true)
        jsonObject.addProperty("merchant_id", "MERCHANT_ID")
        jsonObject.addProperty("terminal_id", "TERMINAL_ID")
        jsonObject.addProperty("type", "SALES")

        return jsonObject.toString()


    }
}
