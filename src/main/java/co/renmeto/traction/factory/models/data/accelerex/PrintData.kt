/*
 * Gson-mapped receipt print payload: a PrintObject holds the "Receipt" list of PrintField
 * sections, each section holds a bitmap filename, letter spacing and StringField rows, and each
 * row pairs a header TextField with a body TextField.
 */
package co.renmeto.traction.factory.models.data.accelerex

import com.google.gson.annotations.SerializedName

sealed class PrintData {
    data class PrintObject(
        @SerializedName("Receipt")
        val printFields: List<PrintField>
    )

    /**
     * Filename and letterSpacing default to empty and zero, so only stringFields must be supplied
     * when building a section in code.
     */
    data class PrintField(
        @SerializedName("Bitmap")
        val filename: String = "",
        @SerializedName("letterSpacing")
        val letterSpacing: Int = 0,
        @SerializedName("String")
        val stringFields: List<StringField>,
    )

    data class StringField(
        @SerializedName("isMultiline")
        val isMultiline: Boolean = true,
        @SerializedName("header")
        val header: TextField,
        @SerializedName("body")
        val body: TextField = TextField(),
    )

    /**
     * Align and size are free strings defaulting to "center" and "normal".
     */
    data class TextField(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("align")
        val align: String = "center",
        @SerializedName("size")
        val size: String = "normal",
        @SerializedName("isBold")
        val isBold: Boolean = false,
    )
}
