/*
 * Draws a QR code into a bitmap and saves bitmaps to the device's image store, reporting failure
 * as null or false rather than throwing.
 */
package share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The study group's invite QR code (zxing): drawn as a bitmap and saved to the gallery. */
object AppQrUtils {
    fun generate(text: String, size: Int = 512): Bitmap? = try {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            // Sets each pixel from the matrix, black where a module is set and white elsewhere; a
            // size of 512 means 262,144 setPixel calls.
            for (x in 0 until size) for (y in 0 until size) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    } catch (e: Exception) {
        // An encoding error or an invalid size gives null instead of an exception.
        null
    }

    fun saveToGallery(context: Context, bitmap: Bitmap, name: String): Boolean = try {
        // insertImage returns the new image's URI string, or null when it could not be stored,
        // which gives false.
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null) != null
    } catch (e: Exception) {
        false
    }
}
