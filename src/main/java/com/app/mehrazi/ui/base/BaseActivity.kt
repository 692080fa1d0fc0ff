/*
 * Shared base for the app's activities. It wires view listeners once content is set, shows the
 * app's dialogs and bottom sheets, starts purchases, downloads products to encrypted files and
 * opens them in a reader, and handles runtime permissions. A purchase goes from showBuySheet
 * through buy to buyObserver, which handles the loading, error and success states and finally
 * opens the payment link. A download runs on an IO coroutine and sends its progress and the final
 * open back through lifecycleScope. Cancelling the download dialog stops it. A permission check
 * requests what is missing and reports the outcome later through permissionResult.
 */
package com.app.mehrazi.ui.base

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.data.models.OptionModel
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.models.SettingModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.BuyCallback
import com.app.mehrazi.databinding.DialogDownloadBinding
import com.app.mehrazi.databinding.DialogOptionsBinding
import com.app.mehrazi.databinding.DialogProgressBinding
import com.app.mehrazi.databinding.DialogQuestionBinding
import com.app.mehrazi.databinding.LayoutToolbarBinding
import com.app.mehrazi.databinding.SheetBuyBinding
import com.app.mehrazi.databinding.SheetPayResultBinding
import com.app.mehrazi.ui.detail.epub.EpubReaderActivity
import com.app.mehrazi.ui.detail.pdf.PdfReaderActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.OptionAdapter
import com.app.mehrazi.ui.tools.QuestionDialogListener
import com.app.mehrazi.utils.AppFolders
import com.app.mehrazi.utils.JealousSky2
import com.app.mehrazi.utils.getMimeType
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.setTextColorRes
import com.app.mehrazi.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response

