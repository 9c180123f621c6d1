/*
 * File kinds, each mapped to the filename extension it uses.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

enum class FileTypeEnum(val ext: String) {
    IMG(".jpg"),
    PDF(".pdf")
}
