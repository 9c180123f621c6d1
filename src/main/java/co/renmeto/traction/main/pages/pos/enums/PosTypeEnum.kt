/*
 * Two sale modes, each keyed by a lowercase phrase containing a space.
 */
package co.renmeto.traction.main.pages.pos.enums

enum class PosTypeEnum(val key: String) {
    REGULAR("regular sales"),
    QUICK_SALES("quick sales")
}
