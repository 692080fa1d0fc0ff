/*
 * Shows one product's detail screen, loaded by the product id passed in the launching intent.
 * onCreate reads the id, sets up a vertical file list and a horizontal snapping comment list, then
 * requests the detail. The detail observer fills the cover, title, price, buy label, description,
 * files and comments, and stores the product, which most click handlers check before acting. The
 * detail load, favorite toggling and comment submission each use their own RequestHelper,
 * detaching their observer before requesting and observing again. openProduct checks purchase and
 * login first, then storage permission, then whether the file is already stored, and either offers
 * a download or opens the file.
 */
package com.app.mehrazi.ui.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.app.mehrazi.R
import com.app.mehrazi.data.models.CommentModel
import com.app.mehrazi.data.models.ProductFileModel
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.DetailCallback
import com.app.mehrazi.data.remote.callbacks.FavoriteCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.databinding.ActivityDetailBinding
import com.app.mehrazi.databinding.DialogCommentBinding
import com.app.mehrazi.ui.auth.login.LoginActivity
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.comments.CommentsActivity
import com.app.mehrazi.ui.image_full.ImageFullScreenActivity
import com.app.mehrazi.ui.products.ProductFileAdapter
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.AppFolders
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.setTextHtml
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import com.app.mehrazi.utils.parseHtml
import com.app.mehrazi.utils.screenWidth
import com.app.mehrazi.utils.PRODUCT_ID
import com.bumptech.glide.Glide
import java.io.File

class DetailActivity : BaseActivity() {

    companion object {

        /**
         * Starts DetailActivity right away with the id under PRODUCT_ID, and also returns that
         * same intent.
         */
        fun sendIntent(context: Context, productId: Long): Intent {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(PRODUCT_ID, productId)
            context.startActivity(intent)
            return intent
        }
    }

    private lateinit var binding: ActivityDetailBinding
    private var product: ProductModel? = null
    /**
     * Stays 0 when the launching intent has no PRODUCT_ID extra (see checkArgument); the detail,
     * favorite and comment requests all send this id.
     */
    private var productId: Long = 0
    /**
     * Remembers which file openProduct was asked for, so permissionResult can retry the same file;
     * null means the product's main file.
     */
    private var selectedProductFile: ProductFileModel? = null

    private val mainRequest: RequestHelper<DetailCallback> by lazy { RequestHelper() }
    private val favoriteRequest: RequestHelper<FavoriteCallback> by lazy{ RequestHelper()  }
    private val fileAdapter: ProductFileAdapter by lazy { ProductFileAdapter() }
    private val commentAdapter: CommentAdapter by lazy { CommentAdapter() }
    private val commentRequest: RequestHelper<NormalCallback> by lazy { RequestHelper() }

