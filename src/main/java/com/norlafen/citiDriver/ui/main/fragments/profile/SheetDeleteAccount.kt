/*
 * Bottom sheet that asks the driver to confirm account deletion and carries it out. The yes button
 * asks the profile view model to delete the account, and the sheet watches that view model's
 * delete state. A success result triggers a second step, which sets the driver's status to 0 under
 * Drivers/<userId> in Firebase Realtime Database. When that write completes, the user is logged
 * out and sent to the login screen. The hosting MainActivity shows and hides the loading indicator
 * throughout.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.SheetDeleteAccountBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SheetDeleteAccount : Hilt_SheetDeleteAccount() {

	private lateinit var binding: SheetDeleteAccountBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = SheetDeleteAccountBinding.inflate(inflater)

		// The cast throws if this sheet is hosted by any activity other than MainActivity, and it
		// must run before observeData, whose collector uses parent.
		parent = requireActivity() as MainActivity
		onClick()
		observeData()
		return binding.root
	}

	private lateinit var parent: MainActivity

	/* ...... if you want a expanded dialog ...... */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// The sheet's view only exists once the dialog is shown, so the behavior is configured in
		// the show listener.
		dialog.setOnShowListener { _ ->
			val bs: FrameLayout =
				dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
			val behavior = BottomSheetBehavior.from(bs)
			// With collapsing skipped, dragging the sheet down dismisses it instead of leaving it
			// half-open.
			behavior.skipCollapsed = true
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
		return dialog
	}

	private fun onClick() {
		binding.closeImg.setOnClickListener { dismiss() }
		binding.noBtn.setOnClickListener { dismiss() }
		binding.yesBtn.setOnClickListener { viewModel.deleteAccount() }
	}

	/**
	 * Scoped to profile_nav_graph, so this sheet shares one ProfileViewModel with other
	 * destinations in that graph.
	 */
	private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_nav_graph)


	private fun observeData() {
		lifecycleScope.launchWhenStarted {
			viewModel.delete.collectLatest {
				// Every emission hides the indicator first, and the Loading and Success branches
				// show it again.
				parent.hideLoading()
				when (it) {
					is Resource.Error -> showAlertDialog(
						childFragmentManager,
						it.message.toString()
					)
					is Resource.Idle -> Unit
					is Resource.Loading -> parent.showLoading()
					is Resource.Success -> {
						parent.showLoading()
						val childUpdates: MutableMap<String, Any?> = LinkedHashMap()
						// updateChildren writes only the keys in this map, so other fields of the
						// driver node are left unchanged.
						childUpdates["status"] = 0

						driverRef.child(PrefsHelper.userId.toString()).updateChildren(childUpdates)
							.addOnCompleteListener { task ->
								parent.hideLoading()
								if (task.isSuccessful) {
									ToastUtils.showToast(
										requireContext(),
										getString(R.string.account_deleted)
									)
									// Prefs are cleared before LoginActivity starts, and finishing
									// MainActivity removes it from the back stack.
									PrefsHelper.logout()
									startActivity(Intent(parent, LoginActivity::class.java))
									parent.finish()
								} else {
									Log.d(TAG, "onClick: ${task.exception}")
									showAlertDialog(childFragmentManager, task.exception?.message.toString())
								}
							}
					}
				}
			}
		}
	}

	private val database: FirebaseDatabase = Firebase.database
	private val driverRef: DatabaseReference = database.getReference("Drivers")

	companion object {
		private const val TAG = "SheetDeleteAccount"
	}

	override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
}
