/*
 * Connects a host Activity to device features: barcode scanning through the ZXing
 * IntentIntegrator, camera capture, a separate payment app (purchase, end of day, reports and
 * printing) launched by explicit component, and the device SDK printer. Construction initialises
 * the SDK and its scanner. Each launcher starts an activity with its own request code. The host
 * must pass its onActivityResult calls to activityResult, which routes each result to
 * CepmsNativeCallbacks. Direct printing needs this order: call initPrinter, then draw with the
 * canvas methods, then call customPrint. printCanvas and reportList are the state that these calls
 * share.
 */
package com.almetor.cepmsnativeplugin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.zxing.integration.android.IntentIntegrator
import com.pos.device.SDKManager
import com.pos.device.SDKManagerCallback
import com.pos.device.printer.PrintCanvas
import com.pos.device.printer.PrintTask
import com.pos.device.printer.Printer
import com.pos.device.printer.PrinterCallback
import com.pos.device.scanner.Scanner

import java.io.Serializable
import java.util.concurrent.CountDownLatch

import kotlin.concurrent.thread

import org.json.JSONObject

/**
 * All three constructor arguments are kept for the object's lifetime, and the Activity is used
 * both to launch intents and to supply the application context to the SDK.
 */
class CepmsNativePlugin(
    appName: String,
    activity: Activity,
    callback: CepmsNativeCallbacks
) {

    private var APP_NAME: String = appName
    private var mActivity: Activity = activity
    private var callbacks: CepmsNativeCallbacks = callback

    // Request codes used to match activity results
    private val REQUEST_CODE = 1000
    val REQUEST_CODE_IMAGE_CAPTURE = 1001
    val REQUEST_CODE_SCANNER = 1002
    val REQUEST_CODE_SALES = 1003
    val REQUEST_CODE_EOD = 1004
    val REQUEST_CODE_REPORTS = 1005
    val REQUEST_CODE_PRINT = 1006
    /**
     * printReport and printEod both use this code, so activityResult cannot tell their results
     * apart; both reach onPrintResponse.
     */
    val REQUEST_CODE_PRINT_REPORT = 1007
    val REQUEST_CODE_CUSTOM_PRINT = 1008
    /**
     * Unset until initPrinter runs, so any canvas method or customPrint called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var printCanvas: PrintCanvas

    init {
        // Runs during construction, so SDK and scanner setup happen before any launcher can be
        // called.
        initPlugin()
    }

    /**
     * The scanned text comes back later through activityResult under REQUEST_CODE_SCANNER, read
     * from the "SCAN_RESULT" extra.
     */
    fun scanner() {
        try {
            val integrator = IntentIntegrator(mActivity)
            integrator.setRequestCode(REQUEST_CODE_SCANNER)
            integrator.setBeepEnabled(true)
            integrator.setOrientationLocked(false)
            integrator.setPrompt("Place the QRCode or Barcode into the box")
            integrator.initiateScan()
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }

    fun camera() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle image capture, nothing is started and no callback or exception
            // follows.
            if (takePictureIntent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE_CAPTURE)
            }
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }


    /**
     * Unlike the other launchers, this has no try block, so a failure to start the activity
     * propagates to the caller instead of reaching onException.
     */
    fun sales(amount: String, accountType: String = "00") {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.putExtra("type", "PURCHASE")
        intent.putExtra("amount", amount)
        intent.putExtra("accountType", accountType)
        // The explicit component targets the payment app directly, and the "type" extra tells it
        // which operation to perform; the other launchers follow the same pattern.
        intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
        mActivity.startActivityForResult(intent, REQUEST_CODE_SALES)
    }


    fun eod() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("type", "EOD")
            intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
            mActivity.startActivityForResult(intent, REQUEST_CODE_EOD)
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }


    fun reports() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("type", "REPORT")
            intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
            mActivity.startActivityForResult(intent, REQUEST_CODE_REPORTS)
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }


    fun printTransaction(transaction: HashMap<String, Any>) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("type", "PRINT")
            // HashMap is Serializable, so the whole map travels as a single serializable extra;
            // its values must also be serializable for the intent to be delivered.
            intent.putExtra("transaction", transaction as Serializable?)
            intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
            mActivity.startActivityForResult(intent, REQUEST_CODE_PRINT)
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }


    fun printReport(transactions: ArrayList<HashMap<String, Any>>) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("type", "PRINT_REPORTS")
            intent.putExtra("title", "PRINT REPORT")
            intent.putExtra("transactions", transactions as Serializable?)
            intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
            mActivity.startActivityForResult(intent, REQUEST_CODE_PRINT_REPORT)
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }

    /**
     * Identical to printReport except for the "title" extra, which is the only thing that
     * distinguishes the two requests.
     */
    fun printEod(transactions: ArrayList<HashMap<String, Any>>) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("type", "PRINT_REPORTS")
            intent.putExtra("title", "PRINT EOD")
            intent.putExtra("transactions", transactions as Serializable?)
            intent.component = ComponentName("com.almetor.cepms", "com.almetor.cepms.PluginActivity")
            mActivity.startActivityForResult(intent, REQUEST_CODE_PRINT_REPORT)
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }

    /**
     * Filled only when a REPORTS result parses successfully; a failed parse keeps the previous
     * list, and reading it before any success throws.
     */
    lateinit var reportList: ArrayList<HashMap<String, Any>>


    /**
     * Returns at once: on success the value is the started Thread, and if starting fails it is
     * Unit after onException. The print outcome is only logged, never delivered to a callback.
     */
    @Suppress("DEPRECATION")
    fun customPrint(): Any {
        return try {
            thread {
                val printTask = PrintTask()
                try {
                    printTask.gray = 130
                    if (Printer.getInstance() != null) {
                        println("Printer is not null")

                        // Prints whatever was drawn on printCanvas since the last initPrinter
                        // call.
                        printTask.printCanvas = printCanvas

                        var ret = 0
                        var printerError = true
                        var isPrinting = true

                        while (isPrinting) {
                            ret = printTask(printTask)
                            println("ret $ret")

                            // A zero status marks success. Any other non-zero status, such as the
                            // -1 that printTask returns without a printer, ends the loop with
                            // printerError still true, so at most one attempt is made.
                            if (0 != ret) {
                                // Out of paper leaves isPrinting true, so "Printing cancel" is
                                // logged, and it is counted as a printer error.
                                if (ret == -3) {
                                    println("Printer out of paper.")
                                    printerError = true
                                    break
                                } else {
                                    isPrinting = false
                                }
                            } else {
                                printerError = false
                                isPrinting = false
                            }
                        }
                        if (isPrinting) {
                            println("PRINTING_ENDED Printing cancel")
                        }
                        if (printerError) {
                            println("PRINTING_ENDED Error with printing.")
                        } else {
                            println("PRINTING_ENDED Transaction printed successfully.")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Errors inside the worker thread stop here; the outer catch sees only
                    // failures to start the thread, so these never reach onException.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            callbacks.onException(e)
        }
    }

    // Starts printing and blocks until the printer reports a result; -1 if no printer is available
    private fun printTask(printTask: PrintTask): Int {
        // Stays -1 only when there is no printer instance; otherwise it first holds printer.status
        // and is then replaced by the callback result.
        var status = -1
        val printer = Printer.getInstance()
        if (printer != null) {
            status = printer.status
            println("status $status")
            // The latch makes the asynchronous startPrint blocking. It must run on a worker thread
            // such as the one in customPrint, because await holds the calling thread until
            // onResult counts down.
            val countDownLatch = CountDownLatch(1)
            println("printer instance $printer")
            printer.startPrint(printTask, object : PrinterCallback {
                override fun onResult(result: Int, printTask: PrintTask) {
                    println("i $result")
                    println("printTask $printTask")
                    status = result
                    countDownLatch.countDown()
                }
            })
            try {
                countDownLatch.await()
            } catch (e: InterruptedException) {
                // If the wait is interrupted, the method returns the status read before printing,
                // not a print result.
                e.printStackTrace()
            }
        }
        return status
    }

    fun initPrinter() {
        // Replaces any existing canvas, so earlier drawing is discarded; call this before each new
        // print job.
        printCanvas = PrintCanvas()
    }

    fun canvasDrawText(text: String, paint: Paint) {
        printCanvas.drawText(text, paint)
    }

    fun canvasSetX(x: Int) {
        printCanvas.setX(x)
    }

    fun canvasSetY(y: Int) {
        printCanvas.setY(y)
    }

    fun canvasDrawBitmap(bitmap: Bitmap, paint: Paint) {
        printCanvas.drawBitmap(bitmap, paint)
    }

    /**
     * Returns the canvas's current bitmap and does not set anything.
     */
    fun canvasSetBitmap(): Bitmap {
        return printCanvas.bitmap
    }

    /**
     * Passes the result of an activity started by this plugin to the matching callback.
     *
     * @param requestCode The integer request code originally supplied to
     * startActivityForResult(), allowing you to identify who this
     * result came from.
     * @param resultCode The integer result code returned by the child activity
     * through its setResult().
     * @param data An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode $requestCode")
        println("resultCode $resultCode")
        // Each branch requires RESULT_OK, so cancelled or failed results and unknown request codes
        // are ignored without any callback.
        if (requestCode == REQUEST_CODE_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The camera app returns a Bitmap under the "data" extra; if it is missing or of
            // another type, no callback fires.
            val imageBitmap = data?.extras?.get("data") as? Bitmap
            if (imageBitmap != null) {
                callbacks.onCameraResult(imageBitmap)
            }
        }
        if (requestCode == REQUEST_CODE_SCANNER && resultCode == Activity.RESULT_OK) {
            // A missing intent or extra gives an empty string rather than null, so callbacks
            // always receive a String.
            val scanResult = data?.extras?.getString("SCAN_RESULT") ?: ""
            callbacks.onScannerResult(scanResult)
        }
        if (requestCode == REQUEST_CODE_SALES && resultCode == Activity.RESULT_OK) {
            val response = data?.extras?.getString("response") ?: ""
            callbacks.onSalesResponse(response)
        }
        if (requestCode == REQUEST_CODE_EOD && resultCode == Activity.RESULT_OK) {
            val response = data?.extras?.getString("response") ?: ""
            callbacks.onEodResponse(response)
        }
        if (requestCode == REQUEST_CODE_REPORTS && resultCode == Activity.RESULT_OK) {
            val response = data?.extras?.getString("response") ?: ""
            // The raw response is delivered before parsing, so the callback fires even when the
            // parsing below fails.
            callbacks.onReportResponse(response)
            try {
                val jsonObject: JSONObject = JSONObject(response)
                val objectMapper = ObjectMapper()

                // "reports" must hold a JSON string, which Jackson parses into a map. For example,
                // {"reports":"{\"data\":{\"data\":[{...}]}}"} yields a list with one entry.
                val reports =
                    objectMapper.readValue(
                        jsonObject.getString("reports"),
                        HashMap::class.java
                    ) as HashMap<*, *>

                // This local data hides the Intent parameter; the list is nested under data twice,
                // and a wrong type throws ClassCastException, which the catch only prints.
                val data: HashMap<String, Any> = reports["data"] as HashMap<String, Any>
                reportList = data["data"] as ArrayList<HashMap<String, Any>>

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (requestCode == REQUEST_CODE_PRINT && resultCode == Activity.RESULT_OK) {
            val response = data?.extras?.getString("response") ?: ""
            callbacks.onPrintResponse(response)
        }
        if (requestCode == REQUEST_CODE_PRINT_REPORT && resultCode == Activity.RESULT_OK) {
            // Results from printReport and printEod reach the same callback as printTransaction.
            val response = data?.extras?.getString("response") ?: ""
            callbacks.onPrintResponse(response)
        }
    }

    private fun initPlugin() {
        // SDK setup runs before the scanner setup.
        initSdk()
        initScanner()
    }

    private fun initSdk() {
        try {
            SDKManager.init(
                mActivity.applicationContext,
                object : SDKManagerCallback {
                    // Success is only logged; no callback tells the host when the SDK is ready.
                    override fun onFinish() {
                        println("init->success")
                    }
                })
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    private fun initScanner() {
        try {
            val config = Bundle()
            // These settings apply to the SDK Scanner, which is separate from the ZXing scan that
            // scanner() launches.
            config.putBoolean("continue_scan", false)
            config.putBoolean("is_Back_Camera", true)
            config.putBoolean("play_beep", false)
            config.putBoolean("is_Torch_On", false)
            Scanner.getInstance().initScanner(mActivity.applicationContext, config)
            println("Scanner initialized")
        } catch (e: java.lang.Exception) {
            // Setup failures are printed only, so a scanner that failed to initialise gives no
            // sign to the host.
            e.printStackTrace()
        }
    }

}
