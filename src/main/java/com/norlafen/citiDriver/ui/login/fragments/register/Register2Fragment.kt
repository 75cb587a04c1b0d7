/*
 * Collects the vehicle details for the second registration step: a category picked from a list,
 * then brand, type, plate number, year and colour. Categories arrive as a Resource flow from a
 * view model shared across the registration nav graph; loading shows the activity's spinner,
 * errors open a dialog and success fills the adapter. A tapped category's id is stored through the
 * adapter callback, and the next button validates, copies the inputs into the shared registerBody
 * and moves to step three.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.RegCatsAdapter
import com.norlafen.citiDriver.databinding.FragmentRegister2Binding
import com.norlafen.citiDriver.pojo.Cat
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class Register2Fragment : Hilt_Register2Fragment(R.layout.fragment_register2) , RegCatsAdapter.OnItemClick {
    private lateinit var binding: FragmentRegister2Binding
    lateinit var parent: LoginActivity
    /**
     * Scoped to reg_nav_graph, so the other registration steps get this same instance and the
     * registerBody filled here.
     */
    private val viewModel by hiltNavGraphViewModels<RegisterViewModel>(R.id.reg_nav_graph)
    private val adapter: RegCatsAdapter by lazy { RegCatsAdapter(this) }
    /**
     * -1 means no category picked yet; validate() blocks navigation until onItemClickListener
     * replaces it.
     */
    private var selectedCatId = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegister2Binding.bind(requireView())
        parent = requireActivity() as LoginActivity
        setupUI()
        initCatsAdapter()
        onClick()
        observeData()
        // Tied to viewLifecycleOwner so the callback is removed with the view; system back pops to
        // loginFragment, keeping it on the stack.
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                parent.navController.popBackStack(R.id.loginFragment,false)
            }
        })
    }

    private fun setupUI(){
        Glide.with(requireContext()).load(R.drawable.logo2).into(binding.toolbar.logo)
        val bubbleFlag = BubbleFlag(requireContext())
        // ALWAYS keeps the bubble flag visible over the picker.
        bubbleFlag.flagMode = FlagMode.ALWAYS
        binding.colorPicker.flagView = bubbleFlag
    }

    private fun initCatsAdapter(){
        binding.catsRv.adapter = adapter
    }

    private fun onClick(){
        binding.nextBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_register2Fragment_to_register3Fragment)
        }
        binding.toolbar.backImg.setOnClickListener {
            parent.onBackPressed()
        }
        // Fields are written into the shared registerBody before navigating, so step three can
        // read them.
        binding.nextBtn.setOnClickListener {
            if (validate()){
                viewModel.registerBody.apply {
                    catId = selectedCatId
                    carBrand = binding.brandEt.text.toString()
                    carName = binding.carTypeEt.text.toString()
                    carNumber = binding.plateNumEt.text.toString()
                    manufacturingYear = binding.yearEt.text.toString()
                    // Takes the picker's current colour envelope as a hex string.
                    carColor = binding.colorPicker.colorEnvelope.hexCode
                }
                parent.navController.navigate(R.id.action_register2Fragment_to_register3Fragment)
            }
        }
    }

    private fun observeData(){
        // Collection is suspended while the view is below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.cats.collectLatest {
                // Hidden on every emission first, so only a Loading state leaves the spinner
                // showing.
                parent.hideLoading()
                when(it){
                    is Resource.Error -> {
                        // A null message turns into the text "null" through toString().
                        childFragmentManager.showAlertDialog(it.message.toString())
                    }
                    is Resource.Idle -> {
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        adapter.submitList(it.data)
                    }
                }
            }
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure, so at most one problem is
     * reported per tap: the category toast first, then the first empty field in form order.
     */
    private fun validate(): Boolean {
        if (selectedCatId == -1){
            ToastUtils.showToast(requireContext(), getString(R.string.please_choose_car_category))
            return false
        }
        if (TextUtils.isEmpty(binding.brandEt.text)){
            binding.brandEt.error = getString(R.string.required_field)
            return false
        }
        if(TextUtils.isEmpty(binding.carTypeEt.text)){
            binding.carTypeEt.error = getString(R.string.required_field)
            return false
        }
        if(TextUtils.isEmpty(binding.plateNumEt.text)){
            binding.plateNumEt.error = getString(R.string.required_field)
            return false
        }
        // Only emptiness is checked, so any non-empty text is accepted as the year.
        if (TextUtils.isEmpty(binding.yearEt.text)){
            binding.yearEt.error = getString(R.string.required_field)
            return false
        }
        return true

    }
    /**
     * Each click overwrites the previous choice; only the last tapped id is kept.
     */
    override fun onItemClickListener(cat: Cat) {
        selectedCatId = cat.id
    }
}
