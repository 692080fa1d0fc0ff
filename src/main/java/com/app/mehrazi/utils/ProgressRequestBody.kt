package com.app.mehrazi.utils

import android.os.Handler
import android.os.Looper
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val callback: ProgressCallback
) : RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    interface ProgressCallback {
        fun onProgress(progress: Long)
    }


    override fun contentType(): MediaType {
        // Throws if mimeType cannot be parsed as a media type.
        return file.mimeType.toMediaTypeOrNull()!!
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        file.inputStream().use { fis ->
            val handler = Handler(Looper.getMainLooper())
            while (true) {

                val read = fis.read(buffer)
                if (read == -1) {
                    break
                }

                // Posted before this chunk is added, so each report shows the bytes sent before it
                // and the last one stays under 100. For example, 2048 of 4096 bytes gives 50. An
                // empty file never posts, so there is no division by zero.
                // The value is taken now, since the counter changes before the post runs.
                val progress = 100 * uploaded / fileLength
                handler.post {
                    callback.onProgress(progress)
                }
                uploaded += read
                sink.write(buffer, 0, read)
            }
        }
    }

}
