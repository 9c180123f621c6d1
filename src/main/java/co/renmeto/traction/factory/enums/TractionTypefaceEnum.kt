/*
 * Maps five font weights to font file paths, each kept as a relative path in fontPath.
 */
package co.renmeto.traction.factory.enums

enum class TractionTypefaceEnum(val fontPath: String) {
    REGULAR("font/montserrat.ttf"),
    MEDIUM("font/montserrat_medium.ttf"),
    BOLD("font/montserrat_bold.ttf"),
    SEMIBOLD("font/montserrat_semibold.ttf"),
    LIGHT("font/montserrat_light.ttf")
}
