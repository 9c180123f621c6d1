/*
 * Declares the three device-specific print operations each receipt factory must provide.
 */
package co.renmeto.traction.factory.receipt

import co.renmeto.traction.factory.models.data.accelerex.PrintData

interface PrintReceiptFactory {

    fun printWithAisinoDevice()
    fun printWithAccelerexDevice(): PrintData.PrintObject
    fun printWithBluetooth()
}
