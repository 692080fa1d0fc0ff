/*
 * Runs a product form that either adds a new product or edits one passed in the PRODUCT extra;
 * onCreate picks the mode and prefills the fields. The picker launchers hand their results to
 * handleImageResult and handleFileResult, while copiedImage and copiedFile hold the files to send.
 * submit validates the form, opens an upload dialog, builds multipart parts and sends an add or
 * update request through mainRequest. The observer then toggles the submit progress and closes the
 * screen on success.
 */
package com.app.mehrazi.ui.my_panel.product_add

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.mehrazi.R
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.databinding.ActivityProductAddBinding
import com.app.mehrazi.databinding.DialogUploadBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.utils.PRODUCT
import com.app.mehrazi.utils.ProgressRequestBody
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.replacePersianDigits
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProductAddActivity : BaseActivity() {
    lateinit var binding: ActivityProductAddBinding
    /**
     * Null until a document is picked; a new product cannot be submitted without it, and an edit
     * sends it only when set.
     */
    var copiedFile: File? = null
    /**
     * Null until an image is picked; required when adding, and only the add request receives its
     * part.
     */
    var copiedImage: File? = null
    /**
     * Replaced on each submit and dismissed by the observer on error or success.
     */
    var uploadDialog: AlertDialog? = null

    // Null when adding; the product being edited otherwise
    private var product: ProductModel? = null
    /**
     * Loaded on first use in initCategorySpinner; its order is the spinner's order, which submit
     * relies on when it maps the selected position back to a category.
     */
    private val categories by lazy { DbHolder.getInstance(this).categoryDao().getAll() }
    private val mainRequest by lazy { MainRequestProvider() }

    /**
     * As a property initializer this registers before the activity starts, as
     * registerForActivityResult requires.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleImageResult(it) }

    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleFileResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null for a missing extra, which puts the screen in add mode.
        product = intent.getSerializableExtra(PRODUCT) as? ProductModel
        binding = ActivityProductAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(binding.layoutToolbar, getString(if (product == null) R.string.product_add else R.string.product_edit))
        initCategorySpinner()
        product?.let {
            binding.edtTitle.setText(it.title)
            binding.edtPrice.setText(it.price)
            binding.edtDesc.setText(it.description)
            lifecycleScope.launch { ShowProductFiles(it, this@ProductAddActivity)() }
        }
    }

    override fun listeners() {
        binding.frameImage.setOnClickListener {
            imageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        binding.frameFile.setOnClickListener {
            fileLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/epub+zip"))
            )
        }
        binding.txtSubmit.setOnClickListener { submit() }
    }

    private fun initCategorySpinner() {
        // The edited product's category is preselected; a new product starts at the first one.
        val selectedPos = categories.indexOfFirst { it.id == product?.cid }.coerceAtLeast(0)
        // indexOfFirst returns -1 when no id matches, which always happens for a new product
        // because its cid is null, and coerceAtLeast turns that into 0.
        applyCategorySpinnerAdapter(ArrayList(categories.map { it.title }), selectedPos)
    }

    private fun submit() {
        val title = binding.edtTitle.text.toString()
        val price = replacePersianDigits(binding.edtPrice.text.toString())
        val desc = binding.edtDesc.text.toString()

        // Checks run title, category, price, description, image, file; the first failure shakes
        // its field and returns, so one tap reports one problem.
        if (title.isEmpty()) {
            binding.edtTitle.requestFocus()
            binding.edtTitle.shake()
            return
        }
        // getOrNull covers the spinner's -1 position when nothing is selected or the list is
        // empty.
        val category = categories.getOrNull(binding.spinnerCategory.selectedItemPosition)
        if (category == null) {
            binding.frameCategory.shake()
            return
        }
        // A non-number or a value beyond Int range parses to null and becomes -1; with a minimum
        // of 1000, for example, "1500" passes while "abc" or "900" fails.
        if ((price.toIntOrNull() ?: -1) < setting().minimum_product_price) {
            binding.edtPrice.requestFocus()
            binding.edtPrice.shake()
            toast(R.string.invalid_price)
            return
        }
        if (desc.isEmpty()) {
            binding.edtDesc.requestFocus()
            binding.edtDesc.shake()
            return
        }
        // A new product needs both files; an edit may keep its file and cannot change the image.
        if (product == null && copiedImage == null) {
            binding.frameImage.shake()
            return
        }
        if (product == null && copiedFile == null) {
            binding.frameFile.shake()
            return
        }

        val dialogBinding = showUploadDialog()
        // Launching on lifecycleScope runs each update on the main thread, whichever thread
        // reports progress; a progress of 45 is passed on as 0.45f.
        val callback = object : ProgressRequestBody.ProgressCallback {
            override fun onProgress(progress: Long) {
                lifecycleScope.launch { UploadProgressUpdate(dialogBinding, progress / 100f, this@ProductAddActivity)() }
            }
        }
        // Both parts share one callback, so image and file progress feed the same dialog; a file
        // that was not picked gives a null part.
        val imagePart = copiedImage?.let { MultipartBody.Part.createFormData("image", it.name, ProgressRequestBody(it, callback)) }
        val filePart = copiedFile?.let { MultipartBody.Part.createFormData("file", it.name, ProgressRequestBody(it, callback)) }

        // A local val can be smart-cast to non-null inside the lambda, which the mutable product
        // property cannot.
        val edited = product
        mainRequest.removeObserver(observer).getResult(this) {
            if (edited == null)
                // The update request is built without an image part and takes the product id as
                // its first field.
                ProductAddRequest(title.part(), category.id.toString().part(), price.part(), desc.part(), imagePart, filePart, token().part())()
            else
                ProductUpdateRequest(edited.id.toString().part(), title.part(), category.id.toString().part(), price.part(), filePart, token().part())()
        }.observe(this, observer)
    }

    private fun String.part(): RequestBody = toRequestBody("text/plain".toMediaType())

    /**
     * Loading disables the submit button; error and success both dismiss the upload dialog and
     * restore the button, and success also finishes the activity.
     */
    private val observer = Observer<Resource<NormalCallback>> {
        when (it) {
            is Resource.Loading -> showAddProgress()
            is Resource.Error -> {
                uploadDialog?.dismiss()
                hideAddProgress()
                showError(it)
            }
            is Resource.Success -> {
                uploadDialog?.dismiss()
                hideAddProgress()
                toast(if (product == null) R.string.product_add_success else R.string.product_edit_success)
                finish()
            }
        }
    }

    private fun showUploadDialog(): DialogUploadBinding {
        val dialogBinding = DialogUploadBinding.inflate(layoutInflater, null, false)
        // A new dialog is built on each call and stored in uploadDialog so the observer can
        // dismiss it.
        uploadDialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        uploadDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        uploadDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        uploadDialog?.setCanceledOnTouchOutside(false)
        uploadDialog?.show()
        dialogBinding.txtPercent.text = "0%"
        return dialogBinding
    }

    /**
     * Copies the picked content into the cache under its display name, so the extension (and so
     * the upload's MIME type) survives.
     */
    fun getFilePath(uri: Uri): String {
        // lastPathSegment, then "file", serve as the name when the provider returns no display
        // name row.
        var name = uri.lastPathSegment ?: "file"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        // File(name).name keeps only the last path part, so "a/b.pdf" is written as
        // cacheDir/b.pdf; a later pick with the same name overwrites it.
        val file = File(cacheDir, File(name).name)
        // !! throws NullPointerException if the provider returns no stream.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }

    private fun showAddProgress() {
        binding.txtSubmit.isEnabled = false
        binding.txtSubmit.text = ""
        binding.progressSubmit.visible()
    }

    private fun hideAddProgress() {
        binding.txtSubmit.isEnabled = true
        binding.txtSubmit.text = getString(R.string.submit)
        binding.progressSubmit.gone()
    }

    companion object {
        /**
         * Starts the activity itself and returns the intent; a product opens the screen in edit
         * mode.
         */
        fun sendIntent(context: Context, product: ProductModel? = null): Intent {
            val intent = Intent(context, ProductAddActivity::class.java)
            // A null product puts a null extra, which onCreate reads back as add mode.
            intent.putExtra(PRODUCT, product)
            context.startActivity(intent)
            return intent
        }
    }
}
