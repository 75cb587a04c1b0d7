/*
 * Shows the receipt for the trip held in a TripViewModel shared across trip_nav_graph, and lets
 * the driver go on to payment or share the bill as a PDF. onViewCreated binds the view, registers
 * the PDF lifecycle observer, then wires the clicks and starts collecting trip state. Each Success
 * emission fills the bill layout and stores the customer id, which the pay button and the PDF file
 * name read later. Both back paths set the trip to idle before popping back to the home screen.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.gkemon.XMLtoPDF.PdfGenerator
import com.gkemon.XMLtoPDF.PdfGeneratorListener
import com.gkemon.XMLtoPDF.model.FailureResponse
import com.gkemon.XMLtoPDF.model.SuccessResponse
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentReceiptBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.getCustomDate
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ReceiptFragment : Hilt_ReceiptFragment(R.layout.fragment_receipt) {

    lateinit var binding: FragmentReceiptBinding
    lateinit var parent: MainActivity
    /**
     * Scoped to trip_nav_graph, so this fragment reads the same trip state as the other
     * destinations in that graph.
     */
    private val viewModel by hiltNavGraphViewModels<TripViewModel>(R.id.trip_nav_graph)
    private lateinit var xmlToPDFLifecycleObserver : PdfGenerator.XmlToPDFLifecycleObserver
    /** -1 until the trip's first Success emission sets it. */
    var customerId = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReceiptBinding.bind(requireView())
        parent = requireActivity() as MainActivity
        binding.toolbar.apply {
            titleTv.text = getString(R.string.receipt)
        }

        //for printing
        xmlToPDFLifecycleObserver = PdfGenerator.XmlToPDFLifecycleObserver(parent)
        // createPdf passes this same instance to savePDFSharedStorage, so it has to be created and
        // registered before the print button can be tapped.
        viewLifecycleOwner.lifecycle.addObserver(xmlToPDFLifecycleObserver)

        onClick()
        observeData()
    }

    private fun onClick() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. makeTripIdle
        // runs before leaving so the shared trip state is reset. Passing false to popBackStack
        // keeps homeFragment on the stack and pops only what sits above it.
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.makeTripIdle()
                parent.navController.popBackStack(R.id.homeFragment,false)
            }


        })
        binding.apply {
            // The toolbar back arrow repeats the system back steps, so both exits leave the trip
            // in the same idle state.
            toolbar.backImg.setOnClickListener {
                viewModel.makeTripIdle()
                parent.navController.popBackStack(R.id.homeFragment,false)
            }

            binding.payBtn.setOnClickListener {
                // Ignored until the trip (and so the customer) has arrived.
                if (customerId == -1) return@setOnClickListener
                // The success sheet gets the customer id under the "customer_id" key.
                parent.navController.navigate(R.id.action_receiptFragment_to_successSheetFragment, bundleOf("customer_id" to customerId))
            }
            binding.printBillBtn.setOnClickListener {
                createPdf()
            }
        }
    }

    private fun observeData() {
        // launchWhenStarted pauses collection while the view is below STARTED. collectLatest
        // cancels the handling of an older emission once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.trip.collectLatest {
                // Runs on every emission, so the indicator shown for Loading stays up only until
                // the next state arrives.
                parent.hideLoading()
                when(it){
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        val trip = it.data!!
                        // The pay button and the PDF file name read customerId.
                        customerId = trip.userId

                        binding.billLayout.apply {
                            srcTv.text = trip.srcAddress
                            destTv.text = trip.destAddress ?: getString(R.string.not_defined)
                            distanceTv.text = "${trip.distance} ${getString(R.string.km)}"
                            exactPriceTv.text = "${trip.finalTotal} ${getString(R.string.currency)}"
                            mainPriceTv.text = "${trip.price} ${getString(R.string.currency)}"
                            taxesTv.text = "${trip.tax} ${getString(R.string.currency)}"
                            waitingCostTv.text = "${trip.waitingCost} ${getString(R.string.currency)}"
                            customerIdTv.text = customerId.toString()
                            // trip.date is read with the input pattern and formatted twice: once
                            // as the calendar date for dateTv, and once as a 12-hour clock time
                            // with an AM/PM marker for startTimeTv.
                            dateTv.text = getCustomDate(pattern = "yyyy-MM-dd'T'HH:mm:ss" , expectedPattern = "yyyy/MM/dd" , date = trip.date)
                            startTimeTv.text = getCustomDate(pattern = "yyyy-MM-dd'T'HH:mm:ss" , expectedPattern = "hh:mm a" , date = trip.date)
                            // When endDate is null, endTimeTv and paymentDateTv keep whatever text
                            // the layout already had.
                            trip.endDate?.let { stopTime ->
                                endTimeTv.text = getCustomDate(pattern = "yyyy-MM-dd'T'HH:mm:ss" , expectedPattern = "hh:mm a" , date = stopTime)
                                paymentDateTv.text = getCustomDate(pattern = "yyyy-MM-dd'T'HH:mm:ss" , expectedPattern = "yyyy/MM/dd hh:mm a" , date = stopTime)
                            }
                            // Always shows cash, whatever the trip data holds.
                            paymentMethodTv.text = getString(R.string.cash)

                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Captures containerCl as it is currently drawn, and the file name is built from customerId.
     * For example, customer 42 gives "42_bill", while a tap before the first Success gives
     * "-1_bill" and an unfilled bill. With the SHARE action, the saved file is handed on to be
     * shared.
     */
    private fun createPdf(){
        PdfGenerator.getBuilder()
            .setContext(parent)
            .fromViewSource()
            .fromView(binding.billLayout.containerCl)
            .setFileName("${customerId}_bill")
            .setFolderNameOrPath("FolderA/FolderB/FolderC")
            .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE)
            .savePDFSharedStorage(xmlToPDFLifecycleObserver)
            .build(object : PdfGeneratorListener() {
                // A failure is only logged, and the user sees nothing.
                override fun onFailure(failureResponse: FailureResponse) {
                    super.onFailure(failureResponse)
                    Log.d("ReceiptFragment", "onFailure: ${failureResponse.errorMessage}")
                }

                override fun showLog(log: String) {
                    super.showLog(log)
                    Log.d("ReceiptFragment", "showLog: $log")
                }

                override fun onStartPDFGeneration() {
                    /*When PDF generation begins to start*/
                }

                override fun onFinishPDFGeneration() {
                    /*When PDF generation is finished*/
                }

                // A success is only logged. Any follow-up, such as sharing, comes from the
                // builder's SHARE setting.
                override fun onSuccess(response: SuccessResponse) {
                    super.onSuccess(response)
                    Log.d("ReceiptFragment", "onSuccess: ")

                }
            })
    }

    companion object{
        private val TAG = "ReceiptFragment"
    }

}
