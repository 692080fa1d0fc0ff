/*
 * Requests are answered under the instance's lock, which is the same lock the @Synchronized
 * helpers take. Each request is served in a fixed order: a stored blob whose path matches exactly,
 * then the pay/ redirect, then the one-shot 429, and only then the API. For the API, the query,
 * url-encoded form and multipart text fields are merged into one map and recorded in lastFields.
 * That map is then routed by path in api, and whatever api returns is sent back as {"result":
 * ...}. A status raised through reply becomes that response code with an empty JSON object as the
 * body.
 */
package com.app.mehrazi.backend

// Stands in for the app's REST backend (ApiInterface): an HTTP server on this machine built on
// OkHttp's MockWebServer, with in-memory state, seed data, the files it serves and a billing
// stand-in that never pays. Run on its own with main(), or in-process from tests.

import com.google.gson.GsonBuilder
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class User(val id: Long, var name: String, val mobile: String, var passwordHash: String, var token: String,
           var balance: Long = 0, var totalIncome: Long = 0, var blocked: Boolean = false, var fcmToken: String = "")
class Category(val id: Long, val title: String, val image: String)
class Slide(val image: String, val clickType: String, val clickData: String)
class Product(val id: Long, val ownerId: Long, var cid: Long, var title: String, var price: String,
              var description: String, var image: String, var file: String, var flag: Int = 1)
class ProductFile(val id: Long, val productId: Long, val title: String, val file: String, val shortDesc: String, val fileType: String)
class Payment(val id: Long, val userId: Long, val productId: Long, val amount: Long, val offCodeId: Long?,
              var status: String = "pending", val createdAt: Long = System.currentTimeMillis())
class Comment(val id: Long, val productId: Long, val userId: Long, val content: String, val createdAt: Long)
data class OffCode(val id: Long, val productId: Long, val code: String, val percent: Int, val type: String,
                   val typeValue: Long, var countUse: Int = 0)
class Deposit(val id: Long, val userId: Long, val amount: Long, var trackingCode: String, val createdAt: String)
/** Serialised as is (SettingModel's keys). */
class Setting(var instagram_page: String, var app_version: Int, var update_force: Int, var update_link: String,
              var minimum_product_price: Int, var about_text: String)

class BackendServer {
    val server = MockWebServer()
    /** Base URL ending in "/", set by [start]. */
    lateinit var url: String
        private set

    val setting = Setting("", 5, 0, "", 1000, "<h2>Mehrazi</h2><p>A shop and reader for books and files.</p>")
    val users = mutableListOf<User>()
    val categories = mutableListOf<Category>()
    val slides = mutableListOf<Slide>()
    val products = mutableListOf<Product>()
    val files = mutableListOf<ProductFile>()
    val payments = mutableListOf<Payment>()
    val favorites = mutableSetOf<Pair<Long, Long>>() // (user id, product id)
    val comments = mutableListOf<Comment>()
    val offCodes = mutableListOf<OffCode>()
    val deposits = mutableListOf<Deposit>()
    /** Served bytes by path under the base URL: content type to bytes. */
    val blobs = HashMap<String, Pair<String, ByteArray>>()
    /** The fields (form, query or multipart text parts) of the last request per path, e.g. "comment/add/". */
    val lastFields = HashMap<String, Map<String, String>>()

    /** Test switches: buy_start answers 460; the next API response is 429. */
    var gatewayDown = false
    var tooManyNext = false
    /** my_list sends file "1" (what MyProducts' row click tests) instead of the encrypted link. */
    var myListFileOne = false

