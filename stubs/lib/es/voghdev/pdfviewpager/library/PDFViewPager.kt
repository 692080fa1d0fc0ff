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
    init {
        PDFBoxResourceLoader.init(context.applicationContext)
    }

    private val document = PDDocument.load(File(path))
    private val renderer = PDFRenderer(document)

    init {
        adapter = PageAdapter(document.numberOfPages)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        document.close()
    }

    // Each page is a FrameLayout whose last child is the ImageView of the drawn page
    private inner class PageAdapter(private val pageCount: Int) : PagerAdapter() {
        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val scale = resources.displayMetrics.widthPixels / document.getPage(position).mediaBox.width
            val bitmap = renderer.renderImage(position, scale)
            val frame = FrameLayout(container.context)
            frame.addView(ImageView(container.context).apply { setImageBitmap(bitmap) }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(frame)
            return frame
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
