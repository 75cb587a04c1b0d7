/*
 * Lets the user type a coupon code, submit it through VouchersViewModel, and watch the result.
 * onViewCreated binds the layout, sets the toolbar title, wires the back and add buttons, then
 * starts collecting the view model's addCoupon flow. The host MainActivity's loading indicator
 * tracks the request, a toast reports success, and an alert dialog shows the error message.
 */
package com.norlafen.citiDriver.ui.main.fragments.vouchers

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentVouchersBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class VouchersFragment : Hilt_VouchersFragment(R.layout.fragment_vouchers) {

    lateinit var binding: FragmentVouchersBinding
    lateinit var parent: MainActivity
    private val viewModel : VouchersViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVouchersBinding.bind(requireView())
        // The cast throws if the fragment is hosted by another activity; parent provides
        // navigation and the loading indicator used below.
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text=getString(R.string.coupon)

        onClick()
        observeData()
    }


    private fun onClick(){
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.addBtn.setOnClickListener {
            // An empty field only shows the error on the input container, and no request is sent.
            if (TextUtils.isEmpty(binding.couponEt.text)){
                binding.couponContainer.error=getString(R.string.required_field)
            }else{
                viewModel.addCoupon(binding.couponEt.text.toString())
            }
        }
    }

    private fun observeData(){
        // launchWhenStarted suspends collection while the fragment is below STARTED, so the UI is
        // not touched while stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.addCoupon.collectLatest {
                // Hiding first on every emission means the indicator stays visible only while the
                // latest state is Loading.
                parent.hideLoading()
                when(it){
                    is Resource.Loading->{
                        parent.showLoading()
                    }
                    is Resource.Success->{
                        ToastUtils.showToast(requireContext(), getString(R.string.coupon_applied))
                        // Clearing the field after success keeps the same code from being
                        // resubmitted by a second tap.
                        binding.couponEt.setText("")
                    }
                    is Resource.Error->{
                        childFragmentManager.showAlertDialog(it.message.toString())
                    }
                    else->{}
                }
            }
        }
    }
}
