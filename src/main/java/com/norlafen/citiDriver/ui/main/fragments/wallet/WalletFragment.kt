/*
 * Shows the wallet screen, with the current balance, a list of bundles and a field for adding a
 * typed amount. onViewCreated binds the view and takes the host MainActivity, then sets up the
 * list, the click listeners and three flow collectors, in that order. A bundle tap and the apply
 * button both call viewModel.addBalance, and the result comes back through the addBalance flow.
 * Each collector first hides its loading indicator and shows it again only for Loading, so every
 * other state leaves it hidden.
 */
package com.norlafen.citiDriver.ui.main.fragments.wallet

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.BundlesAdapter
import com.norlafen.citiDriver.databinding.FragmentWalletBinding
import com.norlafen.citiDriver.pojo.Bundle
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet){
    /**
     * Set in onViewCreated by casting the host activity, so that cast throws if any other activity
     * hosts this fragment; it supplies navigation and the screen-wide loading indicator.
     */
    private lateinit var parent : MainActivity
    private lateinit var binding: FragmentWalletBinding

    private val viewModel: WalletViewModel by viewModels()
    private lateinit var adapter: BundlesAdapter
    /**
     * Holds the last successful bundle list and starts empty, so it is never null before the first
     * Success.
     */
    private var bundles: List<Bundle> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWalletBinding.bind(requireView())
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.wallet)

        setupRecycler()
        onClick()
        observeData()
    }

    private fun setupRecycler() {
        adapter = BundlesAdapter(object : BundlesAdapter.OnItemClick {
            override fun onItemClickListener(bundle: Bundle) {
                // A tapped bundle sends its paidPrice down the same path the apply button uses for
                // typed text.
                viewModel.addBalance(bundle.paidPrice)
            }
        })
        binding.couponsRv.adapter = adapter

    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }
        binding.couponTv.setOnClickListener { parent.navController.navigate(R.id.action_walletFragment_to_vouchersFragment) }
        binding.applyBtn.setOnClickListener {
            // Only empty input is rejected here; any other text, even text that is not a number,
            // goes to the view model as a string.
            if (TextUtils.isEmpty(binding.balanceEt.text))
                binding.balanceEt.error = getString(R.string.required_field)
            else
                viewModel.addBalance(
                        binding.balanceEt.text.toString()
                )

        }

    }

    private fun observeData() {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so these UI
        // updates run only while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.bundles.collectLatest {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                when (it) {
                    is Resource.Loading -> {
                        binding.shimmer.visibility = View.VISIBLE
                        binding.shimmer.startShimmer() }
                    is Resource.Error -> showAlertDialog(childFragmentManager, it.message.toString())
                    is Resource.Success -> {
                        // Success is taken to carry data; a null list throws here.
                        bundles = it.data!!
                        adapter.submitList(bundles)
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.user.collectLatest {
                binding.walletShimmer.stopShimmer()
                binding.walletShimmer.visibility = View.GONE
                when (it) {
                    is Resource.Loading -> {
                        binding.walletShimmer.visibility = View.VISIBLE
                        binding.walletShimmer.startShimmer()
                    }
                    is Resource.Error -> showAlertDialog(childFragmentManager, it.message.toString())
                    is Resource.Success -> {
                        // A balance of 50, for example, shows as "50 " followed by the currency
                        // string.
                        binding.balanceTv.text = "${it.data!!.balance} ${getString(R.string.currency)}"
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.addBalance.collectLatest {
               // Hiding the indicator before the when means both Error and Success leave it
               // hidden.
               parent.hideLoading()
                when (it) {
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Error -> showAlertDialog(childFragmentManager, it.message.toString())
                    is Resource.Success -> {
                        // Emptying the field means a second apply press hits the required-field
                        // check unless a new amount is typed.
                        binding.balanceEt.setText("")
                        ToastUtils.showToast(requireContext(), getString(R.string.balance_updated))
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
