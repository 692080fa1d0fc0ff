/*
 * Robolectric tests follow a product file from the detail screen's view button through download
 * and encrypted storage into the PDF or EPUB reader. The download lands at folders.product(name),
 * and the reader is started with FILE_PATH (and ID for EPUB) and decrypts the file into a cache
 * copy that it deletes when destroyed. Robolectric only records started intents, so opened()
 * builds and runs the recorded activity itself. Opened books join the studying table, watched
 * through waitStudying. EPUB reader settings and highlights are stored, re-applied live, and read
 * again on the next open. The last test covers the failure paths: bad files, other formats, and
 * cut, cancelled or refused downloads.
 */
package com.app.mehrazi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.mehrazi.backend.BackendServer
import com.app.mehrazi.backend.Payment
import com.app.mehrazi.backend.Product
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.detail.epub.EpubReaderActivity
import com.app.mehrazi.ui.detail.pdf.PdfReaderActivity
import com.app.mehrazi.utils.AppFolders
import com.app.mehrazi.utils.Java_AES_Cipher
import com.app.mehrazi.utils.JealousSky2
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.getScreenWidth
import es.voghdev.pdfviewpager.library.PDFViewPager
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Jobs 8 to 10: download stored encrypted, the studying entry, the PDF and EPUB readers. */
class ReaderTest : AppTest() {
    /**
     * A getter, so every use asks AppFolders for the app's current instance.
     */
    private val folders get() = AppFolders.getInstance(app)