    /**
     * Kept as fields so the comment observer and the progress helpers reach the dialog that is
     * currently open; showCommentDialog replaces both each time it builds a dialog.
     */
    private var commentDialog: AlertDialog? = null
    private var commentDialogBinding: DialogCommentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // checkArgument must run before getData, because the detail request reads productId.
        checkArgument()
        initFileRecycler()
        initCommentRecycler()
        getData()
    }

    private fun checkArgument() {
        productId = intent.getLongExtra(PRODUCT_ID, 0)
    }

    override fun listeners() {

        // The content is hidden in the loading, error and empty states and shown only in the
        // normal state; reload repeats the detail request.
        binding.uiStatusView.listener = object : UiStatusView.UiStatusListener {
            override fun onLoading() {
                binding.nestedContent.gone()
            }

            override fun onError() {
                binding.nestedContent.gone()
            }

            override fun onNormal() {
                binding.nestedContent.visible()
            }

            override fun onEmpty() {
                binding.nestedContent.gone()
            }

            override fun onReload() {
                getData()
            }
        }


        binding.imgCover.setOnClickListener {
            product?.let {
                ImageFullScreenActivity.sendIntent(this, it.image)
            }
        }

        binding.nestedContent.viewTreeObserver.addOnScrollChangedListener {
            // The back-button alpha works out to scrollY / dp(250). At scrollY 0 it is 0, and
            // halfway it is 0.5. From dp(250) of scroll onward the toolbar gets a white background
            // and 1dp elevation; below that it is transparent and flat.
            val startScroll = dp(250).toFloat()
            val alpha = 1f - (startScroll - binding.nestedContent.scrollY) / startScroll

            binding.frameToolbarBack.alpha = alpha


            if (alpha >= 1f) {
                binding.frameToolbar.setBackgroundResource(R.color.white)
                binding.frameToolbar.elevation = dp(1).toFloat()
            } else {
                binding.frameToolbar.background = null
                binding.frameToolbar.elevation = 0f
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgFavorite.setOnClickListener {
            // Guests are sent to login instead of toggling the favorite.
            if (isLogin().not()) {
                LoginActivity.sendIntent(this)
                return@setOnClickListener
            }
            favorite()
        }


        binding.imgShare.setOnClickListener {
            product?.let {
                // Builds the shared text from the title, two newlines, the first 200 characters of
                // the description as plain text, " ...", three newlines, and the update link from
                // the settings.
                var description = it.title + "\n\n"
                description += it.description.parseHtml().take(200)
                description += " ..."
                description += "\n\n\n"
                description += setting().update_link
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, it.title)
                sendIntent.putExtra(Intent.EXTRA_TEXT, description)
                startActivity(
                    Intent.createChooser(
                        sendIntent,
                        resources.getString(R.string.share_with)
                    )
                )
            }
        }

        binding.txtBuy.setOnClickListener {
            // Ignored until the detail has loaded; otherwise opens the main file, since no file is
            // passed.
            if (product == null)
                return@setOnClickListener
            openProduct()
        }

        binding.txtAllComments.setOnClickListener {
            product?.let {
                CommentsActivity.sendIntent(this, productId, it.title)
            }
        }

        binding.txtCommentSubmit.setOnClickListener {
            if (isLogin().not()) {
                LoginActivity.sendIntent(this)
                return@setOnClickListener
            }
            showCommentDialog()
        }
    }


    private fun initFileRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerFiles.layoutManager = layoutManager
        binding.recyclerFiles.adapter = fileAdapter
        // Turned off so the file list scrolls as part of nestedContent rather than by itself.
        binding.recyclerFiles.isNestedScrollingEnabled = false
        fileAdapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                if (obj is ProductFileModel) {
                    // File taps do nothing until the product has loaded; the tapped file is passed
                    // on so that file is opened instead of the main one.
                    product?.let {
                        openProduct(obj)
                    }
                }
            }
        }
    }

    private fun initCommentRecycler() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerComments.layoutManager = layoutManager
        binding.recyclerComments.adapter = commentAdapter
        commentAdapter.horizontal = true
        // Each comment card is three quarters of the screen width; for example, 1080 px gives 810.
        // The PagerSnapHelper settles one card at a time.
        commentAdapter.width = (screenWidth * 3 / 4f).toInt()
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerComments)
        commentAdapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                if (obj is CommentModel) {
                    // Tapping any comment card behaves like the all-comments button.
                    binding.txtAllComments.performClick()
                }
            }
        }
    }

    private fun getData() {
        // Detaches observer first, then requests the detail for productId with the user token and
        // observes the result. onReload calls this again.
        mainRequest.removeObserver(observer)
            .getResult(this) {
                RetrofitAdapter.create().detail(productId, token())
            }.observe(this, observer)
    }

    /**
     * Declared as a property so getData can detach and reattach the same instance.
     */
    private val observer = Observer<Resource<DetailCallback>> {
        if (it is Resource.Loading) {
            binding.uiStatusView.loading()
        } else if (it is Resource.Error) {

            binding.uiStatusView.error()
            showError(it)
        } else if (it is Resource.Success) {
            binding.uiStatusView.normal()
            response(it.response)
        }
    }

    private fun response(responseModel: DetailCallback?) {
        responseModel?.let {
            // Stored first, so that checkFavorite and the click handlers that read product see the
            // new data.
            product = it.product
            Glide.with(this)
                .load(it.product.image)
                .override(dp(170), dp(200))
                .into(binding.imgCover)

            checkFavorite()

            binding.txtTitle.text = it.product.title
            binding.txtToolbarTitle.text = it.product.title
            // Only the exact string "0" counts as free: the price shows the free label and the
            // button reads view. A paid product reads view when it is purchased and buy otherwise.
            if (it.product.price == "0") {
                binding.txtPrice.text = getString(R.string.free)
                binding.txtBuy.text = getString(R.string.view)
            } else {
                binding.txtPrice.setPrice(it.product.price)
                if (it.product.purchased) {
                    binding.txtBuy.text = getString(R.string.view)
                } else {
                    binding.txtBuy.text = getString(R.string.buy)
                }
            }
            binding.txtDesc.setTextHtml(it.product.description)

            // The file list replaces the buy button only when the product is free or purchased and
            // has at least one file. A free product with no files still shows the button.
            if ((it.product.price == "0" || it.product.purchased) && it.files.isNullOrEmpty().not()) {
                binding.recyclerFiles.visible()
                binding.txtBuy.gone()
            } else {
                binding.recyclerFiles.gone()
                binding.txtBuy.visible()
            }

            if (it.comments.isNullOrEmpty()) {
                binding.linearComment.gone()
            } else {
                binding.linearComment.visible()
            }

            // The comment list is refilled only when comments is non-null; the file list always.
            if (it.comments != null) {
                // Cleared before adding, so a reload replaces the list rather than appending to
                // it.
                commentAdapter.clear()
                commentAdapter.addData(it.comments)
            }

            // The file list is refilled on every response, even when files is null or empty.
            fileAdapter.clear()
            fileAdapter.addData(it.files)
        }
    }

    private fun favorite() {
        // Asks the server to delete the favorite when the product is already one, and to add it
        // otherwise.
        val type = if (product!!.is_favorite()) "delete" else "add"
        favoriteRequest
            .removeObserver(favoriteObserver)
            .getResult(this){
                RetrofitAdapter.create().favorite(productId,type,token())
            }.observe(this,favoriteObserver)
    }

    /**
     * A blocking progress is shown while the toggle runs and hidden on both error and success.
     */
    private val favoriteObserver = Observer<Resource<FavoriteCallback>> {
        if (it is Resource.Loading) {
            super.showProgress()
        } else if (it is Resource.Error) {
            super.hideProgress()
            showError(it)
        } else if (it is Resource.Success) {
            super.hideProgress()
            // The server's is_favorite is written back to the stored product before the icon is
            // redrawn, so the icon follows the server rather than the tap.
            it.response?.let { favoriteResponse ->
                product?.set_favorite(favoriteResponse.is_favorite)
                checkFavorite()
            }
        }
    }

    private fun checkFavorite() {
        product?.let {
            if(it.is_favorite()){
                binding.imgFavorite.setImageResource(R.drawable.ic_favorite_fill)
            }else{
                binding.imgFavorite.setImageResource(R.drawable.ic_favorite)
            }
        }
    }

    private fun showCommentDialog() {
        // A second tap while the dialog is open does nothing; otherwise a new binding and dialog
        // are built.
        if (commentDialog?.isShowing == true)
            return

        commentDialogBinding = DialogCommentBinding.inflate(layoutInflater, null, false)
        val builder = AlertDialog.Builder(this)
        builder.setView(commentDialogBinding!!.root)
        commentDialog = builder.create()
        commentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        commentDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        commentDialog!!.show()
        commentDialogBinding!!.btnNegative.setOnClickListener { commentDialog?.dismiss() }
        commentDialogBinding!!.btnPositive.setOnClickListener {
            val commentContent = commentDialogBinding!!.edtContent.text.toString()
            // Text of five characters or fewer, such as "hello", is refused: the field gets focus
            // and shakes, and no request is sent. "hello!" has six characters and is submitted.
            if (commentContent.length <= 5) {
                commentDialogBinding!!.edtContent.requestFocus()
                commentDialogBinding!!.edtContent.shake()
                return@setOnClickListener
            }

            commentAdd(commentContent)
        }
    }


    private fun commentAdd(comment:String){
        // Uses the same detach-then-observe pattern as getData, posting the comment text for
        // productId with the user token.
        commentRequest
            .removeObserver(commentObserver)
            .getResult(this){
                RetrofitAdapter.create().commentAdd(productId,comment,token())
            }.observe(this,commentObserver)
    }

    private val commentObserver = Observer<Resource<NormalCallback>> {
        if (it is Resource.Loading) {
            showCommentAddProgress()
        } else if (it is Resource.Error) {
            hideCommentAddProgress()
            showError(it)
        } else if (it is Resource.Success) {
            hideCommentAddProgress()
            // On success the dialog closes and a toast confirms. On error the dialog stays open
            // and the button is restored, so the same text can be sent again.
            commentDialog?.dismiss()
            toast(R.string.comment_submit_success)
        }
    }

    private fun showCommentAddProgress(){
        commentDialogBinding?.let {
            // The button is disabled and its text blanked while the progress shows, which blocks a
            // second submit during the request.
            it.btnPositive.isEnabled = false
            it.btnPositive.text = ""
            it.progressSubmit.visible()
        }
    }

    private fun hideCommentAddProgress(){
        commentDialogBinding?.let {
            it.btnPositive.isEnabled = true
            // Restores the button state that showCommentAddProgress changed.
            it.btnPositive.text = getString(R.string.submit)
            it.progressSubmit.gone()
        }
    }

    /**
     * Called with no file for the main product file, or with a file from the list. It leaves the
     * screen at the first step that cannot go on: buy or login, then permission, then download.
     */
    fun openProduct(productFile: ProductFileModel? = null) {
        if (product == null)
            return

        // Saved before any early return, so permissionResult can reopen the same file.
        selectedProductFile = productFile


        // A paid product that has not been bought opens the buy sheet for signed-in users and
        // login for guests, and goes no further.
        if (product!!.price != "0" && !product!!.purchased) {
            if (isLogin())
                showBuySheet(product!!)
            else
                LoginActivity.sendIntent(this)
            return
        }

        // When checkPermission returns false this tap stops here; permissionResult carries it on
        // if permission is granted.
        if (checkPermission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                OPEN_PRODUCT_REQUEST_CODE
            ).not()
        )
            return

        // A null productFile means the product's main file, otherwise the chosen file. In both
        // cases, if no stored file exists at its AppFolders path, the download dialog opens and the
        // file is not opened on this tap.
        if(productFile == null){
            if (File(AppFolders.getInstance(this).product(product!!.fileName())).exists().not()) {
                showDownloadDialog(
                    product!!.title,
                    product!!.fileName(),
                    product!!.decryptedLink(),
                    product!!
                )
                return
            }
        }else{
            if (File(AppFolders.getInstance(this).product(productFile.fileName())).exists().not()) {
                showDownloadDialog(
                    productFile.title,
                    productFile.fileName(),
                    productFile.decryptedLink(),
                    product!!
                )
                return
            }
        }


        // This is reached only when the stored file exists at the AppFolders path by fileName().
        if (productFile == null) {
            // The loaded product is passed along with the file path in both branches.
            openFile(
                AppFolders.getInstance(this).product(product!!.fileName()), product
            )
        } else {
            openFile(
                AppFolders.getInstance(this).product(productFile.fileName()), product
            )
        }
    }

    /**
     * requestCode is not checked, so any granted result reruns openProduct with the remembered
     * file. A denial does nothing.
     */
    override fun permissionResult(granted: Boolean, requestCode: Int) {
        if (granted) {
            openProduct(selectedProductFile)
        }
    }
}
