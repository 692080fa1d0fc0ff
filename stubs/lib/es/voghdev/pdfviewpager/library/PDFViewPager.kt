// Stands in for es.voghdev.pdfviewpager.library.PDFViewPager (the PdfViewPager library): a ViewPager of a
// PDF file's pages, each drawn by the served pdfbox-android (com.tom-roush).
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File

/** Throws when [path] is not a readable PDF. */
class PDFViewPager(context: Context, path: String) : ViewPager(context) {
    private var document: PDDocument?

    init {
        PDFBoxResourceLoader.init(context.applicationContext)
        document = PDDocument.load(File(path))
        adapter = PageAdapter(document!!.numberOfPages)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        document?.close()
        document = null
    }

    // Each page is a FrameLayout whose last child is the ImageView of the drawn page
    private inner class PageAdapter(private val pageCount: Int) : PagerAdapter() {
        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = document!!.getPage(position).mediaBox
            val scale = resources.displayMetrics.widthPixels / page.width
            val bitmap = PDFRenderer(document!!).renderImage(position, scale)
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
