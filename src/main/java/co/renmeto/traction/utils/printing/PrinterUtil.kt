/*
 * Manages a single Bluetooth RFCOMM connection to a printer and writes byte commands and text to
 * it. connectDevice opens the socket on the IO dispatcher after closing any earlier one, and
 * records the device type. printNorm then puts the socket's output stream into shared state; every
 * other print method writes through that stream and does nothing while it is null. The print
 * methods do not flush, and cutPaper ends a job with a flush.
 */
package co.renmeto.traction.utils.printing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.graphics.Bitmap

import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.PrintSizeEnum

import java.io.IOException
import java.io.OutputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object PrinterUtil {

    private val bleAdapter = BluetoothAdapter.getDefaultAdapter()
    private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    private var bluetoothSocket: BluetoothSocket? = null
    private lateinit var bluetoothDevice: BluetoothDevice
    /**
     * Set only by printNorm, so the other print methods write nothing until printNorm has run
     * after a connection.
     */
    private var outputStream: OutputStream? = null
    private var connectedDeviceType : BluetoothDeviceType? = null

    fun deviceHasBLE() = bleAdapter != null
    private fun isSocketNull() = bluetoothSocket == null
    fun isSocketConnected() = bluetoothSocket?.isConnected ?: false
    fun isAdapterEnabled() = bleAdapter?.isEnabled ?: false
    fun connectedDeviceType() = connectedDeviceType

    /**
     * Reports the outcome through the listener instead of throwing. Success is reported on the IO
     * dispatcher, and failure on the caller's context after the catch. A null adapter or a bad
     * address fails inside the try and takes the failure path.
     */
    suspend fun connectDevice(deviceAddr: String?, deviceType: BluetoothDeviceType, connectionResultListener : (String) -> Unit){
        try {
            withContext(Dispatchers.IO){
                // Closes any earlier socket and stream first, so only one connection is held.
                disconnectSocket()
                bluetoothDevice = bleAdapter.getRemoteDevice(deviceAddr)
                bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID)
                bluetoothSocket?.connect()

                connectedDeviceType = deviceType
                connectionResultListener.invoke("Connection to device successful")
            }
        }catch (ex: Exception){
            // Cleared so connectedDeviceType reports no device after a failed attempt.
            connectedDeviceType = null
            ex.printStackTrace()
            Timber.e("ex MSG === ${ex.message}")
            connectionResultListener("Unable to connect to device, Please check device " +
                    "or try again")
            disconnectSocket()
        }
    }

    /**
     * Closes the stream before the socket. An IOException from close is not caught here and
     * reaches the caller.
     */
    fun clearSocket(){
        outputStream?.close()
        outputStream = null

        bluetoothSocket?.close()
        bluetoothSocket = null
    }

    fun disconnectSocket(){
        if (!isSocketNull()){
            clearSocket()
        }
    }

    fun printNorm(){
        try {
            // With no socket there is no stream to take, so it returns without writing.
            bluetoothSocket ?: return
            outputStream = bluetoothSocket?.outputStream
            val printFormat = byteArrayOf(0x1B, 0x21, 0x03)
            // Now send it to the device
            outputStream?.write(printFormat)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun printCustom(msg: String, size: Int, align: Int) {
        //Print config "mode"
        val normalMode = byteArrayOf(0x1B, 0x21, 0x03)  // 0- normal size text
        val boldMode = byteArrayOf(0x1B, 0x21, 0x08)  // 1- only bold text
        val mediumBoldMode = byteArrayOf(0x1B, 0x21, 0x20) // 2- bold with medium text
        val largeBoldMode = byteArrayOf(0x1B, 0x21, 0x10) // 3- bold with large text
        try {
            // A size outside 0 to 3 writes no mode bytes, and an align outside 0 to 2 writes no
            // alignment, so the printer keeps whatever was sent before.
            when (size) {
                0 -> outputStream?.write(normalMode)
                1 -> outputStream?.write(boldMode)
                2 -> outputStream?.write(mediumBoldMode)
                3 -> outputStream?.write(largeBoldMode)
            }
            when (align) {
                0 ->
                    //left align
                    outputStream?.write(PrinterCommands.ESC_ALIGN_LEFT)
                1 ->
                    //center align
                    outputStream?.write(PrinterCommands.ESC_ALIGN_CENTER)
                2 ->
                    //right align
                    outputStream?.write(PrinterCommands.ESC_ALIGN_RIGHT)
            }
            outputStream?.write(msg.toByteArray())
            outputStream?.write(PrinterCommands.LF)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //print custom
    fun printCustom(msg: String, size: PrintSizeEnum = PrintSizeEnum.NORMAL_BOLD,
                    align: PrintAlignEnum = PrintAlignEnum.LEFT) {
        try {
            // Writes the enum values' bytes directly. With the defaults, printCustom("Total")
            // sends NORMAL_BOLD, then LEFT, the text and LF.
            outputStream?.write(size.value)
            outputStream?.write(align.value)
            outputStream?.write(msg.toByteArray())
            outputStream?.write(PrinterCommands.LF)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //print new line
    fun printNewLine() {
        try {
            outputStream?.write(PrinterCommands.FEED_LINE)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun printText(msg: ByteArray) {
        try {
            // Print normal text
            outputStream?.write(msg)
            // printNewLine catches its own IOException, so a failed feed does not reach this
            // catch.
            printNewLine()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //print bitmap
    fun printCustomBitmap(bitmap: Bitmap) {
        try {

            val imgBytes = PrinterLib.getBitmapData(bitmap)
            // Alignment is set to center before the image and is not reset afterwards.
            outputStream?.write(PrinterCommands.ESC_ALIGN_CENTER)
            outputStream?.write(imgBytes)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //cut paper
    fun cutPaper() {
        try {
            // two line feeds followed by the GS V cut command
            outputStream?.write(byteArrayOf(0x0A, 0x0A, 0x1D, 0x56, 0x01))
            // This is the only flush in this object, so earlier writes may stay buffered in the
            // stream until a cut.
            outputStream?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
