/*
 * Exercises the start flow and the main screens: the splash's update dialog, retry and session
 * refresh, the home list with its slider, a category's paged products, search with paging reset,
 * and the studying, about and profile tabs. Tests change the shared mock server's settings, slides
 * or one-shot error flag before launching. They then wait on views, toasts, started intents and
 * the fields the server recorded per endpoint. The tab helper clicks a bottom item, lays out and
 * returns the view of the single fragment of the asked type. clickRow and started read what a tap
 * did.
 */
package com.app.mehrazi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.mehrazi.backend.BackendServer.Companion.BUYER_MOBILE
import com.app.mehrazi.backend.Slide
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.ui.auth.login.LoginActivity
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.favorites.FavoritesActivity
import com.app.mehrazi.ui.main.MainActivity
import com.app.mehrazi.ui.main.about.AboutFragment
import com.app.mehrazi.ui.main.home.HomeFragment
import com.app.mehrazi.ui.main.home.slide.SlideFragment
import com.app.mehrazi.ui.main.profile.ProfileFragment
import com.app.mehrazi.ui.main.search.SearchFragment
import com.app.mehrazi.ui.main.studying.StudyingFragment
import com.app.mehrazi.ui.my_panel.MyPanelActivity
import com.app.mehrazi.ui.products.ProductsActivity
import com.app.mehrazi.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1-4 and 12-14: the start, the home list, a category's products and MainActivity's tabs. */
class MainScreensTest : AppTest() {

