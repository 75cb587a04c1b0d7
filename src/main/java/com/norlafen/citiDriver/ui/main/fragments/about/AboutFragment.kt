/*
 * Shows the about text from AboutViewModel as formatted HTML under a toolbar whose back button
 * pops the host's navigation stack. onViewCreated must set binding and parent before calling
 * onClick and observeData, because both use them. The observer turns each Resource state into a
 * call on the host's loading indicator, an alert dialog, or the rendered text.
 */
package com.norlafen.citiDriver.ui.main.fragments.about

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentAboutBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {

    lateinit var parent: MainActivity
    lateinit var binding: FragmentAboutBinding

    private val viewModel: AboutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view already exists here, so requireView does not throw; binding is lateinit, so any
        // access before this line fails.
        binding = FragmentAboutBinding.bind(requireView())
        // The cast throws if the fragment is hosted by any other activity; navController,
        // showLoading and hideLoading all come from MainActivity.
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.about_us)

        onClick()
        observeData()
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection pauses while the view is stopped and ends with the view; the StateFlow hands
        // back its current value when collection resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.about.collectLatest { status ->
                parent.hideLoading()
                when (status) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, status.message.toString())
                    }

                    is Resource.Success -> {
                        // The !! throws if a Success arrives with null data.
                        val aboutDto = status.data!!.about
                        // From API 24 the flag form is used, where compact mode separates block
                        // elements with single line breaks; older versions use the one-argument
                        // form.
                        binding.txtTv.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                aboutDto,
                                Html.FROM_HTML_MODE_COMPACT
                            );
                        } else {
                            Html.fromHtml(aboutDto);
                        }
                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    else -> {}
                }
            }
        }

    }


}
