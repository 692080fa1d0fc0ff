/*
 * Robolectric tests drive the seller-side screens and push handling against the test backend
 * `server`, and check both what the screens show and what the backend ends up holding. A typical
 * test logs a user in, launches a screen, waits with waitUntil for its asynchronous load, then
 * acts through real clicks and reads rows, toasts and dialogs. The private helpers give views an
 * exact size so lists bind their rows and isShown checks hold. They also trigger pull-to-refresh,
 * pick entries from a row's options dialog and detect a refused field by its shake animation.
 * Tests that change `server` data do so before launching or before refreshing, so the screen loads
 * the new state.
 */
package com.app.mehrazi

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.mehrazi.backend.BackendServer.Companion.BUYER_MOBILE
import com.app.mehrazi.backend.BackendServer.Companion.SELLER_MOBILE
import com.app.mehrazi.backend.Deposit
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.main.MainActivity
import com.app.mehrazi.ui.my_panel.MyPanelActivity
import com.app.mehrazi.ui.my_panel.deposit_requests.DepositRequestsActivity
import com.app.mehrazi.ui.my_panel.off_code.OffCodeActivity
import com.app.mehrazi.ui.my_panel.product_add.ProductAddActivity
import com.app.mehrazi.ui.my_panel.product_list.MyProductsActivity
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.utils.MyFirebaseMessagingService
import com.app.mehrazi.utils.PRODUCT
import com.app.mehrazi.utils.setPrice
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The seller panel: balance and deposits, own products, adding and editing them, off codes; push notices. */
class PanelTest : AppTest() {
    /**
     * Measures the view at exactly 1080 by [height] pixels and lays it out; RecyclerView binds
     * rows only inside laid-out bounds, so findViewHolderForAdapterPosition and isShown give
     * results only after this.
     */
    private fun measure(view: View, height: Int = 4000) {
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // The default height of 4000 is tall enough for all ten seller rows to be bound at once;
        // rows below that height would get no view holder and drop out of rows().
        view.measure(spec(1080), spec(height))
        view.layout(0, 0, 1080, height)
    }

