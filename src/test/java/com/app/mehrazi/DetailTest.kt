/*
 * Drives the product detail screen through Robolectric against a mock backend. It covers reaching
 * the screen from category rows, sharing, the full-screen cover and file lists for free or bought
 * products. It also covers reloading after an error, favorites, the buy sheet with off codes and
 * payment deep links, and paged comments with the comment dialog. Tests change the shared server
 * fixture (products, payments, favorites, comments, flags such as gatewayDown and tooManyNext)
 * before launching a screen, so the order of steps inside each test matters. Some steps swap the
 * mock server's dispatcher to rewrite or fail responses, then put the saved one back so later
 * requests get normal answers.
 */
package com.app.mehrazi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.backend.BackendServer
import com.app.mehrazi.backend.Comment
import com.app.mehrazi.backend.Payment
import com.app.mehrazi.backend.Product
import com.app.mehrazi.ui.auth.login.LoginActivity
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.detail.comments.CommentsActivity
import com.app.mehrazi.ui.favorites.FavoritesActivity
import com.app.mehrazi.ui.image_full.ImageFullScreenActivity
import com.app.mehrazi.ui.main.MainActivity
import com.app.mehrazi.ui.products.ProductsActivity
import com.app.mehrazi.ui.splash.SplashActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DetailTest : AppTest() {
    /**
     * A getter, so server.user is called anew on every access instead of once when the test object
     * is built.
     */
    private val buyer get() = server.user(BackendServer.BUYER_MOBILE)

    /**
     * Launches the detail screen with the PRODUCT_ID extra, then waits until the title view has
     * text, so callers can read the loaded fields at once.
     */
    private fun detail(id: Long): DetailActivity =
        launch<DetailActivity>(Intent(app, DetailActivity::class.java).putExtra("PRODUCT_ID", id)).also { d ->
            waitUntil { d.text(R.id.txtTitle).isNotEmpty() }
        }

    /**
     * The Activity, row View and Dialog variants share one body: look up a TextView by id and copy
     * its text, so a wrong id fails at the call.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lays out [activity] and returns the row views of its list [id]. */
    private fun rows(activity: Activity, id: Int = R.id.recyclerView): List<View> {
        // Layout must come first: RecyclerView creates its child rows only during a layout pass,
        // so without it childCount can be zero.
        layout(activity)
        val list = activity.findViewById<RecyclerView>(id)
        // Only attached children are returned, that is, rows currently laid out, not every adapter
        // item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Polls the started-activity queue until an intent with the given action comes up; intents
     * with other actions taken on the way are dropped from the queue.
     */
    private fun startedWith(action: String): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it }?.action == action }
        // The lambda stores each polled intent, and the wait ends only on one with the wanted
        // action, so it is non-null here.
        return intent!!
    }

    /**
     * Passes as soon as the latest toast has this text, so an older toast with the same text still
     * counts if none came after it.
     */
    private fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Reads the resource id the shown drawable was created from, which lets the tests tell the
     * outline and filled favorite icons apart.
     */
    private fun favoriteIcon(d: Activity) = shadowOf(d.findViewById<ImageView>(R.id.imgFavorite).drawable).createdFromResId

    @Test
    fun rowOpensDetailWithPriceFilesShareAndCover() {
        // Starts from the splash so the detail is reached the way a user gets there: the category
        // row on main, then the product row in its list.
        val main = next(launch<SplashActivity>())
        waitUntil { "Science" in texts(main) }
        rows(main).first { "Science" in texts(it) }.findViewById<View>(R.id.frameClick).performClick()
        val products = next(main) as ProductsActivity
        waitUntil { "Course Pack" in texts(products) }
        rows(products).first { "Course Pack" in texts(it) }.findViewById<View>(R.id.frameClick).performClick()
        val d = next(products) as DetailActivity
        waitUntil { d.text(R.id.txtTitle) == "Course Pack" }
        // The price 120000 is shown with a thousands separator and the currency word.
        assertEquals("120,000 Toman", d.text(R.id.txtPrice))
        assertEquals("Buy", d.text(R.id.txtBuy))
        // For this paid, unbought product the file list is hidden, and so is the comment block.
        assertFalse(d.findViewById<View>(R.id.recyclerFiles).isShown)
        assertFalse(d.findViewById<View>(R.id.linearComment).isShown)
        // logged out, a paid product asks for login
        d.click(R.id.txtBuy)
        assertTrue(next(d) is LoginActivity)

        d.click(R.id.imgShare)
        // The share goes through a chooser; the real share intent is its EXTRA_INTENT. Its text is
        // the title, a blank line, the description with an ellipsis line, then the server's update
        // link.
        val share = startedWith(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Course Pack\n\nCourse Pack: a sample book with bold text.\n ...\n\n\n${server.url}update",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // The cover tap passes the absolute image URL, server base plus the relative path, under
        // IMAGE, and the wait checks that the full-screen view actually gets a drawable.
        d.click(R.id.imgCover)
        val full = next(d) as ImageFullScreenActivity
        assertEquals("${server.url}images/cover.png", full.intent.getStringExtra("IMAGE"))
        waitUntil { full.findViewById<ImageView>(R.id.imgCover).drawable != null }

        // files replace the buy button when the product is free, or purchased, also with no comment list
        server.products.first { it.id == 4L }.price = "0"
        // The saved dispatcher is wrapped so every response still comes from it, but an empty
        // comments array is rewritten to JSON null to exercise the null-comments path.
        val serve = server.server.dispatcher
        server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = serve.dispatch(request).apply {
                setBody(getBody()!!.readUtf8().replace("\"comments\":[]", "\"comments\":null"))
            }
        }
        val free = detail(4)
        // Restored as soon as the free screen has loaded, so the login and the bought detail get
        // unmodified JSON.
        server.server.dispatcher = serve
        assertEquals("Free", free.text(R.id.txtPrice))
        assertFalse(free.findViewById<View>(R.id.txtBuy).isShown)
        assertEquals(listOf("Part 1", "Part 2", "Part 3"), rows(free, R.id.recyclerFiles).map { it.text(R.id.txtTitle) })
        server.products.first { it.id == 4L }.price = "120000"
        login()
        // A payment with status paid for the buyer and product 4 counts as a purchase: the price
        // stays shown, buy is hidden and the three files appear.
        server.payments += Payment(99, buyer.id, 4, 120000, null, "paid")
        val bought = detail(4)
        assertEquals("120,000 Toman", bought.text(R.id.txtPrice))
        assertFalse(bought.findViewById<View>(R.id.txtBuy).isShown)
        assertEquals(3, rows(bought, R.id.recyclerFiles).size)
    }

    @Test
    fun detailErrorReloadsTheSameProduct() {
        // Product 50 does not exist on the server yet, so the load fails with a toast and the
        // content stays hidden.
        val d = launch<DetailActivity>(Intent(app, DetailActivity::class.java).putExtra("PRODUCT_ID", 50L))
        toastIs("Connection error")
        assertFalse(d.findViewById<View>(R.id.nestedContent).isShown)
        // Adding the product and then tapping refresh must ask for id 50 again; the title
        // appearing shows the retry kept the same id.
        server.products += Product(50, 1, 1, "Late Book", "0", "<p>Late</p>", "images/cover.png", "files/free.pdf")
        d.click(R.id.vusFrameRefresh)
        waitUntil { d.text(R.id.txtTitle) == "Late Book" }
        assertTrue(d.findViewById<View>(R.id.nestedContent).isShown)
    }

    @Test
    fun favoriteNeedsLoginThenTogglesOnTheServer() {
        val d = detail(3)
        assertEquals(R.drawable.ic_favorite, favoriteIcon(d))
        d.click(R.id.imgFavorite)
        assertTrue(next(d) is LoginActivity)
        // Logged out, the tap opens login and sends nothing, so the server set stays empty.
        assertTrue(server.favorites.isEmpty())

        login()
        // Once logged in, each tap flips the icon after the server answers and adds or removes the
        // (buyer id, product id) pair.
        d.click(R.id.imgFavorite)
        waitUntil { favoriteIcon(d) == R.drawable.ic_favorite_fill }
        assertEquals(setOf(buyer.id to 3L), server.favorites)
        d.click(R.id.imgFavorite)
        waitUntil { favoriteIcon(d) == R.drawable.ic_favorite }
        // Removal goes to the same favorite/add/ endpoint with a type field of delete.
        assertEquals("delete", server.lastFields["favorite/add/"]!!["type"])
        assertTrue(server.favorites.isEmpty())
    }

    @Test
    fun buySheetErrorsPayLinkAndPayResult() {
        // Logging in first makes buy open the payment sheet instead of login.
        login()
        val d = detail(3)
        assertEquals("Buy", d.text(R.id.txtBuy))
        d.click(R.id.txtBuy)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Paid PDF Book", "50,000 Toman"), listOf(sheet.text(R.id.txtTitle), sheet.text(R.id.txtPrice)))
        val code = sheet.findViewById<EditText>(R.id.edtOffCode)
        // Types a code into the off-code field and presses continue on the sheet.
        fun pay(text: String) { code.setText(text); sheet.findViewById<View>(R.id.txtContinue).performClick() }

        // An unknown code and a gateway failure each end in a toast, and neither creates a
        // payment.
        pay("NOPE1")
        toastIs("Off code does not exist")
        server.gatewayDown = true
        pay("SAVE10")
        toastIs("Payment gateway error")
        assertTrue(server.payments.isEmpty())
        server.gatewayDown = false
        // With the gateway back, SAVE10 makes one payment of 45000 (ten percent off 50000), opens
        // the pay URL for its id and closes the sheet.
        pay("SAVE10")
        val link = startedWith(Intent.ACTION_VIEW)
        val payment = server.payments.single()
        assertEquals("${server.url}pay/${payment.id}", link.dataString)
        assertEquals(45000L, payment.amount)
        assertFalse(sheet.isShowing)

        // billing pays; the still open detail offers buy again and the server refuses
        val deepLink = server.markPaid(payment.id)
        d.click(R.id.txtBuy)
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.txtContinue).performClick()
        toastIs("Already purchased")

        // the deep link reaches MainActivity through its intent filter and onNewIntent
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        // Resolving through the package manager checks the manifest's intent filter rather than
        // naming the component.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Feeds one URI to the same MainActivity through newIntent and returns the newest dialog,
        // which is an older one if nothing new was shown.
        fun result(uri: String): Dialog {
            main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            waitUntil { true }
            return ShadowDialog.getLatestDialog()
        }
        val ok = result(deepLink)
        assertEquals(listOf("Success", "Payment done"), listOf(ok.text(R.id.txtTitle), ok.text(R.id.txtText)))
        // The success title uses the green color.
        assertEquals(app.getColor(R.color.green), ok.findViewById<TextView>(R.id.txtTitle).currentTextColor)
        ok.findViewById<View>(R.id.btnOk).performClick()
        val fail = result("mehrazi://payment/product/fail")
        assertEquals(listOf("Failed", "Payment was not done"), listOf(fail.text(R.id.txtTitle), fail.text(R.id.txtText)))
        // Dismissing matters: the short-path check below reads the latest dialog, which stays this
        // one unless a new dialog appears.
        fail.findViewById<View>(R.id.btnOk).performClick()
        // too short a path shows nothing
        assertFalse(result("mehrazi://payment/product").isShowing)

        // A fresh load sees the paid payment and labels the button View.
        assertEquals("View", detail(3).text(R.id.txtBuy))
    }

    @Test
    fun commentsListPagesAndTheDialogSendsOnlyLongerText() {
        // Ten comments on product 1 by the buyer, ids 101 to 110, all stamped with the current
        // time.
        for (i in 1..10) server.comments += Comment(100L + i, 1, buyer.id, "Comment number $i", System.currentTimeMillis())
        val d = detail(1)
        assertEquals(listOf("Free", "View"), listOf(d.text(R.id.txtPrice), d.text(R.id.txtBuy)))
        assertTrue(d.findViewById<View>(R.id.linearComment).isShown)
        d.click(R.id.txtAllComments)
        val c = next(d) as CommentsActivity
        waitUntil { "Comment number 10" in texts(c) }
        assertEquals("Comments | Free PDF Book", c.text(R.id.txtToolbarTitle))
        // The first row has the author name, the relative time Now and the highest-numbered
        // comment.
        assertEquals(listOf("Ali Buyer", "Now", "Comment number 10"), texts(rows(c)[0]))
        val list = c.findViewById<RecyclerView>(R.id.recyclerView)
        // a later page that fails keeps the loaded comments, and the next scroll asks for it again
        val serve = server.server.dispatcher
        // Every request now gets a 500, so the next page fails.
        server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        rows(c)
        list.scrollBy(0, 10000)
        toastIs("Connection error")
        server.server.dispatcher = serve
        // After the failure the ten loaded rows and the list stay on screen.
        assertTrue(list.isShown)
        assertEquals(10, list.adapter!!.itemCount)
        // At the bottom a further scrollBy would not move and so would not fire onScrolled;
        // stepping back up 100 lets the next downward scroll happen.
        list.scrollBy(0, -100)
        // Pages 1 and 2 are asked for in turn; the count is 13 after both, so the second page
        // added nothing.
        for (page in 1..2) {
            rows(c)
            list.scrollBy(0, 10000)
            waitUntil { server.lastFields["comment/list/"]!!["page"] == "$page" && list.adapter!!.itemCount == 13 &&
                    list.adapter!!.getItemViewType(12) == 1 }
        }
        // The last row's relative time reads three hours ago.
        assertTrue("3 hours ago" in texts(rows(c).last()))

        d.click(R.id.txtCommentSubmit)
        assertTrue(next(d) is LoginActivity)
        login()
        d.click(R.id.txtCommentSubmit)
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<EditText>(R.id.edtContent)
        val submit = dialog.findViewById<TextView>(R.id.btnPositive)
        // "Short" is refused on the device: the field gets an animation, the button keeps its
        // Submit label and no comment/add/ request is recorded.
        content.setText("Short")
        submit.performClick()
        assertNotNull(content.animation)
        waitUntil { true }
        assertEquals("Submit", submit.text.toString())
        assertNull(server.lastFields["comment/add/"])
        // an error keeps the dialog and the text
        server.tooManyNext = true
        content.setText("Great!")
        submit.performClick()
        toastIs("Too many requests, try later")
        assertTrue(dialog.isShowing)
        submit.performClick()
        toastIs("Comment submitted")
        assertFalse(dialog.isShowing)
        // The saved comment carries the typed text and the buyer's id.
        server.comments.last().let { assertEquals("Great!" to buyer.id, it.content to it.userId) }
    }

    @Test
    fun favoritesListFromProfileShowsEmptyThenTheUsersFavorites() {
        login()
        val main = launch<MainActivity>()
        main.click(R.id.bivProfile)
        layout(main)
        // Each profile row is an include whose click target is linearParent.
        fun openFavorites() = main.findViewById<View>(R.id.divFavorites).findViewById<View>(R.id.linearParent).performClick()
        openFavorites()
        val empty = next(main) as FavoritesActivity
        waitUntil { "No favorites" in texts(empty) }

        // Another user's favorite of product 3 must not show in this user's list.
        server.favorites += server.user(BackendServer.SELLER_MOBILE).id to 3L
        val added = detail(2)
        // The buyer adds product 2 from its detail screen.
        added.click(R.id.imgFavorite)
        waitUntil { favoriteIcon(added) == R.drawable.ic_favorite_fill }
        openFavorites()
        val favorites = next(main) as FavoritesActivity
        waitUntil { "Free EPUB Book" in texts(favorites) }
        // single() asserts exactly one row: the buyer's own favorite.
        val row = rows(favorites).single()
        assertFalse("Paid PDF Book" in texts(favorites))
        row.findViewById<View>(R.id.frameClick).performClick()
        val d = next(favorites) as DetailActivity
        waitUntil { d.text(R.id.txtTitle) == "Free EPUB Book" }
        // Opened from favorites, the detail shows the filled icon.
        assertEquals(R.drawable.ic_favorite_fill, favoriteIcon(d))
    }
}