/**
 * Subclasses must implement listeners(), and may override permissionResult and the option and
 * question dialogs.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * This request code is used when the storage permission is asked for to open a product.
         */
        const val OPEN_PRODUCT_REQUEST_CODE = 5974
    }

    /**
     * Each dialog field holds the instance currently or last shown, so a show method can test
     * isShowing and skip creating a second copy.
     */
    private var optionsDialog: AlertDialog? = null
    private var progressDialog: Dialog? = null
    private var questionDialog: AlertDialog? = null
    /**
     * Internal rather than private, so code elsewhere in the module can reach the download dialog.
     */
    internal var downloadDialog: AlertDialog? = null
    private var buySheet: BottomSheetDialog? = null
    private var payResultSheet: BottomSheetDialog? = null


    /**
     * Called from the View overload of setContentView, so listeners can rely on the views already
     * being attached.
     */
    abstract fun listeners()

    /**
     * Only this overload triggers listeners(). Calling setContentView with a layout resource id
     * does not run it.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        listeners()
    }


    /**
     * The back arrow goes through onBackPressed, so a subclass override of back handling also
     * applies to the toolbar.
     */
    fun initToolbar(toolbarBinding: LayoutToolbarBinding, title: String) {
        toolbarBinding.imgBack.setOnClickListener { onBackPressed() }
        toolbarBinding.txtToolbarTitle.text = title
    }

    fun setting(): SettingModel {
        return SettingHolder.getInstance(this).get()
    }

    fun isLogin(): Boolean {
        return LoginHolder.getInstance(this).isLogin()

    }

    fun token(): String {
        return LoginHolder.getInstance(this).getUserToken()

    }

    /**
     * Builds a fresh bottom sheet on each call that passes the guard. The sheet's continue button
     * starts the purchase with whatever off code is typed, including an empty one.
     */
    fun showBuySheet(model: ProductModel) {
        if (buySheet != null && buySheet!!.isShowing) return
        buySheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = SheetBuyBinding.inflate(layoutInflater, null, false)
        buySheet?.setContentView(binding.root)
        buySheet?.show()
        // Expanding after show makes the whole sheet visible at once instead of at its peek
        // height.
        buySheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding.txtTitle.text = model.title
        binding.txtPrice.setPrice(model.price)

        binding.txtContinue.setOnClickListener {
            val offCode = binding.edtOffCode.text.toString()
            buy(model.id, offCode)
        }
    }

    /**
     * Created on first use and reused for every purchase from this activity.
     */
    private val buyRequest by lazy {
        RequestHelper<BuyCallback>()
    }
    /**
     * Loading shows the progress dialog, and the other two states hide it. Error codes 460, 461
     * and 470 get their own messages, and any other code falls through to showError.
     */
    private val buyObserver = Observer<Resource<BuyCallback>> {
        when (it) {
            is Resource.Loading -> {
                showProgress()
            }
            is Resource.Error -> {
                hideProgress()
                when (it.statusCode) {
                    460 -> {
                        toast(R.string.gateway_error)
                    }
                    461 -> {
                        toast(R.string.product_already_purchased)
                    }
                    470 -> {
                        toast(R.string.off_code_not_exist)
                    }
                    else -> {
                        showError(it)
                    }
                }
            }
            is Resource.Success -> {
                hideProgress()
                buySheet?.dismiss()
                // A success without a body leaves the sheet dismissed and opens nothing. With a
                // body, start_pay_link is handed to ACTION_VIEW for whatever app handles the link.
                it.response?.let { callback ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(callback.start_pay_link)
                        )
                    )

                }
            }
        }
    }

    /**
     * buyObserver is removed before observing again, so repeated taps on continue should not leave
     * it attached more than once. The request uses the stored user token from token().
     */
    private fun buy(productId: Long, offCode: String) {
        buyRequest
            .removeObserver(buyObserver)
            .getResult(this) {
                RetrofitAdapter.create().buyStart(productId, offCode, token())
            }.observe(this, buyObserver)
    }

    /**
     * Protected so subclasses can report a payment outcome. The title turns green for success and
     * red otherwise.
     */
    protected fun showPayResult(title: String, message: String, success: Boolean) {
        if (payResultSheet != null && payResultSheet!!.isShowing) return
        payResultSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = SheetPayResultBinding.inflate(layoutInflater, null, false)
        payResultSheet?.setContentView(binding.root)
        payResultSheet?.show()
        payResultSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding.txtTitle.text = title
        binding.txtText.text = message

        binding.btnOk.setOnClickListener {
            payResultSheet?.dismiss()
        }

        if (success)
            binding.txtTitle.setTextColorRes(R.color.green)
        else
            binding.txtTitle.setTextColorRes(R.color.red)
    }


    /**
     * Each of title, fileName and link falls back to the product's own value when null. For
     * example, passing only a product downloads product.decryptedLink() into product.fileName().
     */
    fun showDownloadDialog(
        title: String? = null,
        fileName: String? = null,
        link: String? = null,
        product: ProductModel
    ) {
        // While a download dialog is showing, a second call returns early, so only one download
        // runs through this dialog at a time.
        if (downloadDialog != null && downloadDialog!!.isShowing) return
        val mTitle = title ?: product.title
        val mFileName = fileName ?: product.fileName()
        val mLink = link ?: product.decryptedLink()

        val binding = DialogDownloadBinding.inflate(layoutInflater, null, false)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(binding.root)
        downloadDialog = dialogBuilder.create()
        downloadDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        downloadDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        // Touching outside does not cancel it, so the download stops only through the cancel text,
        // which triggers the cancel listener below.
        downloadDialog?.setCanceledOnTouchOutside(false)
        downloadDialog?.show()

        binding.txtTitle.text = mTitle
        binding.txtPercent.text = "0%"
        binding.txtCancel.setOnClickListener { downloadDialog?.cancel() }


        // The job runs in its own IO scope, not the activity's lifecycle, so closing the activity
        // does not stop it. Only the dialog's cancel listener does.
        val downloadJob = CoroutineScope(Dispatchers.IO).launch {
            delay(200)

            // The destination comes from AppFolders for this file name. The same path is opened on
            // success and deleted on failure.
            val path = AppFolders.getInstance(this@BaseActivity).product(mFileName)
            var response: Response? = null
            var output: CipherOutputStream? = null
            try {
                response = RetrofitAdapter.provideHttpClient()
                    .newCall(Request.Builder().url(mLink).build())
                    .execute()
                // An error status such as 404 is a failed download, not the product's file.
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A successful response is assumed to carry a body.
                val body = response.body!!


                val inputStream = body.byteStream()
                // contentLength is the expected byte total that the progress percentage is
                // computed against.
                val length = body.contentLength()
                val bis = BufferedInputStream(inputStream)
                val sky = JealousSky2.getInstance()
                // The cipher is set up from a fixed key and salt before the output stream is
                // created, because getCipher is called on it right after.
                sky.initialize(
                    "ENCRYPTION_KEY_PLACEHOLDER",
                    "ENCRYPTION_SALT_PLACEHOLDER"
                )

                // the downloaded file is stored encrypted
                output = CipherOutputStream(
                    FileOutputStream(File(path)),
                    sky.getCipher(Cipher.ENCRYPT_MODE)
                )

                // Reads in 1024-byte chunks and encrypts each one as it is written.
                val data = ByteArray(1024)
                var total: Long = 0
                var bytesCount: Int
                while (bis.read(data).also { bytesCount = it } != -1) {
                    // A cancelled dialog stops the download here; the catch deletes the file.
                    ensureActive()
                    total += bytesCount.toLong()
                    // Progress views are touched only inside lifecycleScope, which runs on the
                    // main thread, because this loop runs on an IO thread. For example, after 512
                    // of 2048 bytes, percent is 512 * 100 / 2048 = 25.
                    lifecycleScope.launch {
                        val percent = (total * 100 / length).toInt()
                        binding.progressBar.progress = percent
                        binding.txtPercent.text = "$percent%"
                    }

                    output.write(data, 0, bytesCount)
                }
                // Closing the CipherOutputStream finishes the cipher and writes its final block,
                // so the file is complete only after this close.
                output.flush()
                output.close()
                bis.close()
                // Dismissing and opening run on the main thread, since openFile starts an activity
                // and shows toasts.
                lifecycleScope.launch {
                    downloadDialog?.dismiss()
                    openFile(path, product)
                }
            } catch (e: Exception) {
                Log.i("asdadlaksdl", "showDownloadDialog: ${e.message}")
                // Closing is wrapped in runCatching so a second failure while closing cannot skip
                // the delete and the failure message below.
                runCatching { output?.close() }
                response?.close()
                // Any failure deletes the partly written file, so a truncated copy is never left
                // at the product path. A cancelled download shows no failure.
                File(path).delete()
                // After a cancel, isActive is false, so no failure toast follows a user's own
                // cancel.
                if (isActive) lifecycleScope.launch {
                    downloadDialog?.dismiss()
                    toast(R.string.download_failed)
                }
            }

        }
        // Cancelling the job makes ensureActive throw inside the read loop, which sends control to
        // the catch.
        downloadDialog?.setOnCancelListener {
            downloadJob.cancel()
        }
    }

    /**
     * Picks the reader by the file's MIME type, so an EPUB path opens the EPUB reader with the
     * product id and a PDF opens the PDF reader. Both first record the product as being studied.
     * Any other type only shows a toast.
     */
    fun openFile(filePath: String, product: ProductModel? = null) {
        val type = getMimeType(filePath)
        if (type == "application/epub+zip") {
            saveToStudying(product)
            EpubReaderActivity.sendIntent(this, product!!.id, filePath)
        } else if (type == "application/pdf") {
            saveToStudying(product)
            PdfReaderActivity.sendIntent(this, filePath)
        } else
            toast(R.string.invalid_file_format)
    }

    /**
     * A null product, for example a file opened without one, records nothing. The database insert
     * runs on an IO coroutine and is not awaited before the reader opens.
     */
    private fun saveToStudying(product: ProductModel?) {
        product ?: return
        CoroutineScope(Dispatchers.IO).launch {
            DbHolder.getInstance(this@BaseActivity).studyingDao().add(product)
        }
    }

    //options dialog -------------------------
    protected open fun showOptionsSheet(list: ArrayList<OptionModel>, listener: (Int, OptionModel) -> Unit) {
        // Returns early while an options dialog is already visible.
        if (optionsDialog != null && optionsDialog!!.isShowing) return
        val optionsBinding =
            DialogOptionsBinding.inflate(layoutInflater, null, false)
        //show new Dialog
        val builder = AlertDialog.Builder(this)
        builder.setView(optionsBinding.root)
        optionsDialog = builder.create()
        optionsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        optionsDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        optionsDialog?.show()
        val optionRecManager =
            LinearLayoutManager(this)
        optionsBinding.recyclerView.layoutManager = optionRecManager
        val optionAdapter =
            OptionAdapter()
        optionsBinding.recyclerView.adapter = optionAdapter
        optionAdapter.addData(list)
        // A tap dismisses the dialog and then passes the position and the tapped model to the
        // caller. Items that are not OptionModel are ignored.
        optionAdapter.setListener(object :
            AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                (obj as? OptionModel)?.let {
                    optionsDialog?.dismiss()
                    listener(position, it)
                }
            }
        })
    }


    /**
     * show Question Dialog
     */
    open fun showQuestionDialog(
        title: Int,
        desc: Int,
        positiveButtonTitle: Int,
        negativeButtonTitle: Int,
        listener: QuestionDialogListener
    ) {
        // Returns early while a question dialog is already showing. The title, description and
        // button labels are string resource ids resolved with getString.
        if (questionDialog != null && questionDialog!!.isShowing) return


        val binding = DialogQuestionBinding.inflate(layoutInflater, null, false)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(binding.root)
        questionDialog = dialogBuilder.create()
        questionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        questionDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        questionDialog?.show()

        binding.txtTitle.text = getString(title)
        binding.txtDesc.text = getString(desc)
        binding.btnPositive.text = getString(positiveButtonTitle)
        binding.btnNegative.text = getString(negativeButtonTitle)


        // The buttons do not dismiss the dialog themselves. The listener receives it and decides
        // whether to close it.
        binding.btnNegative.setOnClickListener { listener.onNegativeClick(questionDialog) }
        binding.btnPositive.setOnClickListener { listener.onPositiveClick(questionDialog) }

    }

    //permission Result Launcher =======================
    private val permissionsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Opens this app's details page in system settings, addressed by a package URI built from
     * packageName.
     */
    fun goToSettingForPermission() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    //error handling ===========================
    fun showError(res: Resource.Error) {
        // Status code -1 shows the message carried in the error itself. Any other code shows the
        // generic connection error.
        if (res.statusCode == -1)
            toast(res.message)
        else
            toast(R.string.error_connection)
    }

    //check permission -------------------
    fun checkPermission(permissions: Array<String>, requestCode: Int): Boolean {
        // On Android 13 and later, any list containing READ_EXTERNAL_STORAGE is replaced entirely
        // by the three media read permissions. For example, READ_EXTERNAL_STORAGE plus CAMERA
        // becomes only audio, video and images.
        var permissionsList = permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && permissionsList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
            permissionsList = arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            )

        // At the first permission not granted, the whole list is requested and false is returned.
        // The outcome then arrives later through onRequestPermissionsResult. True means every
        // permission was already held.
        for (permission in permissionsList) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    permissionsList,
                    requestCode
                )
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request arrives with empty arrays and is reported as not granted.
        var allPermissionGranted = grantResults.isNotEmpty()
        // Ensures the settings screen is launched at most once, even when several permissions in
        // one result are denied.
        var settingsOpened = false
        for (i in grantResults.indices) {
            // For example, grantResults of granted and denied reports false. If the denied one may
            // not show a rationale, the app settings screen is opened as well.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // When no rationale may be shown, the permission is denied without a further
                // prompt, so the app settings screen is opened for the user, once per result.
                if (!settingsOpened && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    permissionsResultLauncher.launch(intent)
                    settingsOpened = true
                }
                allPermissionGranted = false
            }
        }

        permissionResult(allPermissionGranted, requestCode)
    }

    /**
     * Hook for subclasses. It receives false if any permission in the request was denied or the
     * result was empty, and it gets the request code to tell requests apart.
     */
    open fun permissionResult(granted: Boolean, requestCode: Int) {}

    //show and hide progress -------------------
    fun showProgress() {
        // Each call creates a new dialog and keeps only the latest in progressDialog, which is the
        // one hideProgress dismisses.
        progressDialog = Dialog(this)
        val binding = DialogProgressBinding.inflate(layoutInflater, null, false)
        progressDialog?.setContentView(binding.root)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside does not dismiss it, so the progress dialog stays up until hideProgress
        // is called.
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

}
