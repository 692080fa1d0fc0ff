/*
 * Opens an encrypted EPUB book and shows it as a swipeable pager with one fragment per page, a
 * table-of-contents drawer and a reading-settings sheet. onCreate reads the id and path from the
 * intent, decrypts the file into a cache file on the IO dispatcher, and on success passes that
 * file's path to load on the main thread. load builds the drawer entries and the page fragments.
 * Setting changes are published through four public LiveData fields and saved in SettingHolder
 * under keys defined on EpubReaderFragment. The decrypted cache file is deleted in onDestroy.
 */
package com.app.mehrazi.ui.detail.epub

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.mehrazi.R
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.databinding.ActivityEpubReaderBinding
import com.app.mehrazi.databinding.SheetEpubSettingBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.ViewPager2Adapter
import com.app.mehrazi.utils.JealousSky2
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import com.app.mehrazi.utils.epub.app.util.XmlUtil
import com.app.mehrazi.utils.epub.component.EpubReaderComponent
import com.app.mehrazi.utils.ID
import com.app.mehrazi.utils.FILE_PATH
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.BufferedOutputStream
import java.io.File
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.w3c.dom.NodeList

class EpubReaderActivity : BaseActivity() {
    companion object {
        private const val TAG = "EpubReaderActivityTAG"
        /**
         * Starts the activity itself before returning the intent, so the returned intent has
         * already been used to launch the screen.
         */
        fun sendIntent(context: Context, id: Long, filePath: String): Intent {
            val intent = Intent(context, EpubReaderActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(FILE_PATH, filePath)
            context.startActivity(intent)
            return intent
        }
    }

    private lateinit var binding: ActivityEpubReaderBinding
    /**
     * getLongExtra falls back to 0 when the extra is absent, and this value is passed to every
     * page fragment.
     */
    private var id: Long = 0
    /**
     * Assigned inside the decryption coroutine before any bytes are read. The failure branch and
     * onDestroy delete it, and the success branch hands its path to load.
     */
    private var outPutFile: File? = null
    private var settingSheet: BottomSheetDialog? = null
    private var filePath: String = ""
    private val settingHolder: SettingHolder by lazy { SettingHolder.getInstance(this) }

    /**
     * Emits seek progress plus 15, so progress 0 means size 15.
     */
    val textSizeLiveData = MutableLiveData<Int>()
    /**
     * Emits seek progress plus 10.
     */
    val lineHeightLiveData = MutableLiveData<Int>()
    /**
     * Emits the tapped theme index, from 0 to 3.
     */
    val themeLiveData = MutableLiveData<Int>()
    /**
     * Emits the tapped row position in the font_names array.
     */
    val fontLiveData = MutableLiveData<Int>()

    /**
     * Filled by load in the same order the fragments are added to the pager adapter, so an index
     * here equals a pager position.
     */
    private val fragments = ArrayList<EpubReaderFragment>()
    private val menuAdapter by lazy { EpubMenuAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpubReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkArguments()
        // Decrypt the book into a cache file, then load it on the main thread. The work belongs
        // to this screen and stops when it is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is a fixed prefix followed by the text after the last dot of the source
            // path, for example epub for book.epub.
            outPutFile = File(cacheDir.absolutePath + "/134t5565476553453" + filePath.split(".").last())
            // runCatching also catches the CancellationException that ensureActive throws, so a
            // cancelled decryption takes the failure branch and deletes the partial file.
            val result = runCatching {
                val jealousSky = JealousSky2.getInstance()
                // The cipher helper must be initialized before getCipher is called.
                jealousSky.initialize("ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER")
                val inputStream = File(filePath).inputStream()
                // The stream decrypts as it is read, so the plaintext is produced chunk by chunk
                // and never held whole in memory.
                val cipherInputStream = CipherInputStream(inputStream, jealousSky.getCipher(Cipher.DECRYPT_MODE))
                val out = BufferedOutputStream(outPutFile!!.outputStream())
                val buf = ByteArray(1024)
                var numRead: Int
                // read can return fewer than 1024 bytes, so only numRead bytes of the buffer are
                // written each pass.
                while (cipherInputStream.read(buf).also { numRead = it } != -1) {
                    // Checked between chunks, so leaving the screen stops copying a large book
                    // partway through.
                    ensureActive()
                    out.write(buf, 0, numRead)
                }
                // Flushing and closing happen before the success branch runs, so load reads a
                // complete file.
                out.flush()
                out.close()
                cipherInputStream.close()
            }
            if (result.isFailure) {
                outPutFile?.delete()
                // The toast is launched on lifecycleScope, whose default dispatcher is the main
                // thread, because this coroutine runs on IO.
                lifecycleScope.launch {
                    toast(R.string.load_epub_failed)
                }
            }
            if (result.isSuccess) {
                // load touches views and the fragment manager, so it runs on the main thread.
                lifecycleScope.launch {
                    load(outPutFile!!.path)
                }
            }
        }

        // A saved brightness is written into the window's layout parameters. Without a saved
        // value, the current one is kept.
        window.attributes.screenBrightness = SettingHolder.getInstance(this)
            .getFloat(EpubReaderFragment.EPUB_BRIGHTNESS, window.attributes.screenBrightness)

        // The drawer list is attached now, before the book finishes decrypting. load only adds
        // rows to this same adapter.
        initMenuRecycler()
    }

