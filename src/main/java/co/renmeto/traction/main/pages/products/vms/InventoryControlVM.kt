/*
 * Saves a label bitmap as a file and reports the outcome through actionState, posting
 * ProductCreated on success and a FailedOperation with a fixed message on any exception. The image
 * path scales the bitmap so its longer side is 1080 pixels, writes it as a JPEG and asks the media
 * scanner to index the file. The PDF path draws the bitmap unscaled onto a single page of the same
 * size. Both paths get their target file from createFileInFolder with the matching FileTypeEnum.
 * Nothing in this class writes productsData or adds to the composite disposable.
 */
package co.renmeto.traction.main.pages.products.vms

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.exts.createFileInFolder
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.inventory.enums.FileTypeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import java.io.FileOutputStream

import kotlin.math.abs

open class InventoryControlVM(application: Application) : AndroidViewModel(application) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val productsData = MediatorLiveData<List<UIField>>()
    val actionState = SingleLiveDataEvent<DataStates>()
    private val mApplication = application

    fun saveLabelAsImage(bmpp: Bitmap) {
        val bmp: Bitmap
        // Scale the longer side to 1080 and keep the aspect ratio
        if (bmpp.width > bmpp.height) {
            // For example, 2000×1000 becomes 1080×540, and a square goes to the else branch as
            // 1080×1080; coerceAtLeast(1) keeps a very thin image such as 3000×1 from getting a
            // zero side, which createScaledBitmap rejects.
            bmp = Bitmap.createScaledBitmap(
                bmpp, 1080,
                abs((bmpp.height.toFloat() / bmpp.width * 1080).toInt()).coerceAtLeast(1), true
            )
        } else {
            bmp = Bitmap.createScaledBitmap(
                bmpp,
                abs((bmpp.width.toFloat() / bmpp.height * 1080).toInt()).coerceAtLeast(1), 1080, true
            )
        }
        try {
            val file =
                createFileInFolder(mApplication, FileTypeEnum.IMG)
            val outStream = FileOutputStream(file)
            // A quality of 100 is the highest JPEG quality, at the cost of file size.
            bmp.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                outStream
            )
            outStream.flush()
            outStream.close()

            // The scan broadcast makes the new file visible to gallery and media apps.
            mApplication.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )

            // ProductCreated is reused here as the success state for a saved label.
            actionState.postValue(ProductCreated)
        } catch (e: Exception) {
            e.printStackTrace()
            actionState.postValue(FailedOperation("An error occurred, could not save label"))
        }
    }

    fun saveLabelAsPDF(bmp: Bitmap) {
        // create a new document
        val document = PdfDocument()

        // create a page description
        val pageInfo: PdfDocument.PageInfo =
            PdfDocument.PageInfo.Builder(bmp.width, bmp.height, 1).create()

        // start a page
        val page = document.startPage(pageInfo)

        // draw the label bitmap on the page
        val canvas: Canvas = page.canvas
        // The page was created with the bitmap's pixel size as its size in points, so drawing at
        // the origin fills the page exactly.
        canvas.drawBitmap(bmp, 0f, 0f, null)

        // finish the page
        document.finishPage(page)

        try {
            val file = createFileInFolder(
                mApplication,
                FileTypeEnum.PDF
            )
            // use closes the stream even if writeTo throws; the document itself is closed
            // separately on both the success and the failure path.
            FileOutputStream(file).use { document.writeTo(it) }
            document.close()
            actionState.postValue(ProductCreated)
        } catch (e: Exception) {
            document.close()
            e.printStackTrace()
            actionState.postValue(FailedOperation("An error occurred, could not save label"))
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
