/*
 * Collects the driver's registration documents, one per list row, and submits the registration.
 * Rows live in docs and are shown by DocumentsAdapter. A click records the row position and pick
 * type, then opens the image cropper or a PDF picker; one shared result callback stores the
 * returned File in the matching registerBody field and retitles the row. The register button
 * checks every body field in a fixed order before calling register. Two flows from the
 * nav-graph-scoped view model drive a progress dialog, error alerts and the return to login.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.DocumentsAdapter
import com.norlafen.citiDriver.databinding.FragmentRegister3Binding
import com.norlafen.citiDriver.pojo.Document
import com.norlafen.citiDriver.ui.dialogs.ProgressLoadingDialog
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.getFile
import com.norlafen.citiDriver.utils.getRealPathFromURI
import com.norlafen.citiDriver.utils.showAlertDialog
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt generates Hilt_Register3Fragment as the base class; the layout id passed to it is inflated
 * by Fragment, and onViewCreated binds to that view.
 */
@AndroidEntryPoint
class Register3Fragment : Hilt_Register3Fragment(R.layout.fragment_register3), DocumentsAdapter.OnItemClick {
    private lateinit var binding: FragmentRegister3Binding
    /**
     * Scoped to reg_nav_graph, so the same view model and its registerBody are shared by every
     * fragment requesting it with that graph while the graph stays on the back stack.
     */
    private val viewModel: RegisterViewModel by hiltNavGraphViewModels(R.id.reg_nav_graph)
    /**
     * Assigned in onViewCreated; the picker and permission callbacks read it, so they rely on the
     * view having been created first.
     */
    lateinit var parent: LoginActivity
    lateinit var progressLoadingDialog: ProgressLoadingDialog
    /**
     * Lazy so that this fragment is passed as the click listener only when the recycler is first
     * set up.
     */
    private val adapter: DocumentsAdapter by lazy {
        DocumentsAdapter(this)
    }
    /**
     * List index equals Document.position, because initDocumentRecycler builds positions 0 to 10
     * in order; the result callback indexes this list by currentDocPos.
     */
    private var docs: MutableList<Document> = mutableListOf()
    /**
     * Stays -1 until a row is clicked. The result callback indexes docs with it, so a pick is only
     * ever launched after it is set; it is saved with pickType, as a picker's result can reach a
     * recreated fragment.
     */
    private var currentDocPos = -1
    private lateinit var pickFileResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds IMAGE or PDF from the companion and picks how the callback turns the returned Uri into
     * a File.
     */
    private var pickType = IMAGE

    companion object {
        const val IMAGE = 0
        const val PDF = 1
    }

