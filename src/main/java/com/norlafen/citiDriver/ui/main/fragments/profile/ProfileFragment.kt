/*
 * Shows a user's profile by collecting a user Resource flow from a view model shared across the
 * profile navigation graph, then filling personal fields, car details and a document list on
 * success. Click handlers navigate through the host MainActivity's navController to the edit,
 * password, delete-account, reviews and wallet destinations. onViewCreated must set binding and
 * parent before onClick and observeData run, because both read them. Document rows call back into
 * the fragment, which opens a file in an external viewer or shows an image in a bottom sheet.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.DocumentsFilesAdapter
import com.norlafen.citiDriver.databinding.FragmentProfileBinding
import com.norlafen.citiDriver.pojo.CarDetails
import com.norlafen.citiDriver.pojo.DocFile
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.ui.main.fragments.image_sheet.ImageSheet
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import com.norlafen.citiDriver.utils.underline
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile), DocumentsFilesAdapter.OnEvent {
    /**
     * Scoped to profile_nav_graph, so fragments in that graph get the same instance, and its state
     * lives as long as the graph stays on the back stack.
     */
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_nav_graph)
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parent: MainActivity
    private lateinit var binding: FragmentProfileBinding
    /**
     * Created once per fragment instance and reused for every Success emission; the fragment
     * itself is passed as the adapter's click callback.
     */
    private val adapter by lazy { DocumentsFilesAdapter(this@ProfileFragment) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id passed to the constructor, rather
        // than inflating a new one.
        binding = FragmentProfileBinding.bind(requireView())
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        parent = requireActivity() as MainActivity
        binding.toolbar.titleTv.text = getString(R.string.profile)
        binding.deleteAccountTv.underline()
        onClick()
        observeData()
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }
        binding.editBtn.setOnClickListener {
            parent.navController.navigate(
                R.id.action_profileFragment_to_editProfileFragment
            )
        }
        binding.changePassBtn.setOnClickListener {
            parent.navController.navigate(
                R.id.action_profileFragment_to_changePassSheetFragment
            )
        }
        binding.deleteAccountTv.setOnClickListener {
            parent.navController.navigate(R.id.sheetDeleteAccount)
        }
        binding.rateCard.setOnClickListener {
            parent.navController.navigate(R.id.profile_nav_graph_to_reviewsFragment)
        }
        binding.walletCl.setOnClickListener { parent.navController.navigate(R.id.action_profileFragment_to_walletFragment) }
    }

    internal fun initUserInfo(user: User) {
        binding.nameTv.text = "${user.firstName} ${user.lastName}"
        binding.rateTv.text = "${user.rate}"
        binding.firstNameEt.setText(user.firstName)
        binding.lastNameEt.setText(user.lastName)
        binding.emailEt.setText(user.email)
        binding.phoneEt.setText(user.phone)
        binding.balanceTv.text = "${user.balance} ${getString(R.string.currency)}"
        try {
            // countryCode is a string; a non-numeric or empty value makes toInt throw
            // NumberFormatException, which is caught and logged so the image load below still
            // runs.
            binding.ccp.setCountryForPhoneCode(user.countryCode.toInt())
        } catch (e: Exception) {
            Log.d(TAG, "observeData: ${e.message}")
        }
        // The avatar drawable stays visible until the image loads, and also when it fails.
        Glide.with(requireContext()).load(user.image).placeholder(R.drawable.avatar)
            .into(binding.userImg)

    }

    internal fun initCarDetailsInfo(carDetails: CarDetails) {
        binding.run {
            brandEt.setText(carDetails.brand)
            typesEt.setText(carDetails.car)
            plateNumEt.setText(carDetails.carNumber)
            yearsEt.setText(carDetails.manufacturingYear)
            // The stored color has no leading '#', so one is prepended; "FF0000" becomes "#FF0000"
            // and is parsed as an RRGGBB hex color.
            colorView.setBackgroundColor(Color.parseColor("#${carDetails.color}"))
            carCatLayout.nameTv.text = carDetails.cat
            carCatLayout.typeTv.text = carDetails.car
            Glide.with(requireContext()).load(carDetails.catImage)
                .placeholder(R.drawable.placeholder).into(carCatLayout.carImg)
        }
    }

    /**
     * Builds ten label/value pairs in a fixed order, each label from a string resource and each
     * value from the matching car details field.
     */
    internal fun initFiles(carDetails: CarDetails) {
        val files = arrayOf(
            DocFile(getString(R.string.car_image), carDetails.carImage),
            DocFile(getString(R.string.driving_license), carDetails.drivingLicense),
            DocFile(getString(R.string.tax_return), carDetails.taxReturn),
            DocFile(getString(R.string.comprehensive_insurance), carDetails.carInsurance),
            DocFile(getString(R.string.driver_license), carDetails.driverLicense),
            DocFile(getString(R.string.account_statement), carDetails.bankStatement),
            DocFile(getString(R.string.national_id), carDetails.identity),
            DocFile(getString(R.string.company_certificate), carDetails.companyCertificate),
            DocFile(getString(R.string.car_license), carDetails.carLicense),
            DocFile(getString(R.string.vognkort), carDetails.vognKort),
        )
        // Every call submits a fresh list and reattaches the adapter, so repeated Success
        // emissions replace the rows.
        adapter.submitList(files.toMutableList())
        binding.docsRv.adapter = adapter
    }


    private fun observeData() {
        // Collection suspends while the view is below STARTED, resumes when it is started again
        // and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.user.collectLatest {

                // Called on every emission before branching, so only Loading leaves the indicator
                // showing; Error, Idle and Success all end with it hidden.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> showAlertDialog(childFragmentManager, "${it.message}")
                    is Resource.Idle -> Unit
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Assumes a Success always carries data; a null payload throws
                        // NullPointerException here.
                        val user = it.data!!
                        initUserInfo(user)
                        initCarDetailsInfo(user.carDetails)
                        initFiles(user.carDetails)
                    }
                }


            }
        }
    }

    companion object {
        /**
         * Log tag used when the country code cannot be parsed.
         */
        private const val TAG = "ProfileFragment"
    }

    override fun onFileClickListener(fileUrl: String) {
        try {
            // ACTION_VIEW lets the system choose an app for the URL; if none can handle it,
            // startActivity throws, and the exception message is shown as a toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(requireContext(), "${e.message}")
        }
    }

    override fun onImageClickListener(imageUrl: String) {
        // Shown on the child fragment manager with the class's canonical name as its tag.
        ImageSheet.newInstance(imageUrl)
            .show(childFragmentManager, ImageSheet::class.java.canonicalName)
    }

}
