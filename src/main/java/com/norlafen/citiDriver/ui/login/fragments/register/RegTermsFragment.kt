/*
 * Shows terms text inside the registration flow, read from a view model shared across the
 * reg_nav_graph graph. onViewCreated binds the layout, takes the host activity, sets the title,
 * wires the back button, then collects termsFlow. Each emission first hides the activity's loading
 * indicator: Loading shows it again, Error opens an alert and Success fills the text view.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentAboutBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class RegTermsFragment : Hilt_RegTermsFragment(R.layout.fragment_about) {

    lateinit var binding: FragmentAboutBinding
    lateinit var parent: LoginActivity


    /**
     * Scoped to reg_nav_graph, so every fragment in that graph shares this RegisterViewModel and
     * its terms state.
     */
    private val viewModel by hiltNavGraphViewModels<RegisterViewModel>(R.id.reg_nav_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAboutBinding.bind(requireView())
        // Throws if hosted by another activity; parent supplies navController and the loading
        // controls used below.
        parent = requireActivity() as LoginActivity


        /**set title in toolbar**/
        binding.toolbar.titleTv.text = getString(R.string.terms_conditions)

        onClick()
        observeData()
    }


    private fun onClick() {

        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }

    }


    private fun observeData() {
        lifecycleScope.launchWhenStarted {

            // collectLatest cancels work for an older emission once a newer one arrives.
            viewModel.termsFlow.collectLatest { resource ->
                parent.hideLoading()

                when (resource) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, resource.message.toString())
                    }

                    is Resource.Idle -> Unit

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Throws if a Success carries null data.
                        binding.txtTv.text = resource.data!!.terms


                    }
                }


            }

        }
    }

}
