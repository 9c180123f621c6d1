/*
 * Declares KycTabFragment as an empty class with no members or supertype.
 */
package co.renmeto.traction.main.pages.settings

class KycTabFragment
