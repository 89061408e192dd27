/*
 * Writes a bitmap as a PNG into the shared Pictures/ELEVEN folder on an IO coroutine and posts
 * true or false to resultLiveData for the screen to observe. From Android Q on, it inserts a
 * MediaStore row and streams the image into that row's Uri. Each step that returns null or fails
 * logs and posts false before stopping. Earlier versions create the folder if needed and write
 * timestamp.png directly with a FileOutputStream.
 */
package com.garberel.eleven.savescreenshot

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class SaveScreenshotViewModel : ViewModel() {
    /**
     * Updated only with postValue, because every write happens off the main thread.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    fun saveImageToGallery(context: Context, image: Bitmap, timestamp: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    // The display name is the timestamp alone, with no extension; the MIME type is
                    // set separately.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, timestamp)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/ELEVEN")
                }

                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                if (uri == null) {
                    Log.d("error", "Failed to create new  MediaStore record.")
                    resultLiveData.postValue(false)
                    return@launch
                }

                val stream = resolver.openOutputStream(uri)
                if (stream == null) {
                    Log.d("error", "Failed to get output stream.")
                    resultLiveData.postValue(false)
                    return@launch
                }

                // use closes the stream whether or not compress succeeds. A false return from
                // compress counts as a failed save.
                if (!stream.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }) {
                    Log.d("error", "Failed to save bitmap.")
                    resultLiveData.postValue(false)
                    return@launch
                }

                resultLiveData.postValue(true)
            } else {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath + "/ELEVEN"
                val dir = File(path)
                // If the folder cannot be created, opening the FileOutputStream below throws and
                // the catch posts false.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(path, "${timestamp}.png")
                var fOut: FileOutputStream? = null

                // Here only an exception from opening, compressing, flushing or closing posts false.
                try {
                    fOut = FileOutputStream(file)
                    image.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                    resultLiveData.postValue(true)
                } catch (e: Exception) {
                    resultLiveData.postValue(false)
                } finally {
                    // Closes the stream when an exception skipped the close in the try block.
                    // After a successful write this second close has no effect.
                    fOut?.close()
                }
            }
        }
    }
}
