/*
 * Terminal models, each with a product name, lowercase key and image resource; constant names
 * equal the acceptableType strings in TerminalUsageEnum.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class TerminalTypeEnum(val type:String, val key:String, val imageRes: Int) {
    MPOS("Traction Solo", "mpos", R.drawable.img_traction_solo),
    LINUX("Traction Pro", "linux", R.drawable.img_traction_pro),
    ANDROID("Traction One", "android", R.drawable.img_traction_one)
}
