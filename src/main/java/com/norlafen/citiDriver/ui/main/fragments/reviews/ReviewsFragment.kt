/*
 * Shows the user's reviews in a RecyclerView, with a toolbar back button that pops the host
 * activity's navigation stack. onViewCreated sets binding and parent first, because the recycler
 * setup, click handler and collector all read them. The collector turns each Resource state from
 * ReviewsViewModel into the activity's loading indicator, an alert dialog or a list submitted to
 * the adapter.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.ReviewsAdapter
import com.norlafen.citiDriver.databinding.FragmentReviewsBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews) {

    private lateinit var binding: FragmentReviewsBinding
    lateinit var parent: MainActivity
    private val viewModel: ReviewsViewModel by viewModels()

    internal val adapter by lazy { ReviewsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentReviewsBinding.bind(requireView())
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.my_reviews)

        initReviewsRecycler()
        handleActions()
        observeData()

    }

    private fun initReviewsRecycler() {
        binding.reviewsRv.adapter = adapter
    }

    private fun handleActions() {
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }
    }

    private fun observeData() {
        // Collection pauses below STARTED and ends with the view, so no dialog or list update
        // reaches a stopped view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.reviews.collectLatest {
                // Hiding first, for every state, means the indicator stays visible only while
                // Loading is the latest state; Idle just hides it.
                parent.hideLoading()
                when (it) {
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Error -> {
                        // A null message shows as the text "null" because of toString.
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }
                    is Resource.Success -> adapter.submitList(it.data)
                    else -> {}
                }


            }
        }
    }
}