    /** Lays out [activity]'s window, which makes RecyclerView and ViewPager2 rows. */
    /** Clicks the bottom item [item] of [main] and returns the view of the tab it shows. */
    private inline fun <reified F : Fragment> tab(main: MainActivity, item: Int): View {
        // Lays out after the click so the tab fragment has a view; single() fails if there are
        // zero or several fragments of that type.
        main.findViewById<View>(item).performClick()
        layout(main)
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /** Clicks [id] (or the row itself) in the shown row of [list] that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String, id: Int = View.NO_ID) {
        // Searches only attached children, so the row must be laid out; first throws if no row
        // shows the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        (row.findViewById(id) ?: row).performClick()
    }

    /**
     * Each call takes one queued start off the shadow's queue.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Reaches MainActivity the way the app does, through the splash, then lays it out.
     */
    private fun mainFromSplash() = (next(launch<SplashActivity>()) as MainActivity).also { layout(it) }

    @Test
    fun updateDialogLetsLaterOpenMainUnlessTheUpdateIsForced() {
        // The server's version 6 is stored locally, as asserted below, and brings up the update
        // dialog.
        server.setting.app_version = 6
        val splash = launch<SplashActivity>()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(6, SettingHolder.getInstance(app).get().app_version)
        // The later button is shown for a non-forced update; it starts MainActivity and finishes
        // the splash.
        val later = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnNegative)
        assertTrue(later.isShown)
        later.performClick()
        assertEquals(MainActivity::class.java.name, started(splash).component!!.className)
        assertTrue(splash.isFinishing)

        server.setting.update_force = 1
        val forced = launch<SplashActivity>()
        // A new dialog is detected by its negative button being a different view from the earlier
        // one.
        waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative) !== later }
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(dialog.findViewById<View>(R.id.btnNegative).isShown)
        // Update opens the server's update link, but the forced dialog stays open.
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        started(forced).let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(server.url + "update", it.dataString) }
        assertTrue(dialog.isShowing)
        // Cancelling, like back, finishes the splash without starting anything.
        dialog.cancel() // back
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(forced.isFinishing)
        assertNull(shadowOf(forced).nextStartedActivity)
    }

    @Test
    fun splashRetriesAfterAnErrorAndFollowsTheServersSession() {
        login()
        // The name changes on the server after login, and the splash must copy it into
        // LoginHolder.
        server.user(BUYER_MOBILE).name = "Ali B."
        // The splash's first request fails once with too many requests, which shows retry.
        server.tooManyNext = true
        val splash = launch<SplashActivity>()
        val retry = splash.findViewById<View>(R.id.txtRetry)
        waitUntil { retry.isShown }
        assertEquals(app.getString(R.string.too_many_request), ShadowToast.getTextOfLatestToast())
        retry.performClick()
        assertTrue(next(splash) is MainActivity)
        assertEquals("Ali B.", LoginHolder.getInstance(app).getUser().name)

        server.user(BUYER_MOBILE).token = "expired" // the server no longer knows this session
        // A splash with a token the server does not know ends logged out.
        next(launch<SplashActivity>())
        assertFalse(LoginHolder.getInstance(app).isLogin())
    }

    @Test
    fun homeListsCategoriesAfterAReloadAndItsSlidesOpenWhatTheySay() {
        // Adds a link slide; the loop below expects the earlier slides to open a product and a
        // category.
        server.slides += Slide("images/slide1.png", "link", server.url + "update")
        val splash = launch<SplashActivity>()
        // The splash's start intent is captured and launched by hand, so MainActivity starts after
        // tooManyNext is set and its home load fails.
        var intent: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
        server.tooManyNext = true
        val main = launch<MainActivity>(intent!!)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val refresh = home.requireView().findViewById<View>(R.id.vusFrameRefresh)
        // Layout runs inside the wait because the refresh view appears only after the failed load.
        waitUntil { layout(main); refresh.isShown }
        assertEquals(app.getString(R.string.too_many_request), ShadowToast.getTextOfLatestToast())
        refresh.performClick()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { layout(main); "Poetry" in texts(list) }
        assertEquals(4, list.adapter!!.itemCount) // the slider and three categories
        // Categories are also stored in Room, in the server's order.
        waitUntil { DbHolder.getInstance(app).categoryDao().getAll().map { it.title } == listOf("Novels", "Science", "Poetry") }
        assertTrue(main.findViewById<View>(R.id.indicator).isShown)

        val slider = list.findViewById<ViewPager2>(R.id.viewPager)
        // Each page is selected without smooth scrolling, laid out and idled, so the resumed
        // SlideFragment is that page's; its tap's start is read.
        val opened = (0..2).map { page ->
            slider.setCurrentItem(page, false)
            layout(main)
            shadowOf(Looper.getMainLooper()).idle()
            home.childFragmentManager.fragments.filterIsInstance<SlideFragment>().single { it.isResumed }
                .requireView().performClick()
            started(main)
        }
        assertEquals(DetailActivity::class.java.name, opened[0].component!!.className)
        assertEquals(3L, opened[0].getLongExtra("PRODUCT_ID", 0))
        assertEquals(ProductsActivity::class.java.name, opened[1].component!!.className)
        assertEquals(1L, opened[1].getLongExtra("CATEGORY_ID", 0))
        // Launching the category intent shows its title.
        assertTrue("Novels" in texts(launch<ProductsActivity>(opened[1])))
        assertEquals(Intent.ACTION_VIEW, opened[2].action)
        assertEquals(server.url + "update", opened[2].dataString)
    }

    @Test
    fun categoryListsItsProductsPageByPageAndReloadsAFailedPage() {
        val main = mainFromSplash()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        val homeList = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { layout(main); "Novels" in texts(homeList) }
        clickRow(homeList, "Novels")
        val products = next(main)
        assertTrue(products is ProductsActivity)
        val list = products.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds ten items.
        waitUntil { layout(products); list.adapter!!.itemCount == 10 }
        assertTrue("Novels" in texts(products))
        // Logged out, the token is empty; pages count from 0.
        assertEquals(mapOf("cid" to "1", "page" to "0", "token" to ""), server.lastFields["product/list/"])
        assertEquals(listOf("Free PDF Book"), texts(list.getChildAt(0))) // free: no price, not purchased

        server.tooManyNext = true // the second page fails, keeps the first on screen, then comes on the next scroll
        // Scrolling to the end asks for page 1, which fails once.
        list.scrollBy(0, 10000)
        toasted(R.string.too_many_request)
        layout(products)
        assertTrue(list.isShown)
        assertEquals(10, list.adapter!!.itemCount)
        // At the bottom a further scroll would not move; going up 100 lets the next one fire the
        // listener.
        list.scrollBy(0, -100)
        list.scrollBy(0, 10000)
        // Page 1 adds two items, twelve in all.
        waitUntil { layout(products); list.adapter!!.itemCount == 12 && list.isShown }
        assertEquals("1", server.lastFields["product/list/"]!!["page"])
        list.scrollBy(0, 10000)
        waitUntil { server.lastFields["product/list/"]!!["page"] == "2" }
        // the empty page ends the list, and takes its loading row away
        waitUntil { layout(products); list.adapter!!.itemCount == 12 && "Short Story 10" in texts(list) }
        clickRow(list, "Short Story 10")
        started(products).let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            // Short Story 10 is product 14.
            assertEquals(14L, it.getLongExtra("PRODUCT_ID", 0))
        }

        val lost = launch<ProductsActivity>() // no category: back to the start
        assertEquals(SplashActivity::class.java.name, started(lost).component!!.className)
    }

    @Test
    fun searchShakesOnAnEmptyWordListsMatchesAndShowsNoResult() {
        val main = mainFromSplash()
        val search = tab<SearchFragment>(main, R.id.bivSearch)
        val field = search.findViewById<EditText>(R.id.edtSearch)
        val status = search.findViewById<View>(R.id.uiStatusView)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Searches, then advances the main looper 300 ms so delayed work after the tap can run.
        fun find(word: String) {
            field.setText(word)
            search.findViewById<View>(R.id.imgSearch).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // An empty word gives the field an animation and makes no request.
        field.setText("")
        search.findViewById<View>(R.id.imgSearch).performClick()
        assertTrue(field.animation != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(status.isShown) // no loading: nothing asked
        assertNull(server.lastFields["product/search/"])

        field.setText("free")
        // The clear button empties the field.
        search.findViewById<View>(R.id.imgClear).performClick()
        assertEquals("", field.text.toString())
        find("free")
        waitUntil { layout(main); texts(list).containsAll(listOf("Free PDF Book", "Free EPUB Book")) }
        assertEquals(2, list.adapter!!.itemCount)
        // The first page is 0, with an empty token while logged out.
        assertEquals(mapOf("word" to "free", "page" to "0", "token" to ""), server.lastFields["product/search/"])
        clickRow(list, "Free EPUB Book")
        assertEquals(2L, started(main).getLongExtra("PRODUCT_ID", 0))

        field.setText("nothing like this")
        // The keyboard's search action runs the same search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // No match shows the empty title and no rows.
        waitUntil { app.getString(R.string.search_empty_title) in texts(search) }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aNewSearchStartsPagingOver() {
        val main = mainFromSplash()
        val search = tab<SearchFragment>(main, R.id.bivSearch)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        fun find(word: String) {
            search.findViewById<EditText>(R.id.edtSearch).setText(word)
            search.findViewById<View>(R.id.imgSearch).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // Waits until this word was the last one requested and rows are shown.
            waitUntil { layout(main); server.lastFields["product/search/"]?.get("word") == word && list.adapter!!.itemCount > 0 && list.isShown }
        }
        // Scrolls to the end and waits for the given page and total.
        fun more(page: String, rows: Int) {
            list.scrollBy(0, 10000)
            waitUntil { layout(main); server.lastFields["product/search/"]!!["page"] == page && list.adapter!!.itemCount == rows && list.isShown }
        }
        find("book") // every product's description says "book": 14 in two pages
        assertEquals(10, list.adapter!!.itemCount)
        more("1", 14)
        more("2", 14) // empty: the end
        // A new word starts again at page 0 and clears the end state, so story can ask for page 1;
        // that page adds nothing and the count stays at 10.
        find("story")
        assertEquals("0", server.lastFields["product/search/"]!!["page"])
        assertEquals(10, list.adapter!!.itemCount)
        more("1", 10)
    }

    @Test
    fun studyingTabListsSavedProductsNewestFirstAndDeletes() {
        val dao = DbHolder.getInstance(app).studyingDao()
        // Only id, title and price matter in these rows.
        fun product(id: Long, title: String, price: String) = ProductModel(id, 1, title, price, "", 1, false, false, "", "")
        dao.add(product(1, "Free PDF Book", "0"))
        dao.add(product(3, "Paid PDF Book", "50000"))
        val main = mainFromSplash()
        val studying = tab<StudyingFragment>(main, R.id.bivStudying)
        val list = studying.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { layout(main); list.childCount == 2 }
        // Product 3 is listed before product 1.
        assertEquals(listOf("Paid PDF Book", "Free PDF Book"), (0..1).map { texts(list.getChildAt(it))[0] })
        // A price of 0 shows the free label.
        assertTrue(app.getString(R.string.free) in texts(list.getChildAt(1)))

        // The row's delete button removes it and shows a success toast.
        clickRow(list, "Paid PDF Book", R.id.txtDelete)
        waitUntil { layout(main); list.adapter!!.itemCount == 1 && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast())
        clickRow(list, "Free PDF Book")
        assertEquals(1L, started(main).getLongExtra("PRODUCT_ID", 0))
        clickRow(list, "Free PDF Book", R.id.txtDelete)
        // Deleting the last row shows the empty message.
        waitUntil { app.getString(R.string.empty_studying) in texts(studying) }
    }

    @Test
    fun aboutTabShowsTheTextAndInstagramOnlyWhenSet() {
        var main = mainFromSplash()
        var about = tab<AboutFragment>(main, R.id.bivAbout)
        // All the texts are joined so the about string matches even across lines.
        assertTrue("A shop and reader for books and files." in texts(about).joinToString("\n"))
        about.findViewById<View>(R.id.fabInstagram).performClick()
        // The button opens the page link from the server's settings.
        assertEquals(server.url + "instagram", started(main).dataString)
        main.onBackPressed() // back from a tab goes home first, then leaves
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // With an empty page setting the button is hidden.
        server.setting.instagram_page = ""
        main = mainFromSplash()
        about = tab<AboutFragment>(main, R.id.bivAbout)
        assertFalse(about.findViewById<View>(R.id.fabInstagram).isShown)
    }

    @Test
    fun profileTabOffersLoginThenOpensTheUsersScreensAndLogsOut() {
        val main = mainFromSplash()
        val profile = tab<ProfileFragment>(main, R.id.bivProfile)
        fun click(id: Int) = profile.findViewById<View>(id).findViewById<View>(R.id.linearParent).performClick()
        // Logged out, the header shows only the login title and its description.
        assertEquals(listOf(app.getString(R.string.login_or_register), app.getString(R.string.login_or_register_desc)), texts(profile))
        profile.findViewById<View>(R.id.txtProfileName).performClick()
        assertEquals(LoginActivity::class.java.name, started(main).component!!.className)

        login()
        waitUntil { "Ali Buyer" in texts(profile) }
        // The user's mobile number is shown too.
        assertTrue(BUYER_MOBILE in texts(profile))
        click(R.id.divFavorites)
        assertEquals(FavoritesActivity::class.java.name, started(main).component!!.className)
        click(R.id.divMyPanel)
        assertEquals(MyPanelActivity::class.java.name, started(main).component!!.className)
        profile.findViewById<View>(R.id.txtProfileName).performClick()
        assertNull(shadowOf(main).nextStartedActivity) // logged in: no login screen

        // Logout asks first; the negative button keeps the session.
        click(R.id.divLogout)
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(app.getString(R.string.logout_question) in texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.btnNegative).performClick()
        assertTrue(LoginHolder.getInstance(app).isLogin())
        click(R.id.divLogout)
        dialog = ShadowDialog.getLatestDialog()
        // Confirming closes the dialog and clears the session; the header goes back to login and
        // the logout row is hidden.
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(LoginHolder.getInstance(app).isLogin())
        waitUntil { app.getString(R.string.login_or_register) in texts(profile) }
        assertFalse(profile.findViewById<View>(R.id.divLogout).isShown)
    }
}
