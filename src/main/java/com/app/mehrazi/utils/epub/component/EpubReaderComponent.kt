package com.app.mehrazi.utils.epub.component

import android.content.Context
import com.app.mehrazi.utils.epub.app.util.XmlUtil
import com.app.mehrazi.utils.epub.entity.BookEntity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import org.w3c.dom.Element

/**
 * Unzips the EPUB at path and reads its pages: META-INF/container.xml names the OPF file, whose
 * manifest and spine give the pages in reading order.
 */
class EpubReaderComponent(private val path: String) {

    /**
     * "file://" + the OPF file's folder + "/", which the pages' relative links resolve against.
     * Set by make.
     */
    var absolutePath = ""
        private set

    @Throws(IOException::class)
    fun make(context: Context): BookEntity {
        // The folder is named after the EPUB's file name, so two books with the same name use the
        // same folder.
        val folder = File(context.filesDir, "book/" + File(path).name)
        // Unzipped fresh each time, so no page of an earlier book is left behind.
        folder.deleteRecursively()
        unzip(folder)

        // Only the first rootfile is used. A container.xml without one is an IOException.
        val rootFile = root(File(folder, "META-INF/container.xml"))
            .getElementsByTagNameNS("*", "rootfile").item(0) as Element?
            ?: throw IOException("No rootfile in container.xml")
        // full-path is relative to the unzipped root, not to META-INF.
        val opf = File(folder, rootFile.getAttribute("full-path"))
        val opfFolder = opf.parentFile!!
        absolutePath = "file://" + opfFolder.absolutePath + "/"

        val opfRoot = root(opf)
        val hrefs = HashMap<String, String>()
        val items = opfRoot.getElementsByTagNameNS("*", "item")
        // Maps each manifest id to its href. When an id repeats, the last href wins.
        for (i in 0 until items.length) {
            val item = items.item(i) as Element
            hrefs[item.getAttribute("id")] = item.getAttribute("href")
        }
        val pages = ArrayList<String>()
        val refs = opfRoot.getElementsByTagNameNS("*", "itemref")
        for (i in 0 until refs.length) {
            // An idref with no manifest item is skipped, so there may be fewer pages than spine
            // entries.
            hrefs[(refs.item(i) as Element).getAttribute("idref")]?.let {
                pages.add(File(opfFolder, it).absolutePath)
            }
        }
        return BookEntity(pages)
    }

    private fun root(file: File): Element =
        XmlUtil.getRootElement(file.path) ?: throw IOException("Cannot read ${file.name}")

    private fun unzip(folder: File) {
        // The trailing separator stops a sibling such as book/x2 from passing the prefix check for
        // book/x.
        val base = folder.canonicalPath + File.separator
        ZipInputStream(FileInputStream(path)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(folder, entry.name)
                // An entry whose name leads out of the book folder is skipped.
                if (out.canonicalPath.startsWith(base)) {
                    if (entry.isDirectory) out.mkdirs()
                    else {
                        out.parentFile?.mkdirs()
                        // copyTo stops at the end of the current entry, and only the output file
                        // is closed, so the loop can move on to the next entry.
                        out.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }
}
