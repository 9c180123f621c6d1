/*
 * Single callback that reports which EditText search field became active; the field may be null.
 */
package co.renmeto.traction.factory.interfaces

import android.widget.EditText

interface SearchableListener {
    fun onSearchFieldActive(editText: EditText?)
}
