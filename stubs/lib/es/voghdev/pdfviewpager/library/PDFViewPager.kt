// Stands in for es.voghdev.pdfviewpager.library.PDFViewPager (the PdfViewPager library): a ViewPager of a
// PDF file's pages, each drawn by the platform's PdfRenderer.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.File

class PDFViewPager(context: Context, path: String) : ViewPager(context) {
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null

    init {
        try {
            descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor!!)
        } catch (e: Exception) {
            // Not a readable PDF: the pager has no pages
            release()
        } catch (e: LinkageError) {
            // No working renderer on this host (Robolectric): the pager has no pages
            release()
        }
        adapter = PageAdapter(renderer?.pageCount ?: 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    private fun release() {
        renderer?.close()
        descriptor?.close()
        renderer = null
        descriptor = null
    }

    // Each page is a FrameLayout whose last child is the ImageView of the drawn page
    private inner class PageAdapter(private val pageCount: Int) : PagerAdapter() {
        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = renderer!!.openPage(position)
            val width = resources.displayMetrics.widthPixels
            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            val frame = FrameLayout(container.context)
            frame.addView(ImageView(container.context).apply { setImageBitmap(bitmap) }, -1, -1)
            container.addView(frame)
            return frame
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