    private fun checkArguments() {
        id = intent.getLongExtra(ID, 0)
        filePath = intent.getStringExtra(FILE_PATH) ?: ""
    }

    override fun listeners() {
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.imgSetting.setOnClickListener {
            binding.linearToolbar.gone()
            showSettingSheet()
        }
        binding.imgSearch.setOnClickListener {
            binding.linearToolbar.gone()
            // This indexes fragments by the pager position, so it relies on load having added one
            // fragment per page in pager order. Before the book is loaded there is no page to search.
            fragments.getOrNull(binding.viewPager.currentItem)?.showSearchSheet()
        }

        binding.imgMenu.setOnClickListener {
            binding.linearToolbar.gone()
            binding.drawer.openDrawer(Gravity.LEFT)
        }

        // Pages at positions from -1 to 0 get a translation of position times width, for example
        // -0.5 gives minus half a page width. Pages from 0 to 1 stay in place at elevation 10,
        // above the one leaving. Alpha is 1 in every case.
        binding.viewPager.setPageTransformer { page, position ->
            page.setBackgroundColor(Color.WHITE)
            when {
                position < -1 -> page.alpha = 1f
                position <= 0 -> {
                    page.alpha = 1f
                    page.translationX = page.width - (1 - position) * page.width
                    page.elevation = dp(0).toFloat()
                }
                position <= 1 -> {
                    page.translationX = 0f
                    page.alpha = 1f
                    page.elevation = dp(10).toFloat()
                }
                else -> page.alpha = 1f
            }
        }
    }

