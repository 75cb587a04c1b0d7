/*
 * Shows the driver's menu screen: a fixed list of ten entries, a back button, a chats link, a
 * sign-out button and a link to the client app's store page. onViewCreated binds the view and
 * casts the host to MainActivity before setupUI and onClick run, because almost every click
 * handler navigates through that activity's navController. Signing out first writes status 0 under
 * the driver's node in "Drivers". Local prefs are cleared and the login screen opens only if that
 * write succeeds.
 */
package com.norlafen.citiDriver.ui.main.fragments.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.MenuAdapter
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.FragmentMenuBinding
import com.norlafen.citiDriver.pojo.Menu
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.shareApp

class MenuFragment : Fragment(R.layout.fragment_menu) {

    private lateinit var binding: FragmentMenuBinding
    /**
     * Set in onViewCreated, and the cast there throws ClassCastException unless the fragment is
     * hosted by MainActivity.
     */
    private lateinit var parent: MainActivity
    private lateinit var adapter: MenuAdapter
    private val database: FirebaseDatabase = Firebase.database
    /**
     * Each driver's data sits under a child of this node, keyed by the user id stored in
     * PrefsHelper.
     */
    private val driverRef: DatabaseReference = database.getReference("Drivers")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMenuBinding.bind(requireView())
        parent = requireActivity() as MainActivity
        setupUI()
        onClick()
    }

    private fun setupUI() {
        binding.toolbar.titleTv.text = getString(R.string.menu)
        setupRecycler()
    }

    private fun setupRecycler() {
        // The order of these entries is what the position switch below relies on: position 0 is
        // profile and 9 is share. Inserting or reordering an item needs the matching change in the
        // when branches.
        val list: ArrayList<Menu> = ArrayList()
        list.add(Menu(getString(R.string.profile), R.drawable.ic_profile))
        list.add(Menu(getString(R.string.trips_history), R.drawable.ic_send_arrow))
        list.add(Menu(getString(R.string.about_us), R.drawable.ic_info_square))
        list.add(Menu(getString(R.string.terms_conditions), R.drawable.ic_terms))
        list.add(Menu(getString(R.string.contact_us), R.drawable.ic_call))
        list.add(Menu(getString(R.string.notifications), R.drawable.ic_notification))
        list.add(Menu(getString(R.string.help), R.drawable.ic_help))
        list.add(Menu(getString(R.string.settings), R.drawable.ic_settings))
        list.add(Menu(getString(R.string.your_progress), R.drawable.ic_stats))
        list.add(Menu(getString(R.string.share_app), R.drawable.ic_share))

        val click = object : MenuAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // Positions outside 0..9 match no branch and do nothing. For example, an eleventh
                // entry added to the list would ignore taps.
                when (position) {
                    0 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_profile_nav_graph)
                    }
                    1 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_tripsFragment)
                    }
                    2 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_aboutFragment)
                    }
                    3 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_termsFragment)
                    }
                    4 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_contactFragment)
                    }
                    5 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_notificationsFragment)
                    }
                    6 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_helpFragment)
                    }
                    7 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_settingsFragment)
                    }
                    8 -> {
                        parent.navController.navigate(R.id.action_menuFragment_to_statsFragment)
                    }
                    9 -> {
                        shareApp(requireContext())
                    }
                }
            }
        }

        adapter = MenuAdapter(click)
        adapter.submitList(list)
        binding.menusRv.adapter = adapter
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.chatsTv.setOnClickListener { parent.navController.navigate(R.id.action_menuFragment_to_chatsFragment) }

        binding.signOutBtn.setOnClickListener {
            // The loading indicator is hidden in the completion listener whether or not the write
            // succeeded.
            parent.showLoading()
            // Mark the driver as offline before logging out
            val map: MutableMap<String, Any> = LinkedHashMap()
            // Only the status child is changed, because updateChildren leaves the driver's other
            // fields as they are.
            map["status"] = 0
            driverRef.child(PrefsHelper.getUserId().toString()).updateChildren(map)
                .addOnCompleteListener { task ->
                    parent.hideLoading()
                    // On failure the driver stays signed in with prefs untouched, and only a debug
                    // log records the exception.
                    if (task.isSuccessful) {
                        // Prefs are cleared before LoginActivity starts, and finishing
                        // MainActivity takes it off the task, so back does not return to the menu.
                        PrefsHelper.logout()
                        startActivity(Intent(parent, LoginActivity::class.java))
                        parent.finish()

                    } else {
                        Log.d(TAG, "onClick: ${task.exception}")
                    }
                }
        }

        binding.clientTv.setOnClickListener {
            // The market: URI opens the store app directly. If no activity handles it, the
            // ActivityNotFoundException is caught and the same listing opens as a web page
            // instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.norlafen.citi")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.norlafen.citi")
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Tag for the sign-out failure log.
         */
        private const val TAG = "MenuFragment"
    }
}
