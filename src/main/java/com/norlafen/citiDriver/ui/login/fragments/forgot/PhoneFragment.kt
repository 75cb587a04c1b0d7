/*
 * Collects a phone number for password recovery, asks the shared view model whether that number
 * exists, and only then starts phone verification. A tap on next starts the check, and the
 * observed result shows or hides the loading indicator, shows an error dialog, or sends the code.
 * The verification callbacks then open the code screen, or go straight to the new password screen,
 * passing the country code and the number without spaces. The activity is cast and stored in
 * onViewCreated, so every later step depends on that happening first.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentPhoneBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PhoneFragment :Hilt_PhoneFragment(R.layout.fragment_phone) {



    private lateinit var binding: FragmentPhoneBinding
    /**
     * Scoped to the forgot navigation graph, so every screen in that graph shares this one
     * instance and its state.
     */
    private val viewModel: ForgotViewModel by hiltNavGraphViewModels(R.id.forgot_nav_graph)
    private val auth : FirebaseAuth =FirebaseAuth.getInstance()

    lateinit var  parent: LoginActivity
    /**
     * Starts empty and holds the id from the latest onCodeSent; it is read only when that callback
     * builds its arguments, right after it is set.
     */
    private  var verificationCode:String=""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding and parent must be assigned before onClick and observeData, because the
        // listeners and the collector both use them.
        binding =FragmentPhoneBinding.bind(requireView())
        parent=requireActivity() as LoginActivity
        onClick()
        observeData()

    }

    companion object {
        private const val TAG: String ="PhoneFragment"
    }

    private fun onClick() {


        binding.nextBtn.setOnClickListener {
            // An empty field shows the required error and sends nothing. Otherwise the check gets
            // the country code with a "+" in front (code 20 gives "+20") and the number exactly as
            // typed.
            if (TextUtils.isEmpty(binding.phoneEt.text)){
                binding.phoneEt.error=getString(R.string.required_field)

            }
            else {
               viewModel.checkPhone("+"+binding.ccp.selectedCountryCode,binding.phoneEt.text.toString())

            }
        }
        // Back pops the activity's nav controller, so it leaves this screen without any check.
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    internal  fun sendVerificationCode() {
        parent.showLoading()
        Log.d(TAG, "sendVerificationCode: ${binding.ccp.selectedCountryCode}")
        // The number is "+", then the country code, then the typed digits with all whitespace
        // removed: code 20 and "10 123 4567" give "+20101234567". The verification timeout is 60
        // seconds.
        val options: PhoneAuthOptions = PhoneAuthOptions.newBuilder(auth).setPhoneNumber("+"+binding.ccp.selectedCountryCode +binding.phoneEt.text.toString().replace("\\s".toRegex(),""))
            .setTimeout(60L, TimeUnit.SECONDS).setActivity(requireActivity())
            .setCallbacks(object  : PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
                // The verification id is passed to the next screen under "ver_code". The bundle
                // keys must match what that destination reads.
                override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                    super.onCodeSent(verificationId, forceResendingToken)
                    parent.hideLoading()
                    verificationCode=verificationId
                    Log.d("7ima", "onCodeSent: $verificationId")
                    val bundle = Bundle()
                    bundle.putString("country_code","+"+ binding.ccp.selectedCountryCode )
                    bundle.putString("phone", binding.phoneEt.text.toString().replace("\\s".toRegex(),""))
                    bundle.putString("ver_code", verificationCode)
                    parent.navController.navigate(R.id.action_phoneFragment_to_otpFragment, bundle)

                }

                // Instant verification needs no typed code: while no code screen has opened, the
                // new password screen follows at once, with the same arguments.
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    Log.d(TAG, "onVerificationCompleted: $phoneAuthCredential")
                    if (parent.navController.currentDestination?.id != R.id.phoneFragment) return
                    parent.hideLoading()
                    val bundle = Bundle()
                    bundle.putString("country_code","+"+ binding.ccp.selectedCountryCode )
                    bundle.putString("phone", binding.phoneEt.text.toString().replace("\\s".toRegex(),""))
                    parent.navController.navigate(R.id.newPasswordFragment, bundle)
                }

                // Hides loading and shows the exception message in a dialog. It does not navigate,
                // so the user stays here and can try again.
                override fun onVerificationFailed(e: FirebaseException) {
                    parent.hideLoading()
                    showAlertDialog(childFragmentManager,e.message.toString())
                    Log.d("7ima", "onVerificationFailed: ${e.message}")
                }

            }).build()
        // Starts verification. Results arrive only through the callbacks built above.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun observeData() {
        // Collects only while the view is at least started. collectLatest cancels the handling of
        // an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.checkPhone.collectLatest { res->
                parent.hideLoading()
                // Loading is hidden for each emitted value first. Only Loading shows it again, and
                // Idle does nothing more.
                when(res){

                    is Resource.Error ->{
                        showAlertDialog(childFragmentManager,res.message.toString())
                    }
                    is Resource.Idle ->{
                    }
                    is Resource.Loading ->{
                        parent.showLoading()
                    }
                    is Resource.Success ->{
                        // A Success result must carry data, because the non-null assertion throws
                        // otherwise. If the phone does not exist, an alert appears; if it does,
                        // verification starts.
                        if (!res.data!!.exists){
                            requireContext().showAlertDialog(getString(R.string.error),getString(R.string.phone_not_exist))
                        }else{
                            sendVerificationCode()
                        }
                    }
                }
            }
        }
    }

}
