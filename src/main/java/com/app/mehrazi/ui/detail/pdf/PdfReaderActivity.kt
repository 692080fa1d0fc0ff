/*
 * Decrypts an encrypted PDF into the cache directory on an IO coroutine, then shows it in a
 * mirrored, page-flipping viewer with a page-number box and a draggable fast-scroll thumb.
 * onCreate reads the path from the intent extra, starts the decryption job and, on success, hands
 * the file to loadPdf through lifecycleScope. The changeByUser flag is shared by the thumb's touch
 * listener and the page-change listener, so a drag is not undone by the thumb's own animation.
 * onDestroy cancels the job and deletes the decrypted copy.
 */
package com.app.mehrazi.ui.detail.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.app.mehrazi.R
import com.app.mehrazi.databinding.ActivityPdfReaderBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.hideKeyboard
import com.app.mehrazi.utils.JealousSky2
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.FILE_PATH
import es.voghdev.pdfviewpager.library.PDFViewPager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PdfReaderActivity : BaseActivity() {

    companion object {
        private const val TAG = "PdfReaderActivityTAG"

        /**
         * Starts the activity as well as building the intent, so the returned Intent has already
         * been used and starting it again would open a second reader.
         */
        fun sendIntent(context: Context, filePath: String): Intent {
            val intent = Intent(context, PdfReaderActivity::class.java)
            intent.putExtra(FILE_PATH, filePath)
            context.startActivity(intent)
            return intent
        }
    }

    private lateinit var binding: ActivityPdfReaderBinding
    private var job: Job? = null
    var outPutFile: File? = null
    private var filePath = ""
    /**
     * True while the fast-scroll thumb is being dragged; page changes caused by the drag then
     * leave the thumb where the finger put it.
     */
    private var changeByUser = false
    private val changeUserDisableHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so the flag is only changed on the main thread, like the
     * listeners that read it.
     */
    private val changeUserDisableRunnable = Runnable { changeByUser = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkArgument()
        job = CoroutineScope(Dispatchers.IO).launch {
            // The suffix is the text after the last dot in the source path, appended with no dot:
            // "/data/book.pdf" gives the fixed cache name followed by "pdf".
            outPutFile = File(
                cacheDir.absolutePath + "/134t5565476553453" + filePath.split(".").last()
            )
            try {
                // Decrypt the encrypted PDF into a temporary file in the cache directory
                val jealousSky = JealousSky2.getInstance()
                jealousSky.initialize(
                    "ENCRYPTION_KEY_PLACEHOLDER",
                    "ENCRYPTION_SALT_PLACEHOLDER"
                )
                // Bytes are decrypted as they are read from the source file, so the whole file is
                // never held in memory.
                val cIS = CipherInputStream(
                    FileInputStream(File(filePath)),
                    jealousSky.getCipher(Cipher.DECRYPT_MODE)
                )
                val copy = BufferedOutputStream(FileOutputStream(outPutFile))
                val buffer = ByteArray(1024)
                do {
                    val bufferLength = cIS.read(buffer)
                    if (bufferLength == -1)
                        break
                    // If onDestroy cancelled the job, this throws a CancellationException, which
                    // is an Exception, so the catch below deletes the partly written file.
                    ensureActive()
                    copy.write(buffer, 0, bufferLength)
                } while (true)
                // Closing flushes the buffered output before loadPdf opens the file.
                copy.flush();copy.close();cIS.close()
                // lifecycleScope runs on the main dispatcher, which loadPdf needs because it
                // builds and touches views.
                lifecycleScope.launch {
                    loadPdf(outPutFile!!)
                }
            } catch (e: Exception) {
                // Removes a partial or empty output so no half-decrypted file is left in the
                // cache.
                outPutFile?.delete()
                lifecycleScope.launch { toast(R.string.load_pdf_failed) }
            }
        }
    }

    private fun checkArgument() {
        filePath = intent.getStringExtra(FILE_PATH) ?: ""
    }

    fun loadPdf(file: File) {
        // The progress bar is hidden before the viewer is built, so it also goes away when
        // building fails.
        binding.progressBar.visibility = View.GONE
        try {
            val pdfViewPager = PDFViewPager(this, file.path)
            binding.linearContainer.removeAllViewsInLayout()
            binding.linearContainer.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // position is the page's offset from the current page. For -1..0, translationX =
            // -position * width cancels the normal slide: with width 1000 and position -0.5 it is
            // 500, so the outgoing page stays put while the page in 0..1, raised by 10 dp, slides
            // over it.
            pdfViewPager.setPageTransformer(false) { page, position ->
                page.setBackgroundColor(Color.WHITE)
                val pageView = page as FrameLayout
                // Each page's content is mirrored back, undoing the pager's own mirroring below,
                // so the text reads normally.
                pageView.children.last().rotationY = 180f
                if (position < -1) {
                    pageView.alpha = 0f
                } else if (position <= 0) {
                    pageView.alpha = 1f
                    pageView.translationX = -(pageView.width - ((1 - position) * pageView.width))
                    pageView.elevation = dp(0).toFloat()
                } else if (position <= 1) {
                    pageView.alpha = 1f
                    pageView.elevation = dp(10).toFloat()
                } else {
                    pageView.alpha = 0f
                }
            }
            pdfViewPager.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The thumb's y grows with the page index over the full parent height: index 4 of
                // 10 pages in an 800 px parent gives y 320.
                override fun onPageSelected(position: Int) {
                    binding.edtPageNumber.setText((position + 1).toString())
                    // While the thumb is dragged it already sits where the finger put it.
                    if (!changeByUser) binding.fastScroll.animate()
                        .y(position * binding.fastScrollParent.height / pdfViewPager.adapter!!.count.toFloat())
                        .setDuration(50)
                        .start()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // Mirrors the whole pager horizontally, so the first page sits on the right and swipes
            // move the other way.
            pdfViewPager.rotationY = 180f
            binding.edtPageNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    try {
                        // Input is 1-based and clamped to the last page. Text that is not a number
                        // throws and is caught below, and ViewPager treats a negative index as
                        // page 0.
                        val number = binding.edtPageNumber.text.toString().toInt() - 1
                        val pageIndex =
                            if (number >= pdfViewPager.adapter!!.count) pdfViewPager.adapter!!.count - 1 else number
                        // Selecting the current page fires no onPageSelected, so the box is reset
                        // here; typing 99 on the last of 20 pages shows 20.
                        if (pageIndex == pdfViewPager.currentItem)
                            binding.edtPageNumber.setText((pageIndex + 1).toString())
                        pdfViewPager.currentItem = pageIndex
                        this.hideKeyboard()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Gap between the thumb's top and the finger at touch-down, so the thumb keeps the
            // point where it was grabbed.
            var yDelta = 0
            binding.fastScrollParent.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        yDelta = (binding.fastScroll.y - event.rawY).toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newY = event.rawY + yDelta
                        // The thumb moves only within its track, from 0 to the parent height minus
                        // the thumb height.
                        if (newY >= 0 && newY <= (binding.fastScrollParent.height - binding.fastScroll.height)) {
                            binding.fastScroll.animate().y(event.rawY + yDelta).setDuration(0)
                                .start()
                            try {
                                changeByUser = true
                                // Page = thumb y * page count / track length, truncated. With 10
                                // pages and a 700 px track, y 350 gives page 5, and y 700 gives
                                // 10, which ViewPager clamps to the last page.
                                pdfViewPager.currentItem =
                                    ((binding.fastScroll.y * pdfViewPager.adapter!!.count) /
                                            (binding.fastScrollParent.height - binding.fastScroll.height)).toInt()
                                // Rescheduling on each move keeps changeByUser true until 500 ms
                                // after the last move.
                                changeUserDisableHandler.removeCallbacks(changeUserDisableRunnable)
                                changeUserDisableHandler.postDelayed(changeUserDisableRunnable, 500)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    else -> return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }
        } catch (e: Exception) {
            toast(R.string.load_pdf_failed)
        }
    }

    override fun listeners() {

    }

    /**
     * Cancelling makes the copy loop stop at its next ensureActive, and the decrypted cache file
     * is deleted.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        outPutFile?.delete()
    }
}