    init {
        // Registered in init because activity result launchers must be registered while the
        // fragment is being created, before it starts.
        pickFileResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data!!
                    if (pickType == IMAGE) {
                        // Images are resolved to a filesystem path through the activity, while the
                        // PDF branch below goes through getFile with a context.
                        val file = File(getRealPathFromURI(parent, data.data!!))
                        // Position maps to a body field in the same order as docs and validate.
                        // For example, position 4, the comprehensive insurance row, sets
                        // carInsurance, and the else branch covers position 10, the company
                        // certificate.
                        when (currentDocPos) {
                            0 -> viewModel.registerBody.drivingLicense = file
                            1 -> viewModel.registerBody.identity = file
                            2 -> viewModel.registerBody.taxiDriverLicense = file
                            3 -> viewModel.registerBody.personalImage = file
                            4 -> viewModel.registerBody.carInsurance = file
                            5 -> viewModel.registerBody.taxReturn = file
                            6 -> viewModel.registerBody.carImage = file
                            7 -> viewModel.registerBody.taxiLicense = file
                            8 -> viewModel.registerBody.carriageCard = file
                            9 -> viewModel.registerBody.bankStatement = file
                            else -> viewModel.registerBody.companyCertificate = file
                        }
                        // The row's title becomes the picked file's name. docs is changed in place
                        // and passed again as the same instance, and notifyDataSetChanged then
                        // redraws every row.
                        docs[currentDocPos] = docs[currentDocPos].copy(title = file.name, file = file)
                        adapter.submitList(docs)
                        adapter.notifyDataSetChanged()
                    } else if (pickType == PDF) {
                        val file = getFile(requireContext(), data.data!!)
                        when (currentDocPos) {
                            0 -> viewModel.registerBody.drivingLicense = file
                            1 -> viewModel.registerBody.identity = file
                            2 -> viewModel.registerBody.taxiDriverLicense = file
                            // personal image and car image accept images only
                            3, 6 -> {}
                            4 -> viewModel.registerBody.carInsurance = file
                            5 -> viewModel.registerBody.taxReturn = file
                            7 -> viewModel.registerBody.taxiLicense = file
                            8 -> viewModel.registerBody.carriageCard = file
                            9 -> viewModel.registerBody.bankStatement = file
                            else -> viewModel.registerBody.companyCertificate = file
                        }
                        docs[currentDocPos] = docs[currentDocPos].copy(title = file.name, file = file)
                        adapter.submitList(docs)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegister3Binding.bind(requireView())
        parent = requireActivity() as LoginActivity
        // Restores the pending row and pick type under the keys written in onSaveInstanceState, so
        // a result arriving after recreation updates the right row.
        savedInstanceState?.let {
            currentDocPos = it.getInt("doc_pos")
            pickType = it.getInt("pick_type")
        }
        progressLoadingDialog = ProgressLoadingDialog(requireContext())
        // Builds docs before any picker result can arrive, since results are delivered once the
        // fragment is started.
        setupUI()
        onClick()
        observeData()
        checkPermissions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("doc_pos", currentDocPos)
        outState.putInt("pick_type", pickType)
    }

    private fun setupUI() {
        Glide.with(requireContext()).load(R.drawable.logo2).into(binding.toolbar.logo)
        initDocumentRecycler()
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API 33 and later, and READ_EXTERNAL_STORAGE before that. If
     * permission was denied for good, the user is offered the settings dialog. If it is not
     * granted, a toast is shown and the screen pops back.
     */
    private fun checkPermissions() {
        PermissionX.init(this).permissions(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "You Need to Allow Read Media Permissions in Settings Manually",
                "OK",
                "Cancel"
            )
        }.request { allGranted, _, _ ->
            if (!allGranted) {
                ToastUtils.showToast(requireContext(), "You Need To Grant Read Media Permission")
                parent.navController.popBackStack()
            }
        }
    }

    private fun initDocumentRecycler() {
        // Rows without a fileType argument take Document's default, and onItemClickListener tests
        // that value against PDF_OR_IMAGE to decide whether to offer a choice.
        docs = mutableListOf(
            Document(0, getString(R.string.driving_license)),
            Document(1, getString(R.string.residence_identity)),
            Document(2, getString(R.string.driver_license)),
            Document(3, getString(R.string.personal_image), fileType = Document.IMAGE),
            Document(4, getString(R.string.comprehensive_insurance)),
            Document(5, getString(R.string.tax_return)),
            Document(6, getString(R.string.car_image), fileType = Document.IMAGE),
            Document(7, getString(R.string.car_license)),
            Document(8, getString(R.string.vognkort)),
            Document(9, getString(R.string.account_statement)),
            Document(10, getString(R.string.company_certificate)),
        )
        binding.docsRv.adapter = adapter
        adapter.submitList(docs)
    }

    private fun onClick() {
        // register is called only after validate passes; its outcome comes back through userFlow
        // in observeData.
        binding.regBtn.setOnClickListener {
            if (validate()) {
                viewModel.register()
            }
        }
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    /**
     * Crops, compresses and limits the result to at most 1080 by 1080. The intent goes through the
     * shared launcher, so the result reaches the init callback with pickType already set.
     */
    private fun pickImage() {
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                pickFileResultLauncher.launch(intent)
            }
    }

    private fun pickPdf() {
        // ACTION_GET_CONTENT with the application/pdf MIME type limits the picker to PDF
        // documents.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        pickFileResultLauncher.launch(intent)
    }

    /**
     * Stops at the first empty field in a fixed order, shows its toast and returns false. For
     * example, with only drivingLicense and identity set, the driver licence message appears. It
     * returns true only when all eleven fields are non-null.
     */
    private fun validate(): Boolean {
        return if (viewModel.registerBody.drivingLicense == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_driving_license))
            false
        } else if (viewModel.registerBody.identity == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_driving_identity))
            false
        } else if (viewModel.registerBody.taxiDriverLicense == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_driver_license))
            false
        } else if (viewModel.registerBody.personalImage == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_profile_pic))
            false
        } else if (viewModel.registerBody.carInsurance == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_insurance))
            false
        } else if (viewModel.registerBody.taxReturn == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_tax_return))
            false
        } else if (viewModel.registerBody.carImage == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_car_image))
            false
        } else if (viewModel.registerBody.taxiLicense == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_car_license))
            false
        } else if (viewModel.registerBody.carriageCard == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_vognkort))
            false
        } else if (viewModel.registerBody.bankStatement == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_acount_statement))
            false
        } else if (viewModel.registerBody.companyCertificate == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.select_company_certificate))
            false
        } else {
            true
        }
    }

    private fun observeData() {
        // launchWhenStarted pauses collection while the fragment is below STARTED. Each emission
        // first hides the dialog, so it stays visible only while the latest state is Loading.
        lifecycleScope.launchWhenStarted {
            viewModel.userFlow.collectLatest { resource ->
                progressLoadingDialog.hideLoading()
                when (resource) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, resource.message!!)
                    }

                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        progressLoadingDialog.showLoading()
                    }

                    is Resource.Success -> {
                        // Pops back to loginFragment and keeps it. The alert then goes to
                        // parentFragmentManager, because this fragment, which owns
                        // childFragmentManager, is being removed.
                        parent.navController.popBackStack(R.id.loginFragment, false)
                        showAlertDialog(
                            parentFragmentManager,
                            getString(R.string.register_msg),
                            R.drawable.succ
                        )
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Passes each upload progress value straight to the dialog that Loading shows.
            viewModel.progress.collectLatest {
                progressLoadingDialog.setProgress(it)
            }
        }
    }

    override fun onItemClickListener(document: Document) {
        // The position both indexes docs and selects the registerBody field when the pick returns.
        currentDocPos = document.position

        // Only PDF_OR_IMAGE rows offer a choice between PDF and image. pickType is set before
        // launching so the shared callback converts the returned Uri the right way.
        if (document.fileType == Document.PDF_OR_IMAGE) {
            // The type sheet is shown on childFragmentManager, tagged with its class name.
            DocumentTypeSheet(object : DocumentTypeSheet.OnEvent {
                override fun onFileClickListener() {
                    pickType = PDF
                    pickPdf()
                }

                override fun onImageClickListener() {
                    pickType = IMAGE
                    pickImage()
                }
            }).show(childFragmentManager, DocumentTypeSheet::class.java.canonicalName)
        } else {
            // Rows that do not accept both types, such as the personal and car image rows, go
            // straight to the image picker.
            pickType = IMAGE
            pickImage()
        }
    }
}