    private val otps = HashMap<String, Pair<String, Long>>() // "mobile/type" to (code, expiry millis)
    private val lastCodes = HashMap<String, String>()
    private val ids = HashMap<String, Long>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    private class Upload(val name: String, val fileName: String, val type: String, val bytes: ByteArray) {
        val isDoc get() = name == "file" || fileName.substringAfterLast('.').lowercase() in setOf("pdf", "epub")
    }
    private class Status(val code: Int) : Exception()
    private fun reply(code: Int): Nothing = throw Status(code)
    private fun id(kind: String) = ids.merge(kind, 1L, Long::plus)!!
    private fun now() = System.currentTimeMillis()
    private fun hash(password: String) = sha256(password.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun Map<String, String>.long(key: String) = this[key]?.toLongOrNull() ?: 0L

    init { seed() }

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@BackendServer) { handle(request) }
        }
        server.start(port)
        url = server.url("/").toString()
        setting.update_link = url + "update"
        setting.instagram_page = url + "instagram"
    }

    fun shutdown() = server.shutdown()

    /** The last one-time code sent to [mobile] (the SMS stand-in). */
    @Synchronized fun lastCode(mobile: String) = lastCodes[mobile]

    @Synchronized fun user(mobile: String) = users.first { it.mobile == mobile }

    /** What billing would do on a paid payment; returns the deep link the app then receives. */
    @Synchronized fun markPaid(paymentId: Long): String {
        val pay = payments.first { it.id == paymentId }
        pay.status = "paid"
        offCodes.find { it.id == pay.offCodeId }?.let { it.countUse++ }
        products.find { it.id == pay.productId }?.let { p ->
            users.find { it.id == p.ownerId }?.apply { balance += pay.amount; totalIncome += pay.amount }
        }
        return "mehrazi://payment/product/ok"
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl!!
        val path = requestUrl.encodedPath.removePrefix("/")
        blobs[path]?.let { (type, bytes) -> return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes)) }
        if (path.startsWith("pay/")) { // billing stand-in: always unpaid
            val pay = payments.find { it.id == path.removePrefix("pay/").toLongOrNull() } ?: return MockResponse().setResponseCode(404)
            if (pay.status == "pending") pay.status = "failed"
            return MockResponse().setResponseCode(302).setHeader("Location", "mehrazi://payment/product/fail")
        }
        if (tooManyNext) { tooManyNext = false; return MockResponse().setResponseCode(429) }

        val f = HashMap<String, String>()
        val uploads = mutableListOf<Upload>()
        requestUrl.queryParameterNames.forEach { f[it] = requestUrl.queryParameter(it).orEmpty() }
        val contentType = request.getHeader("Content-Type").orEmpty()
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            request.body.clone().readUtf8().split("&").filter { it.isNotEmpty() }.forEach {
                val kv = it.split("=", limit = 2)
                f[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
        } else if (contentType.startsWith("multipart/")) {
            MultipartReader(request.body.clone(), contentType.toMediaType().parameter("boundary")!!).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val bytes = part.body.readByteArray()
                    if (fileName == null) f[name] = String(bytes)
                    else uploads += Upload(name, fileName, part.headers["Content-Type"] ?: "application/octet-stream", bytes)
                }
            }
        }
        lastFields[path] = f

        return try {
            val body = gson.toJson(mapOf("result" to api(path, f, uploads)))
            MockResponse().setHeader("Content-Type", "application/json").setBody(body)
        } catch (e: Status) {
            MockResponse().setResponseCode(e.code).setHeader("Content-Type", "application/json").setBody("{}")
        }
    }

    private fun api(path: String, f: Map<String, String>, uploads: List<Upload>): Any? {
        val viewer = f["token"]?.takeIf { it.isNotEmpty() }?.let { t -> users.find { it.token == t && !it.blocked } }
        fun auth() = viewer ?: reply(401)
        fun product() = products.find { it.id == f.long("product_id") } ?: reply(404)
        fun owned(productId: Long): Product {
            val u = auth()
            val p = products.find { it.id == productId } ?: reply(404)
            return if (p.ownerId == u.id) p else reply(403)
        }
        fun <T> List<T>.page() = drop(f.long("page").toInt() * PAGE_SIZE).take(PAGE_SIZE)
        fun productList(list: List<Product>) = mapOf("list" to list.page().map { productJson(it, viewer) })

        return when (path) {
            "splash/init/" -> mapOf("setting" to setting, "user" to viewer?.let(::userJson))
            "auth/login/" -> {
                val u = users.find { it.mobile == f["mobile"] && it.passwordHash == hash(f["password"].orEmpty()) } ?: reply(460)
                if (u.blocked) reply(461)
                mapOf("auth_user" to userJson(u))
            }
            "auth/send_otp/" -> {
                val mobile = f["mobile"].orEmpty()
                val type = f["type"]
                val exists = users.any { it.mobile == mobile }
                when (type) {
                    "register" -> if (exists) reply(460)
                    "forgot" -> if (!exists) reply(461)
                    else -> reply(400)
                }
                if ((otps["$mobile/$type"]?.second ?: 0) > now()) reply(201) // the unexpired code stays
                val code = Random.nextInt(10000, 100000).toString()
                otps["$mobile/$type"] = code to now() + OTP_MILLIS
                lastCodes[mobile] = code
                println("SMS to $mobile: your $type code is $code")
                emptyMap<String, Any>()
            }
            "auth/register/" -> {
                val mobile = f["mobile"].orEmpty()
                if (users.any { it.mobile == mobile } || !takeOtp(mobile, "register", f["code"])) reply(460)
                val u = User(id("user"), f["name"].orEmpty(), mobile, hash(f["password"].orEmpty()), UUID.randomUUID().toString())
                users += u
                mapOf("auth_user" to userJson(u))
            }
            "auth/forgot_password/" -> {
                val u = users.find { it.mobile == f["mobile"] }
                if (u == null || !takeOtp(u.mobile, "forgot", f["code"])) reply(460)
                u.passwordHash = hash(f["password"].orEmpty())
                mapOf("auth_user" to userJson(u))
            }
            "user/set_fcm_token/" -> { auth().fcmToken = f["fcm_token"].orEmpty(); emptyMap<String, Any>() }
            "category/list/" -> mapOf("list" to listOf(mapOf("type" to "slider", "data_sliders" to slides.map(::slideJson))) +
                    categories.map { mapOf("type" to "category", "data_category" to categoryJson(it)) })
            "product/list/" -> productList(products.filter { it.cid == f.long("cid") && it.flag == 1 })
            "product/detail/" -> {
                val p = product()
                mapOf("product" to productJson(p, viewer),
                    "comments" to comments.filter { it.productId == p.id }.reversed().take(5).map(::commentJson),
                    "files" to files.filter { it.productId == p.id }.map(::fileJson))
            }
            "product/search/" -> {
                val word = f["word"].orEmpty()
                productList(products.filter { it.flag == 1 && (it.title.contains(word, true) || it.description.contains(word, true)) })
            }
            "product/buy_start/" -> {
                val u = auth()
                val p = product()
                if (purchased(u, p)) reply(461)
                val text = f["off_code"].orEmpty()
                val off = if (text.isEmpty()) null else offCodes.find {
                    it.productId == p.id && it.code == text &&
                            if (it.type == "time") it.typeValue > now() / 1000 else it.countUse < it.typeValue
                } ?: reply(470)
                if (gatewayDown) reply(460)
                val pay = Payment(id("payment"), u.id, p.id, (p.price.toLongOrNull() ?: 0) * (100 - (off?.percent ?: 0)) / 100, off?.id)
                payments += pay
                mapOf("start_pay_link" to "${url}pay/${pay.id}")
            }
            "product/my_list/" -> {
                val u = auth()
                mapOf("list" to products.filter { it.ownerId == u.id }.page().map {
                    productJson(it, u).let { json -> if (myListFileOne) json + ("file" to "1") else json }
                })
            }
            "product/add/" -> {
                val u = auth()
                val image = uploads.find { !it.isDoc }
                val doc = uploads.find { it.isDoc }
                val price = f["price"]?.toLongOrNull()
                if (image == null || doc == null || price == null || f["title"].isNullOrBlank() ||
                    (price != 0L && price < setting.minimum_product_price)) reply(400)
                products += Product(id("product"), u.id, f.long("cid"), f["title"]!!, price.toString(),
                    f["description"].orEmpty(), store(image), store(doc), flag = 2)
                emptyMap<String, Any>()
            }
            "product/update/" -> {
                val p = owned(f.long("product_id"))
                val price = f["price"]?.toLongOrNull() ?: reply(400)
                p.title = f["title"] ?: reply(400)
                p.price = price.toString()
                p.cid = f.long("cid")
                uploads.find { it.isDoc }?.let { p.file = store(it) }
                emptyMap<String, Any>()
            }
            "product/delete/" -> {
                val p = owned(f.long("product_id"))
                products.remove(p)
                files.removeAll { it.productId == p.id }
                favorites.removeAll { it.second == p.id }
                offCodes.removeAll { it.productId == p.id }
                emptyMap<String, Any>()
            }
            "comment/list/" -> mapOf("list" to comments.filter { it.productId == f.long("product_id") }.reversed().page().map(::commentJson))
            "comment/add/" -> {
                val u = auth()
                comments += Comment(id("comment"), product().id, u.id, f["content"].orEmpty(), now())
                emptyMap<String, Any>()
            }
            "favorite/add/" -> {
                val key = auth().id to product().id
                when (f["type"]) {
                    "add" -> favorites += key
                    "delete" -> favorites -= key
                    else -> reply(400)
                }
                mapOf("is_favorite" to (key in favorites))
            }
            "product/favorites/" -> { val u = auth(); productList(products.filter { (u.id to it.id) in favorites }) }
            "off_code/add/" -> {
                val p = owned(f.long("product_id"))
                if (offCodes.any { it.productId == p.id }) reply(400) // one code per product
                offCodes += offCode(f, id("off_code"), p.id)
                emptyMap<String, Any>()
            }
            "off_code/update/" -> {
                val i = offCodes.indexOfFirst { it.id == f.long("off_code_id") }
                if (i < 0) reply(404)
                owned(offCodes[i].productId)
                offCodes[i] = offCode(f, offCodes[i].id, offCodes[i].productId).copy(countUse = offCodes[i].countUse)
                emptyMap<String, Any>()
            }
            "off_code/delete/" -> {
                val off = offCodes.find { it.id == f.long("off_code_id") } ?: reply(404)
                owned(off.productId)
                offCodes.remove(off)
                emptyMap<String, Any>()
            }
            "off_code/get/" -> {
                val p = owned(f.long("product_id"))
                mapOf("off_code" to offCodes.find { it.productId == p.id }?.let(::offCodeJson))
            }
            "statistics/init/" -> auth().let { mapOf("total_income" to it.totalIncome.toString(), "balance" to it.balance.toString()) }
            "deposit/list/" -> { val u = auth(); mapOf("list" to deposits.filter { it.userId == u.id }.reversed().page().map(::depositJson)) }
            "deposit/add/" -> {
                val u = auth()
                if (u.balance <= 0) reply(460)
                deposits += Deposit(id("deposit"), u.id, u.balance, "", dateFormat.format(Date()))
                u.balance = 0
                emptyMap<String, Any>()
            }
            else -> reply(404)
        }
    }

    private fun takeOtp(mobile: String, type: String, code: String?): Boolean {
        val otp = otps["$mobile/$type"]
        if (otp == null || otp.first != code || otp.second < now()) return false
        otps.remove("$mobile/$type")
        return true
    }

    private fun offCode(f: Map<String, String>, id: Long, productId: Long): OffCode {
        val off = OffCode(id, productId, f["code"].orEmpty(), f["percent"]?.toIntOrNull() ?: 0, f["type"].orEmpty(),
            f["type_value"]?.toLongOrNull() ?: -1)
        if (off.code.length < 5 || off.percent !in 1..100 || off.type !in setOf("count", "time") || off.typeValue < 0) reply(400)
        return off
    }

    /** Stores an upload under an ASCII name keeping its extension; returns its path. */
    private fun store(upload: Upload): String {
        val ext = upload.fileName.substringAfterLast('.', "bin").lowercase().filter { it.isLetterOrDigit() }
        val path = (if (upload.isDoc) "files/upload" else "images/upload") + id("upload") + "." + ext
        blobs[path] = upload.type to upload.bytes
        return path
    }

    private fun purchased(u: User?, p: Product) =
        u != null && payments.any { it.userId == u.id && it.productId == p.id && it.status == "paid" }

    private fun userJson(u: User) = mapOf("id" to u.id, "name" to u.name, "mobile" to u.mobile, "token" to u.token, "balance" to u.balance.toString())
    private fun categoryJson(c: Category) = mapOf("id" to c.id, "title" to c.title, "image_2" to url + c.image)
    private fun slideJson(s: Slide) = mapOf("image" to url + s.image, "click_type" to s.clickType, "click_data" to s.clickData,
        "category" to categories.find { s.clickType == "category" && it.id.toString() == s.clickData }?.let(::categoryJson))
    private fun productJson(p: Product, viewer: User?) = mapOf(
        "id" to p.id, "cid" to p.cid, "title" to p.title, "price" to p.price, "file" to encryptLink(url + p.file),
        "flag" to p.flag, "purchased" to purchased(viewer, p), "is_favorite" to (viewer != null && (viewer.id to p.id) in favorites),
        "image" to url + p.image, "description" to p.description, "category" to categories.find { it.id == p.cid }?.title)
    private fun fileJson(pf: ProductFile) = mapOf("id" to pf.id, "product_id" to pf.productId, "title" to pf.title,
        "file" to encryptLink(url + pf.file), "short_desc" to pf.shortDesc, "file_type" to pf.fileType)
    private fun commentJson(c: Comment) = mapOf("id" to c.id, "content" to c.content,
        "name" to users.find { it.id == c.userId }?.name.orEmpty(), "difference" to (now() - c.createdAt) / 1000)
    private fun offCodeJson(o: OffCode) = mapOf("id" to o.id, "product_id" to o.productId, "code" to o.code, "percent" to o.percent,
        "type" to o.type, "type_value" to o.typeValue.toString(), "count_use" to o.countUse.toString())
    private fun depositJson(d: Deposit) = mapOf("id" to d.id, "amount" to d.amount.toString(), "tracking_code" to d.trackingCode, "created_at" to d.createdAt)

    private fun seed() {
        val page = "<html><body><p>Mehrazi</p></body></html>".toByteArray()
        blobs["update"] = "text/html" to page
        blobs["instagram"] = "text/html" to page
        blobs["images/cover.png"] = "image/png" to png(0x2E7D32)
        listOf("slide1" to 0xC62828, "slide2" to 0x1565C0, "category1" to 0xF9A825, "category2" to 0x6A1B9A, "category3" to 0x00838F)
            .forEach { (name, rgb) -> blobs["images/$name.png"] = "image/png" to png(rgb, 320, 160) }
        listOf("free", "paid", "pack", "pack_part1", "pack_part3", "story", "draft", "old").forEach { blobs["files/$it.pdf"] = "application/pdf" to pdf("Book $it") }
        listOf("free", "pack_part2").forEach { blobs["files/$it.epub"] = "application/epub+zip" to epub("Book $it") }

        val seller = User(id("user"), "Sara Seller", SELLER_MOBILE, hash(SELLER_PASSWORD), UUID.randomUUID().toString(), 250000, 900000)
        val buyer = User(id("user"), "Ali Buyer", BUYER_MOBILE, hash(BUYER_PASSWORD), UUID.randomUUID().toString())
        users += listOf(seller, buyer)
        listOf("Novels", "Science", "Poetry").forEach { categories += Category(id("category"), it, "images/category${categories.size + 1}.png") }

        fun add(cid: Long, title: String, price: String, file: String, flag: Int = 1) = Product(id("product"), seller.id, cid, title, price,
            "<p>$title: a sample book with <b>bold</b> text.</p>", "images/cover.png", "files/$file", flag).also { products += it }
        val freePdf = add(1, "Free PDF Book", "0", "free.pdf")
        add(1, "Free EPUB Book", "0", "free.epub")
        val paid = add(2, "Paid PDF Book", "50000", "paid.pdf")
        val pack = add(2, "Course Pack", "120000", "pack.pdf")
        for (i in 1..10) add(1, "Short Story $i", "15000", "story.pdf") // category 1 fills two pages
        add(3, "Draft Book", "30000", "draft.pdf", flag = 2)
        add(3, "Old Book", "10000", "old.pdf", flag = 0)
        listOf("pack_part1.pdf" to "PDF", "pack_part2.epub" to "EPUB", "pack_part3.pdf" to "PDF").forEachIndexed { i, (file, type) ->
            files += ProductFile(id("file"), pack.id, "Part ${i + 1}", "files/$file", "Part ${i + 1} of the course", type)
        }
        slides += Slide("images/slide1.png", "product", paid.id.toString())
        slides += Slide("images/slide2.png", "category", "1")
        listOf("A very useful book, thanks.", "Clear and short, I liked it.", "Good for beginners.").forEachIndexed { i, text ->
            comments += Comment(id("comment"), freePdf.id, if (i % 2 == 0) buyer.id else seller.id, text, now() - (3 - i) * 3_600_000L)
        }
        offCodes += OffCode(id("off_code"), paid.id, "SAVE10", 10, "count", 5)
        deposits += Deposit(id("deposit"), seller.id, 100000, "TRK1001", "2024-05-01 10:30:00")
    }

    companion object {
        const val PAGE_SIZE = 10
        const val OTP_MILLIS = 120_000L
        const val SELLER_MOBILE = "09120000001"
        const val SELLER_PASSWORD = "seller1234"
        const val BUYER_MOBILE = "09120000002"
        const val BUYER_PASSWORD = "buyer1234"

        /** Starts on the port given first (default 8080), prints the base URL and blocks. */
        @JvmStatic fun main(args: Array<String>) {
            val backend = BackendServer()
            backend.start(args.firstOrNull()?.toInt() ?: 8080)
            println(backend.url)
            Thread.currentThread().join()
        }
    }
}
