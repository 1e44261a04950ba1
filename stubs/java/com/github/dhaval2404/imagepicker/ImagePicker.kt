// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, 1.x calls), which no reachable registry
// serves: only the members this app calls, written from its callers. start() opens the system image
// picker; in the caller's onActivityResult getFile()/getFilePath() copy the picked Uri into a file,
// re-encoded as JPEG until it fits the size given to compress() (in KB).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import java.io.File

object ImagePicker {
    private lateinit var context: Context
    private var maxSizeKb = 0
    private var lastData: Intent? = null
    private var lastFile: File? = null

    fun with(activity: Activity) = Builder(activity, null)

    fun with(fragment: Fragment) = Builder(fragment.requireActivity(), fragment)

    class Builder(private val activity: Activity, private val fragment: Fragment?) {
        private var sizeKb = 0

        fun compress(maxSize: Int) = apply { sizeKb = maxSize }

        fun start(requestCode: Int) {
            context = activity.applicationContext
            maxSizeKb = sizeKb
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }
    }

    fun getFilePath(data: Intent?): String? = getFile(data)?.path

    fun getFile(data: Intent?): File? {
        val uri = data?.data ?: return null
        if (data !== lastData) {
            val file = File.createTempFile("IMG_", ".jpg", context.cacheDir)
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            if (maxSizeKb > 0) compress(file, maxSizeKb * 1024L)
            lastData = data
            lastFile = file
        }
        return lastFile
    }

    private fun compress(file: File, limit: Long) {
        if (file.length() <= limit) return
        var bitmap = file.inputStream().buffered().use { BitmapFactory.decodeStream(it) } ?: return
        var quality = 100
        while (file.length() > limit && bitmap.width > 1) {
            quality -= 20
            if (quality < 20) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, maxOf(1, bitmap.height / 2), true)
                quality = 80
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        }
    }
}
