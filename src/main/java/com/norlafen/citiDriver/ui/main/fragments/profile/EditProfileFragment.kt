/*
 * Runs the edit-profile screen. It fills a form from the user held by a view model shared across
 * the profile navigation graph, lets the user pick a new profile picture, and sends the edited
 * fields as an update request. onViewCreated binds the views, then sets up the click handlers and
 * starts collecting user data, update results and upload progress. Picking a picture goes from the
 * permission request to the gallery intent to a File kept in a field until save. Save checks the
 * required fields before it builds the request body.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentEditProfileBinding
import com.norlafen.citiDriver.pojo.UpdateProfileBody
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.ui.dialogs.ProgressLoadingDialog
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.getRealPathFromURI
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile) {

    private lateinit var binding : FragmentEditProfileBinding
    lateinit var parent: MainActivity
    lateinit var user: User
    lateinit var progressLoading: ProgressLoadingDialog
    /**
     * Scoped to the profile_nav_graph back-stack entry, so other destinations in that graph get
     * the same instance and its loaded user.
     */
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_nav_graph)
    /**
     * Stays null until a gallery pick succeeds, and is sent as-is in the update body.
     */
    private var profilePic: File?= null
    private var drivingLicenseImage: File?= null
    private var drivingLicensePdf: File?= null
    private var carLicenseImage: File?= null

    /**
     * Records which picker started the gallery intent, so the shared result callback knows which
     * field to fill.
     */
    private var pickType = 0
    companion object{
        const val PROFILE_PIC = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditProfileBinding.bind(requireView())
        parent = requireActivity() as MainActivity
        progressLoading = ProgressLoadingDialog(parent)

        binding.toolbar.titleTv.text = getString(R.string.edit_profile)

        onClick()
        observeData()
    }

    fun setupUser(){
        binding.apply {
            firstNameEt.setText(user.firstName)
            lastNameEt.setText(user.lastName)
            phoneEt.setText(user.phone)
            // toInt throws NumberFormatException if the stored country code is not a plain
            // integer.
            ccp.setCountryForPhoneCode(user.countryCode.toInt())
            emailEt.setText(user.email)
            Glide.with(requireContext())
                .load(user.image)
                .into(profileImg)
        }
    }

    private fun onClick() {
        binding.cameraImg.setOnClickListener {
            pickType = PROFILE_PIC
            // The permission asked for depends on the API level: Android 13 (TIRAMISU) and above
            // use READ_MEDIA_IMAGES, and older versions use READ_EXTERNAL_STORAGE.
            mPermissionResult.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }
        binding.saveBtn.setOnClickListener {
            if (validate()){
                val firstName = binding.firstNameEt.text.toString()
                val lastName = binding.lastNameEt.text.toString()
                val email = binding.emailEt.text.toString()

                val countryCode = binding.ccp.selectedCountryCode.toString()
                val phone = binding.phoneEt.text.toString()

                // If both a PDF and an image of the driving license are set, the PDF wins.
                val licenseImage = drivingLicensePdf ?: drivingLicenseImage

                val data = UpdateProfileBody(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    countryCode = countryCode,
                    phone = phone,
                    registrationNumber = "452ABC",
                    profilePic = profilePic,
                    carLicenseImage =  carLicenseImage,
                    drivingLicenseImage = licenseImage)

                viewModel.updateProfile(data)
            }
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one, so only that field shows
     * an error per tap.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.firstNameEt.text)) {
            binding.firstNameEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.lastNameEt.text)) {
            binding.lastNameEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.emailEt.text)) {
            binding.emailEt.error = getString(R.string.required_field)
            return false
        }
        return true
    }

    private fun observeData() {
        // launchWhenStarted pauses collection while the fragment is below STARTED. collectLatest
        // drops the handling of an older value when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.user.collectLatest { resource ->
                parent.hideLoading()
                when (resource) {
                    is Resource.Error -> showAlertDialog(childFragmentManager, resource.message.toString())
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Throws if a Success arrives without data.
                        user = resource.data!!
                        setupUser()
                    }
                    else -> Unit
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.update.collectLatest { resource ->
                progressLoading.hideLoading()
                when (resource) {
                    is Resource.Error -> showAlertDialog(childFragmentManager, resource.message!!)
                    is Resource.Loading -> progressLoading.showLoading()
                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.profile_updated)
                        )
                        // After a successful update the screen closes and returns to the previous
                        // destination.
                        parent.navController.popBackStack()
                    }
                    else -> Unit
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.progress.collectLatest {
                // Each progress value from the view model is passed straight to the dialog while
                // an upload runs.
                progressLoading.setProgress(it)
            }
        }
    }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment reaches the STARTED state.
     */
    private val mPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                pickImage()
            } else {
                Log.e("jdoe", "onActivityResult: PERMISSION DENIED")
                ToastUtils.showToast(requireContext(), "Permission Denied")
            }
        }

    private val pickFileResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Assumes a RESULT_OK always carries an intent, and that the intent carries a URI.
                val data: Intent = result.data!!
                when (pickType) {
                    PROFILE_PIC -> {
                        // Turns the returned content URI into a filesystem path so a File can be
                        // built for the request body.
                        val realPath = getRealPathFromURI(
                            parent,
                            data.data!!)
                        profilePic = File(realPath)
                        // Shows the chosen file right away, before anything is saved.
                        Glide.with(requireContext())
                            .load(profilePic)
                            .into(binding.profileImg)
                    }
                }
            }
        }

    private fun pickImage() {
        val pickIntent = Intent()
        pickIntent.action = Intent.ACTION_PICK
        pickIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        pickFileResultLauncher.launch(pickIntent)
    }

}
