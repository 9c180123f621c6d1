package co.renmeto.traction.main

/**
 * The app's constants stand in co.renmeto.data.utils.Constants; screens reach them under this
 * name too.
 */
typealias Constants = co.renmeto.data.utils.Constants