    /**
     * Returns the bound row views in adapter order. Unbound positions are dropped, so the size
     * counts bound rows, which is why the tests wait on rows(...).size reaching the expected
     * count.
     */
    private fun rows(list: RecyclerView): List<View> {
        measure(list)
        // The !! fails while the list has no adapter yet, so callers call this inside waitUntil or
        // after a wait.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Expects the screen to hold its list under the id recyclerView; rowTexts then gives, per row,
     * the texts found in that row.
     */
    private fun rows(activity: Activity) = rows(activity.findViewById<RecyclerView>(R.id.recyclerView))
    private fun rowTexts(activity: Activity) = rows(activity).map { texts(it) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Runs the main looper's pending tasks, such as UI work that a click or an activity result
     * posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks [button] and tells whether that made [target] shake. */
    private fun shakes(target: View, button: View): Boolean {
        // Clears any earlier animation first, so a shake left from a previous click is not counted
        // again.
        target.clearAnimation()
        button.performClick()
        // A refused field is signalled by an animation on it; no animation means the click passed
        // that check.
        return target.animation != null
    }

    /**
     * Setting isRefreshing from code does not call the OnRefreshListener, so the private mListener
     * field is read by reflection and invoked as a user swipe would.
     */
    private fun refresh(activity: Activity) {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The screen is expected to turn refreshing off when its reload ends; the final wait
        // depends on that to know the reload finished.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !swipe.isRefreshing }
    }

    /** Picks option [option] in the options dialog of row [row]. */
    private fun option(activity: Activity, row: Int, option: Int) {
        // Opens the row's options dialog through its imgMore button. In the tests option 0 starts
        // the off-code screen, 1 the edit screen and 2 the delete prompt.
        rows(activity)[row].findViewById<View>(R.id.imgMore).performClick()
        // The options dialog has its own recyclerView; it is laid out through rows() so the chosen
        // option row exists to be clicked.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView))[option].performClick()
        // Lets the click's posted work run, so a started activity or a confirm dialog is in place
        // for the caller.
        idle()
    }

    /**
     * Presses btnPositive in the latest dialog, the yes button of the delete prompts.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()

    /**
     * Logs in as the seller and goes through the splash to the main screen. The wait for the
     * "Novels" category shows that home has loaded.
     */
    private fun sellerMain(): MainActivity {
        login(SELLER_MOBILE)
        val main = next(launch<SplashActivity>()) as MainActivity
        waitUntil { "Novels" in texts(main) }
        return main
    }

    private fun offCode(productId: Long): OffCodeActivity {
        // PRODUCT_ID selects the product whose off code is shown and saved.
        val off = launch<OffCodeActivity>(Intent(app, OffCodeActivity::class.java).putExtra("PRODUCT_ID", productId))
        // The submit button shows once the screen has loaded the product's code, or found none.
        waitUntil { off.binding.txtSubmit.isShown }
        // A phone-sized layout lets isShown tell the count and time sections apart.
        measure(off.window.decorView, 1920)
        return off
    }

    @Test
    fun sellerPanelShowsTheBalanceAndSubmitsADeposit() {
        val main = sellerMain()
        main.findViewById<View>(R.id.bivProfile).performClick()
        // Measures again on each round, because the drawer opens after the click and divMyPanel
        // only becomes shown once laid out.
        waitUntil { measure(main.window.decorView, 1920); main.findViewById<View>(R.id.divMyPanel)?.isShown == true }
        // DrawerItemView hands its click listener to its inner row
        main.findViewById<View>(R.id.divMyPanel).findViewById<View>(R.id.linearParent).performClick()
        val panel = next(main) as MyPanelActivity
        val balance = panel.findViewById<TextView>(R.id.txtBalance)
        // The seeded seller balance is 250000, shown through setPrice as 250,000 Toman.
        waitUntil { balance.text.toString() == "250,000 Toman" }
        assertEquals("900,000 Toman", panel.findViewById<TextView>(R.id.txtTotalIncome).text.toString())

        // A deposit request moves the whole balance into one deposit: 250000 becomes the deposit
        // amount, and both the stored login user and the backend user drop to 0.
        panel.findViewById<View>(R.id.txtSubmitDepositRequests).performClick()
        toasted(R.string.deposit_add_success)
        waitUntil { balance.text.toString() == "0 Toman" }
        assertEquals("0", LoginHolder.getInstance(app).getUser().balance)
        assertEquals(0L, server.user(SELLER_MOBILE).balance)
        assertEquals(250000L, server.deposits.last().amount)

        // With a zero balance the request is refused by the backend. The count of 2 is the seeded
        // deposit plus the one just made.
        panel.findViewById<View>(R.id.txtSubmitDepositRequests).performClick()
        toasted(R.string.balannce_not_enough_for_deposit)
        assertEquals(2, server.deposits.size)

        // Each pair maps a panel button to the screen class its click must start.
        for ((id, screen) in listOf(R.id.txtManageProducts to MyProductsActivity::class, R.id.txtDepositRequests to DepositRequestsActivity::class)) {
            panel.findViewById<View>(id).performClick()
            assertEquals(screen.java.name, shadowOf(panel).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun myProductsShowBadgesOpenDetailRefreshAndOfferOptions() {
        login(SELLER_MOBILE)
        // Sets flags that give the badges: the seeded default shows Enabled, 0 Disabled, 2
        // Pending, and any other value, here 7, shows Unknown.
        server.products[1].flag = 0
        server.products[3].flag = 2
        server.products[4].flag = 7
        val list = launch<MyProductsActivity>()
        // Ten rows are the seller's seeded products.
        waitUntil { rows(list).size == 10 }
        val texts = rowTexts(list)
        assertEquals(listOf("Free PDF Book", "Category : Novels", "Free", "Enabled"), texts[0])
        assertEquals(listOf("Paid PDF Book", "Category : Science", "50,000 Toman", "Enabled"), texts[2])
        assertEquals(listOf("Disabled", "Pending", "Unknown"), listOf(1, 3, 4).map { texts[it].last() })

        // Row 3 has flag 2 (Pending), and clicking it starts nothing; an Enabled row opens
        // DetailActivity with its product id.
        rows(list)[3].performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        rows(list)[0].performClick()
        shadowOf(list).nextStartedActivity.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            assertEquals(1L, it.getLongExtra("PRODUCT_ID", 0))
        }

        // Changed only on the backend, so the new title can appear only if refresh reloads the
        // list.
        server.products[0].title = "Renamed Book"
        refresh(list)
        waitUntil { rows(list).size == 10 && rowTexts(list)[0][0] == "Renamed Book" }

        option(list, 2, 0)
        shadowOf(list).nextStartedActivity.let {
            assertEquals(OffCodeActivity::class.java.name, it.component!!.className)
            assertEquals(3L, it.getLongExtra("PRODUCT_ID", 0))
        }
        option(list, 2, 1)
        shadowOf(list).nextStartedActivity.let {
            assertEquals(ProductAddActivity::class.java.name, it.component!!.className)
            // The edit screen receives the whole ProductModel, not just its id.
            assertEquals(3L, (it.getSerializableExtra(PRODUCT) as ProductModel).id)
        }
        option(list, 2, 2)
        confirm()
        toasted(R.string.product_delete_success)
        waitUntil { rows(list).size == 9 }
        assertFalse(rowTexts(list).any { "Paid PDF Book" in it })
        // Deleting product 3 also removes its off codes on the backend.
        assertTrue(server.products.none { it.id == 3L } && server.offCodes.none { it.productId == 3L })
    }

    @Test
    fun deletingTheLastProductShowsTheEmptyState() {
        login(SELLER_MOBILE)
        server.products.retainAll { it.id == 1L }
        val list = launch<MyProductsActivity>()
        waitUntil { rows(list).size == 1 }
        option(list, 0, 2)
        confirm()
        // With no rows left, the empty-state text "No products" appears instead of the list.
        waitUntil { rows(list).isEmpty() && "No products" in texts(list) }
        assertTrue(server.products.isEmpty())
    }

    @Test
    fun productIsEditedAndAddedWithUploads() {
        sellerMain() // Home stores the categories the spinner offers
        val list = launch<MyProductsActivity>()
        waitUntil { rows(list).size == 10 }

        option(list, 2, 1)
        val edit = next(list) as ProductAddActivity
        // The file name shows once the edit screen has filled its fields from the product.
        waitUntil { edit.binding.txtFile.text.toString() == "paid.pdf" }
        with(edit.binding) {
            assertEquals("cover.png", txtImage.text.toString())
            assertEquals("Science", spinnerCategory.selectedItem)
            assertEquals("50000", edtPrice.text.toString())
            edtTitle.setText("Paid PDF Book 2")
            txtSubmit.performClick()
        }
        toasted(R.string.product_edit_success)
        assertTrue(edit.isFinishing)
        server.products.first { it.id == 3L }.let {
            assertEquals("Paid PDF Book 2", it.title)
            // The category id follows spinner order plus one: Science is at index 1, so it gives
            // cid 2; Poetry at index 2 later gives cid 3.
            assertEquals(2L, it.cid)
            // No new file was picked, so the product keeps its stored file path.
            assertEquals("files/paid.pdf", it.file)
        }

        list.findViewById<View>(R.id.txtProductAdd).performClick()
        val add = next(list) as ProductAddActivity
        val b = add.binding
        assertEquals(listOf("Novels", "Science", "Poetry"), (0 until b.spinnerCategory.count).map { b.spinnerCategory.getItemAtPosition(it) })
        // The click starts an ACTION_GET_CONTENT request. The test answers it with RESULT_OK and
        // either no data, which makes the screen toast error_get_image, or a file Uri.
        fun pick(frame: View, file: File?) {
            frame.performClick()
            val request = shadowOf(add).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, file?.let { Intent().setData(Uri.fromFile(it)) })
            idle()
        }
        // The two files use different byte patterns, so the byte comparisons at the end would
        // catch an image and book mix-up.
        val image = File(app.filesDir, "cover.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val book = File(app.filesDir, "my_book.pdf").apply { writeBytes(ByteArray(6000) { (it * 7).toByte() }) }

        // The checks run in order, each shaking the first missing field: title, then price (500 is
        // refused on the screen with invalid_price, 2000 passes), then image, then file.
        assertTrue(shakes(b.edtTitle, b.txtSubmit))
        b.edtTitle.setText("My New Book")
        b.edtPrice.setText("500")
        b.txtSubmit.performClick()
        assertEquals(app.getString(R.string.invalid_price), toast())
        b.edtPrice.setText("2000")
        b.edtDesc.setText("A new book")
        assertTrue(shakes(b.frameImage, b.txtSubmit))
        pick(b.frameImage, null)
        assertEquals(app.getString(R.string.error_get_image), toast())
        pick(b.frameImage, image)
        assertEquals("cover.png", b.txtImage.text.toString())
        assertTrue(shakes(b.frameFile, b.txtSubmit))
        pick(b.frameFile, book)
        assertEquals("my_book.pdf", b.txtFile.text.toString())
        b.spinnerCategory.setSelection(2)

        // the server refuses: the screen stays with its submit button back
        server.setting.minimum_product_price = 5000
        b.txtSubmit.performClick()
        toasted(R.string.error_connection)
        assertTrue(b.txtSubmit.isEnabled && b.txtSubmit.text == app.getString(R.string.submit) && !add.isFinishing)

        server.setting.minimum_product_price = 1000
        b.txtSubmit.performClick()
        // Taken before the screen finishes, so the upload dialog's last progress can still be
        // read.
        val upload = ShadowDialog.getLatestDialog()
        toasted(R.string.product_add_success)
        assertTrue(add.isFinishing)
        val progress = upload.findViewById<ProgressBar>(R.id.progressBar).progress
        // The progress bar ends between 1 and 100, and the percent text repeats that value with a
        // percent sign.
        assertTrue(progress in 1..100)
        assertEquals("$progress%", upload.findViewById<TextView>(R.id.txtPercent).text.toString())
        val p = server.products.last()
        // A new product is saved with flag 2, the Pending badge, and category 3 for Poetry.
        assertEquals(listOf("My New Book", "2000", "A new book", "3", "2"), listOf(p.title, p.price, p.description, p.cid.toString(), p.flag.toString()))
        // blobs is keyed by the stored path; its second element holds the uploaded bytes.
        assertArrayEquals(image.readBytes(), server.blobs[p.image]!!.second)
        assertArrayEquals(book.readBytes(), server.blobs[p.file]!!.second)
    }

    @Test
    fun seededOffCodeIsShownUpdatedAndDeleted() {
        login(SELLER_MOBILE)
        val off = offCode(3)
        with(off.binding) {
            // The seeded code for product 3 is SAVE10 at 10 percent for 5 uses; spinner position 1
            // is the count type.
            assertEquals(listOf("SAVE10", "10", "5"), listOf(edtCode, edtPercent, edtCount).map { it.text.toString() })
            assertEquals(1, spinnerType.selectedItemPosition)
            // The count section shows and the time section is hidden for a count code; delete
            // appears only when a code exists.
            assertTrue(linearCount.isShown && !linearTime.isShown && txtDelete.isShown)
            edtPercent.setText("20")
            edtCount.setText("7")
            txtSubmit.performClick()
        }
        toasted(R.string.success_off_code_submit)
        assertTrue(off.isFinishing)
        // single() shows that the edit changed the existing code in place rather than adding a
        // second one.
        server.offCodes.single().let { assertEquals(listOf("SAVE10", "20", "count", "7"), listOf(it.code, "${it.percent}", it.type, "${it.typeValue}")) }

        val again = offCode(3)
        again.binding.txtDelete.performClick()
        confirm()
        toasted(R.string.success_off_code_delete)
        assertTrue(again.isFinishing && server.offCodes.isEmpty())
    }

    @Test
    fun newOffCodeIsCheckedAndAddedByCount() {
        login(SELLER_MOBILE)
        val off = offCode(1)
        with(off.binding) {
            assertEquals("", edtCode.text.toString())
            assertFalse(txtDelete.isShown)
            edtCode.setText("WELC")
            txtSubmit.performClick()
            // The four-letter code is refused with invalid_off_code_length; the seven-letter
            // WELCOME then passes.
            assertEquals(app.getString(R.string.invalid_off_code_length), toast())
            edtCode.setText("WELCOME")
            edtPercent.setText("101")
            // 101 percent is out of range, so the percent field shakes and percent_must_between is
            // toasted.
            assertTrue(shakes(edtPercent, txtSubmit))
            assertEquals(app.getString(R.string.percent_must_between), toast())
            edtPercent.setText("15")
            // No type chosen yet, so the type frame shakes; position 1 then selects count and
            // shows its section.
            assertTrue(shakes(frameType, txtSubmit))
            spinnerType.setSelection(1)
            measure(off.window.decorView, 1920)
            assertTrue(linearCount.isShown)
            edtCount.setText("3")
            txtSubmit.performClick()
        }
        toasted(R.string.success_off_code_submit)
        server.offCodes.single { it.productId == 1L }.let {
            assertEquals(listOf("WELCOME", "15", "count", "3"), listOf(it.code, "${it.percent}", it.type, "${it.typeValue}"))
        }
    }

    @Test
    fun newOffCodeByTimeTakesThePickedDate() {
        login(SELLER_MOBILE)
        val off = offCode(2)
        with(off.binding) {
            edtCode.setText("SUMMER")
            edtPercent.setText("30")
            // Position 2 is the time type, which shows the date field and hides the count field.
            spinnerType.setSelection(2)
            measure(off.window.decorView, 1920)
            assertTrue(linearTime.isShown && !linearCount.isShown)
            assertTrue(shakes(edtTime, txtSubmit))
            edtTime.performClick()
            // Accepts the picker's preselected date, today.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            // The shown date ends with the night_12 text, marking the end point of the chosen day.
            assertTrue(edtTime.text.endsWith(app.getString(R.string.night_12)))
            txtSubmit.performClick()
        }
        toasted(R.string.success_off_code_submit)
        // Today at local 00:00:00.000, the value the stored time is compared to.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        server.offCodes.single { it.productId == 2L }.let {
            assertEquals("time", it.type)
            // The time type stores typeValue as epoch seconds, so milliseconds are divided by
            // 1000.
            assertEquals(today.timeInMillis / 1000, it.typeValue)
        }

        val again = offCode(2)
        assertEquals(2, again.binding.spinnerType.selectedItemPosition)
        assertTrue(again.binding.linearTime.isShown)
        // Compares words only, so differences in spacing between the two renderings do not matter.
        val words = { view: TextView -> view.text.split(" ").filter { it.isNotBlank() } }
        assertEquals(words(off.binding.edtTime), words(again.binding.edtTime))
    }

    @Test
    fun depositRequestsShowAmountStatusAndShamsiDate() {
        login(SELLER_MOBILE)
        val seller = server.user(SELLER_MOBILE)
        // An empty tracking code makes this deposit Pending. Its date 2024-03-20 12:05:00 is shown
        // in the Shamsi calendar without zero padding as 1403-1-1 12:5.
        server.deposits += Deposit(99, seller.id, 5000, "", "2024-03-20 12:05:00")
        val list = launch<DepositRequestsActivity>()
        waitUntil { rows(list).size == 2 }
        // The new deposit is listed before the seeded one. A paid deposit adds its tracking code
        // between the status and the date.
        assertEquals(listOf(listOf("5,000 Toman", "Pending", "1403-1-1 12:5"), listOf("100,000 Toman", "Paid", "TRK1001", "1403-2-12 10:30")), rowTexts(list))

        // Giving the deposit a tracking code turns it to Paid once the list is refreshed.
        server.deposits.first { it.id == 99L }.trackingCode = "TRK2002"
        refresh(list)
        waitUntil { rows(list).size == 2 }
        assertEquals(listOf("5,000 Toman", "Paid", "TRK2002", "1403-1-1 12:5"), rowTexts(list)[0])
    }

    @Test
    fun pushNoticesReachTheirUsers() {
        login(BUYER_MOBILE)
        val buyer = server.user(BUYER_MOBILE).id.toString()
        val seller = server.user(SELLER_MOBILE).id.toString()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each push carries a type, a target user id, a title and a message; it is delivered
        // straight to onMessageReceived.
        fun push(type: String, user: String, title: String) = service.onMessageReceived(RemoteMessage.Builder("all@fcm.googleapis.com")
            .setData(mapOf("type" to type, "user_id" to user, "title" to title, "message" to "$title text")).build())

        push("one_user", seller, "For the seller")
        // A one_user message for another user, here the seller while the buyer is logged in, posts
        // nothing.
        assertTrue(notices.allNotifications.isEmpty())
        push("one_user", buyer, "For you")
        val mine = notices.allNotifications.single()
        assertEquals("For you", mine.extras.getString("android.title"))
        assertEquals("For you text", mine.extras.getCharSequence("android.text").toString())
        shadowOf(mine.contentIntent).savedIntent.let {
            assertEquals(SplashActivity::class.java.name, it.component!!.className)
            // The notice opens the splash screen with FLAG_ACTIVITY_CLEAR_TASK set, replacing
            // whatever task was open.
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
        // An all_user message posts whatever the user_id, here empty.
        push("all_user", "", "For all")
        assertEquals(2, notices.allNotifications.size)
        assertNotNull(notices.allNotifications.single { it.extras.getString("android.title") == "For all" })
    }

    @Test
    fun pricesAreGroupedInThousandsWithTheCurrency() {
        val view = TextView(app)
        // Thousands are grouped with commas and decimals are dropped (1234.50 shows 1,234); an
        // empty or null price leaves only the space and the currency.
        for ((price, shown) in listOf("1234567" to "1,234,567 Toman", "1234.50" to "1,234 Toman", "" to " Toman", null to " Toman")) {
            view.setPrice(price)
            assertEquals(shown, view.text.toString())
        }
    }
}
