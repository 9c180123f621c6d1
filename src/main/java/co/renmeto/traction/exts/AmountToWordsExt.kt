/*
 * Turns whole numbers into English words and decimal amounts into currency wording. convert splits
 * a number into three-digit groups, spells each group with convertLessThanOneThousand and appends
 * its scale word. convertToCurrencyWord rounds a decimal string to cents and spells each part
 * through convert.
 */
package co.renmeto.traction.exts

import java.text.DecimalFormat

object AmountToWordsExt {

    private val tensNames = arrayOf(
        "",
        " ten",
        " twenty",
        " thirty",
        " forty",
        " fifty",
        " sixty",
        " seventy",
        " eighty",
        " ninety"
    )

    private val numNames = arrayOf(
        "",
        " one",
        " two",
        " three",
        " four",
        " five",
        " six",
        " seven",
        " eight",
        " nine",
        " ten",
        " eleven",
        " twelve",
        " thirteen",
        " fourteen",
        " fifteen",
        " sixteen",
        " seventeen",
        " eighteen",
        " nineteen"
    )

    /**
     * Takes 0 to 999. The last two digits come from numNames when below 20, otherwise from
     * tensNames plus numNames, and the hundreds digit gets " hundred and " unless the rest is
     * blank. For 345 this gives " forty five", then " three hundred and forty five"; 300 gives "
     * three hundred ".
     */
    private fun convertLessThanOneThousand(number: Int): String {
        var num = number
        var soFar: String

        if (num % 100 < 20) {
            soFar = numNames[num % 100]
            num /= 100
        } else {
            soFar = numNames[num % 10]
            num /= 10

            soFar = tensNames[num % 10] + soFar
            num /= 10
        }

        val hundredSeparator = if (soFar.isBlank()) " hundred " else " hundred and "

        if (num == 0) return soFar
        return numNames[num] + hundredSeparator + soFar
    }

    fun convert(number: Long): String {
        // convertLessThanOneThousand(0) yields an empty string, so zero is spelled here.
        if (number == 0L) {
            return "zero"
        }

        var formattedNumber = number.toString()
        val pattern = "000000000000"
        val decimalFormat = DecimalFormat(pattern)
        // Pads to twelve digits so fixed slices give the groups; for example, 1234567 becomes
        // 000001234567, which splits into millions 1, thousands 234 and hundreds 567.
        formattedNumber = decimalFormat.format(number)
        val billions = formattedNumber.substring(0, 3).toInt()
        val millions = formattedNumber.substring(3, 6).toInt()
        val hundredThousands = formattedNumber.substring(6, 9).toInt()
        val hundreds = formattedNumber.substring(9, 12).toInt()

        var billionsString = ""
        if (billions != 0) {
            billionsString = convertLessThanOneThousand(billions) + " billion "
        }

        var millionsString = ""
        if (millions != 0) {
            millionsString = convertLessThanOneThousand(millions) + " million "
        }
        var hundredThousandsString = ""
        if (hundredThousands != 0) {
            if (hundredThousands == 1) {
                hundredThousandsString = "one thousand  "
            } else {
                hundredThousandsString =
                    convertLessThanOneThousand(hundredThousands) + " thousand  "
            }
        }

        val hundredsString = convertLessThanOneThousand(hundreds)

        // Every piece starts with a space, and adjacent pieces can meet with two spaces: 1000005
        // builds " one million  five", which the cleanup below turns into "one million five".
        var result = "$billionsString$millionsString$hundredThousandsString$hundredsString"

        // remove extra spaces!
        result = result.replace("^\\s+".toRegex(), "")
            .replace("\\b\\s{2,}\\b".toRegex(), " ")

        return result
    }

    fun convertToCurrencyWord(figure: String, wholePartIdentifier: String, fractionalPartIdentifier: String): String {
        val indepFigureVal = figure.toDouble()
        val totalCents = Math.round(indepFigureVal * 100)
        val leftVal = totalCents / 100
        // The amount is rounded to cents, e.g. "12.50" gives 12 and 50.
        val rightVal = totalCents % 100

        var leftValString: String = convert(leftVal)
        var rightValString: String= convert(rightVal)

        leftValString += " $wholePartIdentifier" // left-hand additive part
        rightValString += " $fractionalPartIdentifier" // right-hand additive part

        // Handle case where value after decimal is zero
        val hyphenPlacementString: String = rightValString.let {
            // Only convert(0) returns "zero", so with "dollars" as the whole-part identifier,
            // "12.00" drops the cents part and, after space collapsing, reads "twelve dollars
            // only".
            if(it.contains("zero")) "" else it
        }

        // Joining with two spaces and then collapsing runs of spaces gives "twelve dollars fifty
        // cents only" for "12.5" with "dollars" and "cents".
        return "$leftValString  $hyphenPlacementString only"
            .replace("^\\s+".toRegex(), "")
            .replace("\\b\\s{2,}\\b".toRegex(), " "
            )
    }
}
