/*
 * Shows one EPUB page as styled text in a scrolling TextView, with reader settings, saved
 * highlights and in-page search. onViewCreated reads the arguments, sets up the selection menu and
 * the observers of the host activity's settings, and applies the stored settings. It then turns
 * the page into HTML on a background thread and calls reload on the main thread. Each reload
 * rebuilds the spannable from htmlContent, adds the page's saved highlights from SharedPreferences
 * and an optional yellow search match, and keeps or moves the scroll position. Search runs from
 * showSearchSheet through search, which finds match offsets off the main thread and hands them to
 * reload and onSearchComplete.
 */
package com.app.mehrazi.ui.detail.epub

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.mehrazi.R
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.databinding.FragmentEpubReaderBinding
import com.app.mehrazi.databinding.SheetEpubSearchBinding
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.getScreenWidth
import com.app.mehrazi.utils.inVisible
import com.app.mehrazi.utils.setTextColorRes
import com.app.mehrazi.utils.visible
import com.app.mehrazi.utils.epub.util.EpubUtil
import com.app.mehrazi.utils.ID
import com.app.mehrazi.utils.INDEX
import com.app.mehrazi.utils.PAGE_CONTENT
import com.app.mehrazi.utils.ABSOLUTE_PATH
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EpubReaderFragment : Fragment() {

    private lateinit var binding: FragmentEpubReaderBinding
    private var pageContent: String = ""
    /**
     * Prefix joined straight onto each image source with no separator added, so it must already
     * end in whatever the sources need.
     */
    private var absolutePath: String = ""
    private var listener: EpubListener? = null
    private val settingHolder by lazy { SettingHolder.getInstance(requireContext()) }
    /**
     * Indexed by the stored or observed font value, so that value must be 0..3 or the lookup
     * throws.
     */
    private val fonts = arrayOf(
        R.font.iransant_fa_num,
        R.font.b_roya_bold,
        R.font.far_nazanin,
        R.font.far_trafc_bold
    )
    private var searchSheet: BottomSheetDialog? = null
    private var searchSheetBinding: SheetEpubSearchBinding? = null
    /**
     * Empty until the background parse in setDefaultSetting finishes; reload renders whatever it
     * holds at that moment.
     */
    private var htmlContent = ""
    private var id: Long = 0
    private var pageIndex = 0
    private var job: Job? = null
    private var spannableText: Spannable? = null
    /**
     * Width that images are fitted to: the screen width minus 24 dp.
     */
    private var screenWidth = 0
    /**
     * index is the 1-based match number and word the lowercased search term; both live on the
     * fragment, so they survive closing and reopening the search sheet.
     */
    private var index = 1
    private var word = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEpubReaderBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkArguments()

        listeners()

        observeLiveData()

        setDefaultSetting()

        // This runs before the main-thread coroutine that first calls reload, so images are always
        // sized with this width and not with 0.
        screenWidth = getScreenWidth() - requireContext().dp(24)
    }

    private fun checkArguments() {
        // The !! throws if the fragment has no arguments; a missing key only gives the default 0.
        id = arguments?.getLong(ID, 0)!!
        pageIndex = arguments?.getInt(INDEX, 0)!!
        pageContent = arguments?.getString(PAGE_CONTENT) ?: ""
        absolutePath = arguments?.getString(ABSOLUTE_PATH) ?: ""
    }

    private fun listeners() {
        // listener is set only by newInstance, so a fragment built any other way sends no page
        // taps.
        binding.txtContent.setOnClickListener {
            listener?.onPageClicked()
        }

        var actionMode: ActionMode? = null
        // Replaces the selection toolbar with menu_epub_select. Each item stores the selection
        // with a color code 0..3, in getHighlightColor order, and then reloads from the selection
        // start.
        var callback: ActionMode.Callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                val inflater: MenuInflater = activity!!.menuInflater
                menu?.clear()
                inflater.inflate(R.menu.menu_epub_select, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                when (item!!.itemId) {
                    R.id.menuDelete -> {
                        // Delete adds an entry with color 0 and removes nothing; the range is
                        // painted with delete_highlight over the older spans.
                        saveHighlight(0)
                        reload(binding.txtContent.selectionStart)
                    }
                    R.id.menuRed -> {
                        saveHighlight(1)
                        reload(binding.txtContent.selectionStart)
                    }
                    R.id.menuBlue -> {
                        saveHighlight(2)
                        reload(binding.txtContent.selectionStart)
                    }
                    R.id.menuOrange -> {
                        saveHighlight(3)
                        reload(binding.txtContent.selectionStart)
                    }
                }
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                actionMode = null
            }
        }
        binding.txtContent.customSelectionActionModeCallback = callback
    }

    private fun observeLiveData() {
        (activity as? EpubReaderActivity)?.run {
            textSizeLiveData.observe(this@EpubReaderFragment) {
                binding.txtContent.textSize = it.toFloat()
            }
            lineHeightLiveData.observe(this@EpubReaderFragment) {
                binding.txtContent.setLineSpacing(it.toFloat(), 1f)
            }
            themeLiveData.observe(this@EpubReaderFragment) {
                // themes throws for values outside 0..3.
                val themes = themes(it)
                binding.txtContent.setBackgroundResource(themes[0])
                binding.txtContent.setTextColorRes(themes[1])
            }
            fontLiveData.observe(this@EpubReaderFragment) {
                binding.txtContent.typeface = ResourcesCompat.getFont(requireContext(), fonts[it])
            }
        }
    }

    private fun setDefaultSetting() {
        // Both default to 20. The text size is in sp. The line height is passed as extra spacing
        // in pixels with multiplier 1, so 20 adds 20 px between lines.
        val textSize = settingHolder.getInt(EPUB_TEXT_SIZE, 20)
        val lineHeight = settingHolder.getInt(EPUB_LINE_HEIGHT, 20)
        val theme = settingHolder.getInt(EPUB_THEME, 0)
        val font = settingHolder.getInt(EPUB_FONT, 0)
        binding.txtContent.textSize = textSize.toFloat()
        binding.txtContent.setLineSpacing(lineHeight.toFloat(), 1f)
        val themes = themes(theme)
        binding.txtContent.setBackgroundResource(themes[0])
        binding.txtContent.setTextColorRes(themes[1])
        binding.progressBar.setTextColorRes(themes[1])
        binding.txtContent.typeface = ResourcesCompat.getFont(requireContext(), fonts[font])

        binding.progressBar.visible()
        // The parse runs on the IO dispatcher. Its result is only read once lifecycleScope
        // switches back to the main thread to touch views.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            htmlContent = EpubUtil.getHtmlContent(pageContent)

            // Only a leading "UnKnown" from getHtmlContent is removed, and only once; the same
            // text later in the page stays.
            if (htmlContent.startsWith("UnKnown"))
                htmlContent = htmlContent.replaceFirst("UnKnown", "")

            lifecycleScope.launch {
                binding.progressBar.gone()
                reload(0)
            }
        }
    }

    /**
     * The theme is 0-based; adding 1 maps 0..3 onto cases 1..4. The result is [background color
     * resource, text color resource].
     */
    private fun themes(theme: Int) = when (theme + 1) {
        1 -> arrayOf(R.color.color_epub_back_1, R.color.gray700)
        2 -> arrayOf(R.color.color_epub_back_2, R.color.gray700)
        3 -> arrayOf(R.color.color_epub_back_3, R.color.gray400)
        4 -> arrayOf(R.color.color_epub_back_4, R.color.gray500)
        else -> throw Exception("Undefine theme index.")
    }

    /**
     * With no search range (both -1), scrollTo is ignored and the current scroll position is kept.
     * With a range, the view scrolls to the line that holds scrollTo.
     */
    internal fun reload(
        scrollTo: Int,
        searchStartHighLight: Int = -1,
        searchLengthHighLight: Int = -1
    ) {
        // Each call passes a new CustomImageGetter, so every reload starts fresh image loads for
        // all images on the page.
        spannableText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString.valueOf(
                Html.fromHtml(
                    htmlContent,
                    Html.FROM_HTML_MODE_COMPACT,
                    CustomImageGetter(),
                    null
                )
            )
        } else {
            SpannableString.valueOf(Html.fromHtml(htmlContent, CustomImageGetter(), null))
        }

        //add highlights
        val highlights = getHighlights()
        // Entries look like "start-length-color"; for example "120-15-2" paints characters
        // 120..134 with blue_highlight. Offsets refer to the rendered text, and setSpan throws if
        // a range runs past its end.
        for (highlight in highlights) {
            val parts = highlight.split("-")
            val start = parts[0].toInt()
            val length = parts[1].toInt()
            val color = parts[2].toInt()
            spannableText!!.setSpan(
                BackgroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        getHighlightColor(color)
                    )
                ),
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Set after the saved highlights, so the search match is added last.
        if (searchStartHighLight != -1)
            spannableText!!.setSpan(
                BackgroundColorSpan(Color.YELLOW),
                searchStartHighLight,
                searchStartHighLight + searchLengthHighLight,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        // Read before setText, because replacing the text can move the scroll view.
        val scroll = binding.nested.scrollY
        binding.txtContent.setText(spannableText, TextView.BufferType.SPANNABLE)

        if (searchStartHighLight == -1) {
            // Focus is turned off while the text settles, so the TextView cannot pull the scroll
            // toward a cursor. After 500 ms the old position is restored if the text reset moved
            // the scroll view.
            lifecycleScope.launch {
                binding.txtContent.isFocusable = false
                binding.txtContent.isFocusableInTouchMode = false
                delay(500)
                binding.nested.post {
                    if (scroll != binding.nested.scrollY) {
                        binding.nested.scrollTo(0, scroll)
                    }
                }
                binding.txtContent.isFocusable = true
                binding.txtContent.isFocusableInTouchMode = true
            }
        } else
            bringPointIntoView(binding.txtContent, binding.nested, scrollTo)
    }

    /**
     * getDrawable returns an empty placeholder at once. A coroutine then loads the image through
     * Glide, sizes it and fills the placeholder. It then sets the text again on the main thread so
     * the layout uses the new bounds. A failure is caught by runCatching and leaves the
     * placeholder empty.
     */
    inner class CustomImageGetter : Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable {
            val drawablePlaceHolder = BitmapDrawablePlaceHolder(resources, null)
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val futureTarget = Glide.with(requireContext())
                        .asBitmap()
                        .load("$absolutePath$source")
                        .submit()

                    // get() blocks this IO thread until Glide delivers the bitmap or throws.
                    val bitmap = futureTarget.get()
                    val drawable = BitmapDrawable(resources, bitmap)
                    // An image wider than screenWidth is scaled down to it; a narrower one keeps its
                    // size. A 200px image on a 1000px content width gets x = 400 and bounds
                    // 400..600, so it is centered unscaled.
                    val multi = minOf(1f, (screenWidth.toFloat()) / (drawable.intrinsicWidth))
                    val width = (multi * drawable.intrinsicWidth).roundToInt()
                    val height = (multi * drawable.intrinsicHeight).roundToInt()
                    val x =
                        ((screenWidth.toFloat() - width.toFloat()) / 2f).roundToInt()
                    // Horizontal bounds run from x to screenWidth - x, so the image is centered.
                    // Its drawn width can differ from width by one pixel through rounding.
                    drawable.setBounds(
                        x,
                        0,
                        screenWidth - x,
                        height
                    )
                    drawablePlaceHolder.setDrawable(drawable)
                    // The placeholder spans the full content width and the image height, so the
                    // line reserves that much room.
                    drawablePlaceHolder.setBounds(
                        0,
                        0,
                        screenWidth,
                        height
                    )
                    withContext(Dispatchers.Main) {
                        // Assigning the same text again forces a new layout, so the image spans
                        // pick up the placeholder's new height.
                        binding.txtContent.text = binding.txtContent.text
                    }
                }
            }
            return drawablePlaceHolder
        }
    }

    /**
     * Draws the wrapped drawable and nothing until setDrawable has been called.
     */
    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) :
        BitmapDrawable(res, bitmap) {
        private var drawable: Drawable? = null
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

    /**
     * Codes 0..3 match the selection menu items; any other value throws.
     */
    private fun getHighlightColor(color: Int) = arrayOf(
        R.color.delete_highlight,
        R.color.red_highlight,
        R.color.blue_highlight,
        R.color.orange_highlight
    )[color]

    /**
     * An open sheet is reused; otherwise a new dialog is built. Restoring the previous word fires
     * the watcher, so a search runs at once with the kept word and index.
     */
    fun showSearchSheet() {
        if (searchSheet != null && searchSheet?.isShowing == true)
            return
        searchSheet = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialog_WithKeyboard
        )
        searchSheetBinding = SheetEpubSearchBinding.inflate(layoutInflater, null, false)
        searchSheet?.setContentView(searchSheetBinding!!.root)
        searchSheet?.window?.setDimAmount(0.1f)
        searchSheet?.show()
        searchSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        searchSheetBinding!!.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A new word restarts at match 1; the same word, as when the sheet reopens, keeps the
            // current match.
            override fun afterTextChanged(s: Editable?) {
                val oldWord = word
                word = s.toString().lowercase()
                if (oldWord != word)
                    index = 1
                val data = Bundle()
                data.putString("word", word)
                data.putInt("index", index)
                search(data)
            }
        })
        searchSheetBinding!!.edtSearch.setText(word)
        searchSheetBinding!!.edtSearch.setSelection(word.length)
        searchSheetBinding?.imgBottom?.setOnClickListener {
            // Next and previous change index without limits here; onSearchComplete disables the
            // buttons at either end, which holds index within 1..size while there are matches.
            index++
            val data = Bundle()
            data.putString("word", word)
            data.putInt("index", index)
            search(data)
        }
        searchSheetBinding?.imgTop?.setOnClickListener {
            index--
            val data = Bundle()
            data.putString("word", word)
            data.putInt("index", index)
            search(data)
        }
    }

    /**
     * Searches the plain text as displayed, not the HTML. Lowercasing both sides makes the match
     * case-insensitive, since word is already lowercase.
     */
    private fun search(data: Bundle) {
        var lastWord = ""
        val indexes = arrayListOf<Int>()

        val word = data.getString("word") ?: ""
        val index = data.getInt("index", 1)
        val text = binding.txtContent.text.toString()
        if (word.isEmpty()) {
            reload(0)
            onSearchComplete(0, 0)
            return
        }
        searchSheetBinding?.progressBar?.visible()

        // Any running search job is cancelled before the next one starts.
        job?.apply {
            cancel()
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            if (word != lastWord) {
                indexes.clear()
                // The next search starts one character after the last hit, so overlaps count.
                // "abab" with "ab" gives 0 and 2; "aaa" with "aa" gives 0 and 1.
                var start =
                    text.lowercase().indexOf(word)

                if (start >= 0) {
                    indexes.add(start)
                    while (true) {
                        start = text.lowercase()
                            .indexOf(word, start + 1)
                        if (start >= 0)
                            indexes.add(start)
                        else
                            break
                    }
                }
                lastWord = word
            }

            // With no match, a reload clears the yellow mark and the counter shows 0/0.
            if (indexes.isEmpty()) {
                lifecycleScope.launch {
                    reload(0)
                    onSearchComplete(0, 0)
                }

                return@launch
            }

            // index is 1-based; an index outside the list falls back to offset 0.
            val select =
                indexes.getOrElse(index - 1) { 0 }

            lifecycleScope.launch {
                // For example, the 2nd of 5 matches shows "2/5" and then scrolls to that match's
                // line.
                onSearchComplete(index, indexes.size)
                reload(select, select, word.length)
            }
        }
    }

    /**
     * Next is enabled only while index < size, and previous only while index > 1; at 0/0 both are
     * disabled.
     */
    internal fun onSearchComplete(index: Int, size: Int) {
        searchSheetBinding?.progressBar?.inVisible()
        searchSheetBinding?.txtCount?.text = "${index}/${size}"
        searchSheetBinding?.imgBottom?.isEnabled = index < size
        searchSheetBinding?.imgTop?.isEnabled = index > 1
    }

    /**
     * Scrolls so the line holding offset sits at the top. Focus is off during the scroll so the
     * TextView does not pull the view toward a cursor.
     */
    private fun bringPointIntoView(textView: TextView, scView: NestedScrollView, offset: Int) {
        binding.txtContent.isFocusable = false
        binding.txtContent.isFocusableInTouchMode = false

        val l: Layout = textView.layout
        val line = l.getLineForOffset(offset)
        scView.scrollTo(0, l.getLineTop(line))

        binding.txtContent.isFocusable = true
        binding.txtContent.isFocusableInTouchMode = true
    }

    private fun saveHighlight(color: Int) {
        val start = binding.txtContent.selectionStart
        val end = binding.txtContent.selectionEnd
        // The length is end minus start; the stored start is the selection start.
        val length = end - binding.txtContent.selectionStart

        //load saved highlights
        val highlights = getHighlights()

        //save highlights
        val list = highlights as ArrayList
        list.add("${start}-${length}-${color}")
        val stringList = Gson().toJson(list)

        // Each page has its own preferences file named from the book id and page index, holding a
        // JSON string array under "list". apply() updates memory at once, so the reload right
        // after sees the new entry.
        requireContext().getSharedPreferences(
            "EPUB_HIGHLIGHT_${id}_${pageIndex}",
            AppCompatActivity.MODE_PRIVATE
        )
            .edit()
            .putString("list", stringList)
            .apply()
    }

    private fun getHighlights(): List<String> {
        val highlightsString = requireContext().getSharedPreferences(
            "EPUB_HIGHLIGHT_${id}_${pageIndex}",
            AppCompatActivity.MODE_PRIVATE
        )
            .getString("list", "[]")
        // A missing key reads as "[]" and gives an empty list.
        return Gson().fromJson(
            highlightsString,
            object : TypeToken<List<String>>() {}.type
        )
    }

    companion object {
        const val EPUB_TEXT_SIZE = "EPUB_TEXT_SIZE"
        const val EPUB_LINE_HEIGHT = "EPUB_LINE_HEIGHT"
        const val EPUB_THEME = "EPUB_THEME"
        const val EPUB_FONT = "EPUB_FONT"
        const val EPUB_BRIGHTNESS = "EPUB_BRIGHTNESS"

        /**
         * The listener is kept in a field and not in the arguments, so a fragment that the system
         * recreates has a null listener.
         */
        @JvmStatic
        fun newInstance(
            id: Long,
            index: Int,
            pageContent: String,
            absolutePath: String,
            listener: EpubListener
        ) = EpubReaderFragment().apply {
            arguments = Bundle().apply {
                putLong(ID, id)
                putInt(INDEX, index)
                putString(PAGE_CONTENT, pageContent)
                putString(ABSOLUTE_PATH, absolutePath)
            }
            this.listener = listener
        }
    }
}