    /** DetailActivity of product [id], loaded, with storage access granted. */
    private fun detail(id: Long, title: String): DetailActivity {
        // Grants the media read permissions up front, so the view button proceeds without stopping
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES)
        // The wait on the title shows that the product has loaded from the backend.
        val detail = launch<DetailActivity>(Intent(app, DetailActivity::class.java).putExtra("PRODUCT_ID", id))
        waitUntil { detail.findViewById<TextView>(R.id.txtTitle).text.toString() == title }
        return detail
    }

    /** Clicks "view" on [detail] and starts the activity it starts. */
    private fun view(detail: Activity): ActivityController<Activity> {
        // For free or already bought products txtBuy is the view button that downloads if needed
        // and opens the reader.
        detail.findViewById<View>(R.id.txtBuy).performClick()
        return opened(detail)
    }

    private fun opened(from: Activity): ActivityController<Activity> {
        var intent: Intent? = null
        // Keeps the first recorded intent. The longer wait covers a download that has to finish
        // before the reader starts.
        waitUntil(30) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume with the recorded intent and
        // its extras.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Row [position] of the list [id] in [root], after a layout pass. */
    @Suppress("UNCHECKED_CAST")
    private fun <V : View> row(root: View, id: Int, position: Int): V {
        // Lays the tree out first, because a list binds no holder until it has been measured; the
        // !! below fails on an unbound position.
        layout(root)
        return root.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView as V
    }

    /** The text view of EPUB page [index] once it shows [text]. */
    private fun page(epub: Activity, index: Int, text: String): TextView {
        var page: TextView? = null
        waitUntil {
            layout(epub.window.decorView)
            val pages = epub.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
            page = pages.findViewHolderForAdapterPosition(index)?.itemView?.findViewById(R.id.txtContent)
            page?.text?.contains(text) == true
        }
        return page!!
    }

    private fun waitStudying(vararg ids: Long) {
        // A LiveData updates value only while observed, so an empty forever-observer keeps it live
        // for the wait.
        val live = DbHolder.getInstance(app).studyingDao().all().apply { observeForever {} }
        // The ids read back are sorted before the comparison, so callers must pass them in
        // ascending order.
        waitUntil { live.value?.map { it.id }?.sorted() == ids.toList() }
    }

    /**
     * Runs JealousSky2 with the given key and salt over the whole array in one doFinal call; with
     * a wrong pair it can throw, which the runCatching below allows for.
     */
    private fun crypt(mode: Int, bytes: ByteArray, key: String = "ENCRYPTION_KEY_PLACEHOLDER", salt: String = "ENCRYPTION_SALT_PLACEHOLDER"): ByteArray =
        JealousSky2.getInstance().run { initialize(key, salt); getCipher(mode).doFinal(bytes) }


    @Test
    fun freePdfIsStoredEncryptedStudiedAndReadOpeningTheStoredFileAgain() {
        val detail = detail(1, "Free PDF Book")
        val reader = view(detail)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Free PDF Book", dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        // The download dialog ends at 100% and is dismissed before the reader opens.
        assertEquals("100%", dialog.findViewById<TextView>(R.id.txtPercent).text.toString())
        assertFalse(dialog.isShowing)
        assertTrue(reader.get() is PdfReaderActivity)
        val path = folders.product("free.pdf")
        // The reader is handed the stored encrypted file, not the downloaded bytes.
        assertEquals(path, reader.get().intent.getStringExtra("FILE_PATH"))
        waitStudying(1)

        // the reader decrypts the stored file into the cache and shows its two pages; Go moves to a page
        val container = reader.get().findViewById<ViewGroup>(R.id.linearContainer)
        waitUntil { container.childCount == 1 && container.getChildAt(0) is PDFViewPager }
        val pager = container.getChildAt(0) as PDFViewPager
        layout(reader.get())
        // The served PDF has two pages, one adapter item each.
        assertEquals(2, pager.adapter!!.count)
        val field = reader.get().findViewById<EditText>(R.id.edtPageNumber)
        field.setText("2")
        // Page numbers are typed from 1: entering 2 and pressing Go moves to index 1, and the
        // field keeps 2.
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(1, pager.currentItem)
        assertEquals("2", field.text.toString())
        val served = server.blobs["files/free.pdf"]!!.second
        // The reader's decrypted copy in the cache must equal the served bytes exactly.
        val copy = File(reader.get().cacheDir, "134t5565476553453pdf")
        assertArrayEquals(served, copy.readBytes())
        reader.pause().stop().destroy()
        // Destroying the reader deletes the decrypted copy.
        assertFalse(copy.exists())

        // stored encrypted: only the download's key and salt give the served bytes back
        val stored = File(path).readBytes()
        assertFalse(stored.contentEquals(served))
        assertArrayEquals(served, crypt(Cipher.DECRYPT_MODE, stored))
        assertFalse(runCatching { crypt(Cipher.DECRYPT_MODE, stored, "YOUR_PASSWORD", "YOUR_SALT") }.getOrNull()?.contentEquals(served) == true)

        // a second view opens the stored file without downloading it again
        val requests = server.server.requestCount
        assertTrue(view(detail).get() is PdfReaderActivity)
        assertEquals(requests, server.server.requestCount)
        // Opening does not rewrite the stored file.
        assertArrayEquals(stored, File(path).readBytes())
    }

    @Test
    fun freeEpubOpensWithItsPagesContentsSearchAndHighlights() {
        val epub = view(detail(2, "Free EPUB Book")).get()
        assertTrue(epub is EpubReaderActivity)
        // The EPUB reader also gets the product id as ID, used for studying and for highlight
        // storage.
        assertEquals(2L, epub.intent.getLongExtra("ID", 0))
        assertEquals(folders.product("free.epub"), epub.intent.getStringExtra("FILE_PATH"))
        waitStudying(2)

        // one page per spine entry; the contents are first_page and the links of page 1
        val pager = epub.findViewById<ViewPager2>(R.id.viewPager)
        // The book has three spine entries, one page each.
        waitUntil { pager.adapter?.itemCount == 3 }
        epub.findViewById<View>(R.id.imgMenu).performClick()
        val root = epub.window.decorView
        assertEquals(listOf("First page", "Chapter 1", "Chapter 2"), (0..2).map { row<TextView>(root, R.id.recyclerMenu, it).text.toString() })
        row<View>(root, R.id.recyclerMenu, 2).performClick()
        assertEquals(2, pager.currentItem)
        // The chosen contents row turns white.
        assertEquals(app.getColor(R.color.white), row<TextView>(root, R.id.recyclerMenu, 2).currentTextColor)
        val page = page(epub, 2, "second chapter")
        assertTrue(page.text.startsWith("Chapter 2")) // the page's body, not its head's title

        // search counts the matches of the page, case-insensitive, and steps through them
        epub.findViewById<View>(R.id.imgSearch).performClick()
        val search = ShadowDialog.getLatestDialog()
        val count = search.findViewById<TextView>(R.id.txtCount)
        search.findViewById<EditText>(R.id.edtSearch).setText("CHAPTER")
        // CHAPTER matches twice on the page, counted without case; the count shows the current
        // match over the total.
        waitUntil { count.text.toString() == "1/2" }
        search.findViewById<View>(R.id.imgBottom).performClick()
        waitUntil { count.text.toString() == "2/2" }
        // At the last match the down button is disabled.
        assertFalse(search.findViewById<View>(R.id.imgBottom).isEnabled)
        search.findViewById<EditText>(R.id.edtSearch).setText("zebra")
        waitUntil { count.text.toString() == "0/0" }

        // a highlight from the selection menu is stored per book and page and drawn again
        Selection.setSelection(page.text as Spannable, 4, 10)
        page.customSelectionActionModeCallback.onActionItemClicked(null, RoboMenuItem(R.id.menuBlue))
        // Highlights are stored in the preferences file EPUB_HIGHLIGHT_<book>_<page> under list,
        // as a JSON array; in 4-6-2 the first two numbers are the start 4 and the length 10 - 4 =
        // 6.
        assertEquals("[\"4-6-2\"]", app.getSharedPreferences("EPUB_HIGHLIGHT_2_2", 0).getString("list", null))
        val text = page.text as Spanned
        assertTrue(text.getSpans(0, text.length, BackgroundColorSpan::class.java).any {
            text.getSpanStart(it) == 4 && text.getSpanEnd(it) == 10 && it.backgroundColor == app.getColor(R.color.blue_highlight)
        })
    }

    @Test
    @Config(qualifiers = "w100dp")
    fun anEpubPageFitsAWidePictureAndKeepsItsPlaceOverAHighlight() {
        // A large line height makes the page tall enough to scroll to 300.
        SettingHolder.getInstance(app).setInt("EPUB_LINE_HEIGHT", 400)
        val epub = view(detail(2, "Free EPUB Book")).get()
        val pager = epub.findViewById<ViewPager2>(R.id.viewPager)
        waitUntil { pager.adapter?.itemCount == 3 }
        pager.setCurrentItem(1, false)
        val page = page(epub, 1, "picture")
        // a picture wider than the page is scaled down to the page's width
        fun picture() = (page.text as Spanned).let { it.getSpans(0, it.length, ImageSpan::class.java).single().drawable.bounds }
        waitUntil { picture().height() > 0 }
        // The page text spans the screen width less 24dp.
        val width = getScreenWidth() - app.dp(24)
        assertEquals(width, picture().width())
        // The height keeps the picture's 128 to 96 ratio to its width, rounded.
        assertEquals(Math.round(128f * width / 96), picture().height())

        // a highlight leaves the page where the reader had scrolled to, though the text reset moved it
        val nested = (page.parent.parent as View).findViewById<NestedScrollView>(R.id.nested)
        layout(epub)
        nested.scrollTo(0, 300)
        Selection.setSelection(page.text as Spannable, 4, 10)
        page.customSelectionActionModeCallback.onActionItemClicked(null, RoboMenuItem(R.id.menuRed))
        // Stands in for the text reset jumping the page to the top.
        nested.scrollTo(0, 0)
        // The screen restores the saved offset on a delayed task, so the looper is advanced 600 ms
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(300, nested.scrollY)
    }

    @Test
    fun aFileOfAPurchasedPackOpensAndIsStudiedAsItsProduct() {
        login()
        // A payment by the buyer for product 4, marked paid, makes the pack bought.
        server.payments += Payment(1, server.user(BackendServer.BUYER_MOBILE).id, 4, 120000, null)
        server.markPaid(1)
        val detail = detail(4, "Course Pack")
        // Row 1 of the pack's files is its second file, pack_part2.epub.
        row<View>(detail.window.decorView, R.id.recyclerFiles, 1).performClick()
        val epub = opened(detail).get()
        assertTrue(epub is EpubReaderActivity)
        assertEquals(4L, epub.intent.getLongExtra("ID", 0))
        assertEquals(folders.product("pack_part2.epub"), epub.intent.getStringExtra("FILE_PATH"))
        // The opened file is studied under the pack's id 4, not as a file of its own.
        waitStudying(4)
    }

    @Test
    fun epubSettingsAreStoredAppliedAndRestoredOnTheNextOpen() {
        val detail = detail(2, "Free EPUB Book")
        val first = view(detail)
        var page = page(first.get(), 0, "sample book")
        first.get().findViewById<View>(R.id.imgSetting).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        for ((id, progress) in listOf(R.id.seekTextSize to 9, R.id.seekLineHeight to 5, R.id.seekBrightness to 51)) {
            val seek = sheet.findViewById<SeekBar>(id)
            seek.progress = progress
            // The sheet saves a value when tracking stops, so setting progress from code is
            // followed by that call.
            shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        }
        sheet.findViewById<View>(R.id.imgColor3).performClick()
        row<View>(sheet.window!!.decorView, R.id.recyclerFonts, 1).performClick()
        val setting = SettingHolder.getInstance(app)
        // Progress 9 stores text size 24 and 5 stores line height 15. The third colour stores
        // theme 2 and font row 1 stores font 1.
        assertEquals(listOf(24, 15, 2, 1), listOf("EPUB_TEXT_SIZE", "EPUB_LINE_HEIGHT", "EPUB_THEME", "EPUB_FONT").map { setting.getInt(it, -1) })
        // Brightness progress 51 stores 0.2.
        assertEquals(0.2f, setting.getFloat("EPUB_BRIGHTNESS", -1f), 0.001f)

        // applied live to the open page and window
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, app.resources.displayMetrics)
        val back = app.getColor(R.color.color_epub_back_3)
        waitUntil { page.textSize == size && (page.background as? ColorDrawable)?.color == back }
        assertEquals(15f, page.lineSpacingExtra)
        assertEquals(0.2f, first.get().window.attributes.screenBrightness, 0.001f)

        // the next open (of the stored file) starts with them
        first.pause().stop().destroy()
        val second = view(detail).get()
        assertEquals(0.2f, second.window.attributes.screenBrightness, 0.001f)
        page = page(second, 0, "sample book")
        assertEquals(size, page.textSize)
        assertEquals(15f, page.lineSpacingExtra)
        assertEquals(back, (page.background as ColorDrawable).color)
        second.findViewById<View>(R.id.imgSetting).performClick()
        val sheet2 = ShadowDialog.getLatestDialog()
        assertEquals(9, sheet2.findViewById<SeekBar>(R.id.seekTextSize).progress)
        // Only the chosen colour shows its check mark.
        assertEquals(View.VISIBLE, sheet2.findViewById<View>(R.id.imgCheck3).visibility)
        assertEquals(View.GONE, sheet2.findViewById<View>(R.id.imgCheck1).visibility)
        assertTrue(row<View>(sheet2.window!!.decorView, R.id.recyclerFonts, 1).isSelected)
    }

    @Test
    fun brokenFilesOtherFormatsAndFailedDownloadsAreReported() {
        // Undecryptable input makes decrypt return null rather than throw.
        assertNull(Java_AES_Cipher.decrypt("AES_KEY_PLACEHOLDER", "garbage"))

        // a stored file that is not a PDF, or does not decrypt: each reader says so
        File(folders.product("free.pdf")).writeBytes(crypt(Cipher.ENCRYPT_MODE, "not a book".toByteArray()))
        File(folders.product("free.epub")).writeText("not a book")
        val pdfDetail = detail(1, "Free PDF Book")
        val pdf = view(pdfDetail).get()
        toasted(R.string.load_pdf_failed)
        assertEquals(0, pdf.findViewById<ViewGroup>(R.id.linearContainer).childCount)
        val epub = view(detail(2, "Free EPUB Book")).get()
        toasted(R.string.load_epub_failed)
        // A failed load leaves the pager with no pages; the adapter may also be absent.
        assertEquals(0, epub.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0)
        epub.findViewById<View>(R.id.imgSearch).performClick() // no page to search

        // an error status is a failed download: nothing is stored, opened or studied
        server.products += Product(98, 1, 1, "Gone", "0", "<p>Gone</p>", "images/cover.png", "files/gone.pdf")
        val gone = detail(98, "Gone")
        gone.findViewById<View>(R.id.txtBuy).performClick()
        toasted(R.string.download_failed)
        assertFalse(File(folders.product("gone.pdf")).exists())
        assertNull(shadowOf(gone).nextStartedActivity)

        // a file of another format is stored but opens no reader and is not studied
        server.products += Product(99, 1, 1, "Notes", "0", "<p>Notes</p>", "images/cover.png", "update")
        val notes = detail(99, "Notes")
        notes.findViewById<View>(R.id.txtBuy).performClick()
        toasted(R.string.invalid_file_format)
        assertNull(shadowOf(notes).nextStartedActivity)
        assertTrue(File(folders.product("update")).exists())
        // Only the two books opened earlier, ids 1 and 2, are in the studying table.
        waitStudying(1, 2)

        // a download cut off midway leaves no file behind
        File(folders.product("free.pdf")).delete()
        // Keeps the normal dispatcher so the wrappers below still serve the same responses.
        val serve = server.server.dispatcher
        server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                serve.dispatch(request).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        }
        pdfDetail.findViewById<View>(R.id.txtBuy).performClick()
        toasted(R.string.download_failed)
        assertFalse(File(folders.product("free.pdf")).exists())
        assertNull(shadowOf(pdfDetail).nextStartedActivity)

        // a download cancelled from its dialog stops and leaves no file and no reader
        server.server.dispatcher = object : Dispatcher() {
            // Sends 64 bytes every 50 ms, so the download is still running, with its file already
            // created, when cancel is clicked.
            override fun dispatch(request: RecordedRequest) = serve.dispatch(request).throttleBody(64, 50, TimeUnit.MILLISECONDS)
        }
        pdfDetail.findViewById<View>(R.id.txtBuy).performClick()
        val pdfFile = File(folders.product("free.pdf"))
        waitUntil { pdfFile.exists() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtCancel).performClick()
        waitUntil { !pdfFile.exists() }
        assertNull(shadowOf(pdfDetail).nextStartedActivity)

        // a reader closed before its decryption got an IO thread never writes a copy to the cache
        val book = folders.product("book.epub")
        // A one-megabyte encrypted book whose decryption would write a cache copy if it ran.
        File(book).writeBytes(crypt(Cipher.ENCRYPT_MODE, ByteArray(1 shl 20)))
        val release = CountDownLatch(1)
        val started = AtomicInteger()
        // Blocks at least 64 jobs, the default limit of Dispatchers.IO, so the reader's decryption
        // cannot start before the reader is destroyed.
        val busy = (1..maxOf(64, Runtime.getRuntime().availableProcessors())).map {
            CoroutineScope(Dispatchers.IO).launch { started.incrementAndGet(); release.await() }
        }
        waitUntil { started.get() == busy.size }
        val closed = Robolectric.buildActivity(EpubReaderActivity::class.java,
            Intent(app, EpubReaderActivity::class.java).putExtra("FILE_PATH", book)).setup()
        closed.pause().stop().destroy()
        release.countDown()
        // After the jobs are released, the reader's queued decryption has time to run before the
        // check.
        Thread.sleep(500)
        // The copy name follows the PDF copy's pattern with an epub ending.
        assertFalse(File(app.cacheDir, "134t5565476553453epub").exists())
    }
}
