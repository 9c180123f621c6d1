/*
 * Pairs a tab title with the Fragment shown under that tab.
 */
package co.renmeto.traction.factory.adapter

import androidx.fragment.app.Fragment

data class TabNameFragment(val title: String, val fragment: Fragment)