    /**
     * Any exception while building pages, including an empty page list at index 0, ends in the
     * failure toast and leaves the pager with the fragments added so far.
     */
    fun load(file: String) {
        try {
            val component = EpubReaderComponent(file)
            val pages = component.make(this)
            val menus = ArrayList<String>()
            val path = pages.pagePathList[0]
            val doc = XmlUtil.getRootElement(path)
            // Every anchor in the first page's document becomes a drawer entry after the
            // first-page label. Anchors whose text is blank after trimming are skipped, and kept
            // text is stored untrimmed.
            val navPoints: NodeList = doc.getElementsByTagName("a")
            menus.add(getString(R.string.first_page))
            for (i in 0 until navPoints.length) {
                val text = navPoints.item(i).textContent
                if (text.trim().isNotEmpty()) menus.add(text)
            }
            menuAdapter.addData(menus)
            // A new adapter is created on each call and replaces any previous one on the pager.
            val adapter = ViewPager2Adapter(supportFragmentManager, lifecycle)
            binding.viewPager.adapter = adapter
            for ((i, item) in pages.pagePathList.withIndex()) {
                val fragment = EpubReaderFragment.newInstance(
                    id, i, item, component.absolutePath,
                    object : EpubListener {
                        // A tap on a page toggles the toolbar's visibility.
                        override fun onPageClicked() {
                            if (binding.linearToolbar.isVisible) {
                                binding.linearToolbar.gone()
                            } else {
                                binding.linearToolbar.visible()
                            }
                        }
                    }
                )
                adapter.addFragment(fragment)
                fragments.add(fragment)
            }
        } catch (e: Exception) {
            toast(R.string.load_epub_failed)
        }

        // Registered outside the try block, so it is added even when loading fails. It keeps the
        // highlighted drawer row equal to the current page index.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                menuAdapter.select(position)
            }
        })
    }

    private fun initMenuRecycler() {
        val manager = LinearLayoutManager(this)
        binding.recyclerMenu.layoutManager = manager
        binding.recyclerMenu.adapter = menuAdapter
        menuAdapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                // Only String items react. The drawer row position is used directly as the page
                // index, so row 0 opens page 0 and row 3 opens page 3.
                if (obj is String) {
                    binding.drawer.closeDrawer(Gravity.LEFT)
                    binding.viewPager.setCurrentItem(position, false)
                    menuAdapter.select(position)
                }
            }
        }
    }

    private fun showSettingSheet() {
        // Prevents stacking a second sheet. Otherwise a fresh dialog and binding are built on each
        // open.
        if (settingSheet?.isShowing == true) return
        settingSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = SheetEpubSettingBinding.inflate(layoutInflater, null, false)
        settingSheet?.setContentView(binding.root)
        settingSheet?.window?.setDimAmount(0.1f)
        settingSheet?.show()
        settingSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // This is the window's own attributes object. The brightness listener changes it and
        // assigns it back to the window.
        val lp: WindowManager.LayoutParams = window.attributes
        // The defaults when nothing is saved are text size 20 and line height 20.
        val textSize = settingHolder.getInt(EpubReaderFragment.EPUB_TEXT_SIZE, 20)
        val lineHeight = settingHolder.getInt(EpubReaderFragment.EPUB_LINE_HEIGHT, 20)
        val brightness = settingHolder.getFloat(EpubReaderFragment.EPUB_BRIGHTNESS, lp.screenBrightness)
        val theme = settingHolder.getInt(EpubReaderFragment.EPUB_THEME, 0)
        val font = settingHolder.getInt(EpubReaderFragment.EPUB_FONT, 0)

        // The progress is the saved size minus 15, so the default size 20 sets progress 5.
        binding.seekTextSize.progress = textSize - 15
        binding.seekTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var time = 0L
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Live updates are throttled to one every 300 ms. The exact final value is
                // published and saved when tracking stops.
                if (System.currentTimeMillis() - time > 300) {
                    textSizeLiveData.postValue(progress + 15)
                    time = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                textSizeLiveData.postValue(seekBar.progress + 15)
                settingHolder.setInt(EpubReaderFragment.EPUB_TEXT_SIZE, seekBar.progress + 15)
            }
        })

        // The progress is the saved height minus 10, so the default 20 sets progress 10.
        binding.seekLineHeight.progress = lineHeight - 10
        binding.seekLineHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var time = 0L
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This uses the same 300 ms throttle as text size. Only the stop handler persists
                // the value, and it publishes the final one.
                if (System.currentTimeMillis() - time > 300) {
                    lineHeightLiveData.postValue(progress + 10)
                    time = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                lineHeightLiveData.postValue(seekBar.progress + 10)
                settingHolder.setInt(EpubReaderFragment.EPUB_LINE_HEIGHT, seekBar.progress + 10)
            }
        })

        // Brightness from 0 to 1 maps onto 0 to 255, so 0.5 gives progress 127. A negative window
        // value, meaning no override, is clamped by the SeekBar to its minimum.
        binding.seekBrightness.progress = (255 * brightness).toInt()
        binding.seekBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Reassigning window.attributes applies the brightness immediately. It is saved
                // only when tracking stops.
                lp.screenBrightness = progress / 255f
                window.attributes = lp
            }

            override fun onStartTrackingTouch(p0: SeekBar?) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                settingHolder.setFloat(EpubReaderFragment.EPUB_BRIGHTNESS, lp.screenBrightness)
            }
        })

        val colors: Array<ImageView> =
            arrayOf(binding.imgColor1, binding.imgColor2, binding.imgColor3, binding.imgColor4)
        val checks: Array<ImageView> =
            arrayOf(binding.imgCheck1, binding.imgCheck2, binding.imgCheck3, binding.imgCheck4)
        Glide.with(this).load(R.drawable.shape_epub_back_1).circleCrop()
            .into(binding.imgColor1)
        Glide.with(this).load(R.drawable.shape_epub_back_2).circleCrop()
            .into(binding.imgColor2)
        Glide.with(this).load(R.drawable.shape_epub_back_3).circleCrop()
            .into(binding.imgColor3)
        Glide.with(this).load(R.drawable.shape_epub_back_4).circleCrop()
            .into(binding.imgColor4)
        // The colors and checks arrays share indices 0 to 3 with the saved theme. A saved theme
        // outside that range leaves every check hidden.
        for (i in 0..3) {
            colors[i].let { color ->
                if (i == theme) checks[i].visible() else checks[i].gone()
                color.setOnClickListener {
                    // A tap publishes and saves the theme at once, then shows only this swatch's
                    // check.
                    themeLiveData.postValue(i)
                    settingHolder.setInt(EpubReaderFragment.EPUB_THEME, i)
                    checks.forEachIndexed { index, view ->
                        if (index == i) view.visible()
                        else view.gone()
                    }
                }
            }
        }

        val fontManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerFonts.layoutManager = fontManager
        val fontAdapter = FontAdapter()
        // The saved font index is set before the data arrives, so the first bind already marks it.
        fontAdapter.selectedIndex = font
        binding.recyclerFonts.adapter = fontAdapter
        fontAdapter.addData(resources.getStringArray(R.array.font_names).toList())
        fontAdapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                // The row position is both the published value and the saved font index.
                fontLiveData.postValue(position)
                fontAdapter.select(position)
                settingHolder.setInt(EpubReaderFragment.EPUB_FONT, position)
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
            binding.drawer.closeDrawer(Gravity.LEFT)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the decrypted copy. By this point lifecycleScope is cancelled, so a
        // still-running decryption stops at its next ensureActive check.
        outPutFile?.delete()
    }
}
