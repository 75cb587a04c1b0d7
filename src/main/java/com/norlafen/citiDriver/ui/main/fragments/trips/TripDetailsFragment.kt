/*
 * Shows one trip, passed as a serialized Trip under the "trip" argument, as a status header,
 * customer info, a bill section and a map marker. onCreateView inflates the binding, reads the
 * trip and registers the PDF lifecycle observer. onViewCreated then requests the map and fills the
 * views, so currentTrip is set before the map callback or setupUI reads it. The share button
 * renders the allContent view to a PDF and shares it through that observer, and back pops the host
 * activity's nav controller.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.gkemon.XMLtoPDF.PdfGenerator
import com.gkemon.XMLtoPDF.PdfGeneratorListener
import com.gkemon.XMLtoPDF.model.FailureResponse
import com.gkemon.XMLtoPDF.model.SuccessResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentTripDetailsBinding
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.getCustomDate

class TripDetailsFragment : Fragment(R.layout.fragment_trip_details) {
    private lateinit var binding: FragmentTripDetailsBinding
    private lateinit var parent: MainActivity
    private var googleMap: GoogleMap? = null
    private lateinit var currentTrip: Trip
    /**
     * Registered on this fragment's lifecycle in onCreateView and passed to savePDFSharedStorage
     * in createPdf.
     */
    private lateinit var xmlToPDFLifecycleObserver: PdfGenerator.XmlToPDFLifecycleObserver

    /**
     * Runs only once the map is ready, which is after onCreateView has set currentTrip.
     */
    private val callback = OnMapReadyCallback { googleMap ->
        this.googleMap = googleMap
        // Falls back to the pickup point when the trip has no destination
        val location = LatLng(currentTrip.destLat ?: currentTrip.srcLat, currentTrip.destLng ?: currentTrip.srcLng)
        // Zoom level 17 centres on the same point the marker is placed at.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))
        googleMap.addMarker(MarkerOptions().position(LatLng(currentTrip.destLat ?: currentTrip.srcLat, currentTrip.destLng ?: currentTrip.srcLng)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripDetailsBinding.inflate(inflater)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        parent = requireActivity() as MainActivity
        binding.toolbar.apply {
            titleTv.text = getString(R.string.trip_details)
            titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            containerCl.background = ContextCompat.getDrawable(requireContext(), R.color.blue)
            shareImg.apply {
                visibility = View.VISIBLE
            }
        }
        // Throws if the fragment has no arguments or the "trip" entry is missing, since a null
        // cannot be cast to the non-null Trip.
        currentTrip = requireArguments().getSerializable("trip") as Trip

        // Bound to the activity rather than to the fragment, though it is added to the fragment's
        // lifecycle.
        xmlToPDFLifecycleObserver = PdfGenerator.XmlToPDFLifecycleObserver(parent)
        lifecycle.addObserver(xmlToPDFLifecycleObserver)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no map fragment is found, the null-safe call skips the map and the rest of the screen
        // still fills.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
        setupUI()
        onClick()
    }

    private fun setupUI() = binding.apply {
        // A null or zero price leaves the header blank; otherwise the header shows finalTotal, not
        // price, so a trip with price 10.0 and finalTotal 12.0 shows 12.0 with the currency.
        if (currentTrip.price == null || currentTrip.price == 0.0f)
            priceTv.text = ""
        else
            priceTv.text = "${currentTrip.finalTotal} ${getString(R.string.currency)}"
        // The same ISO-style timestamp is parsed twice, once for the date and once for a 12-hour
        // time.
        dateTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd", currentTrip.date)
        timeTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a", currentTrip.date)
        // Status order: finished equal to 1 shows finished in blue; otherwise a non-null
        // scTripDate shows scheduled in yellow; otherwise canceled in red.
        if (currentTrip.finished == 1) {
            statusTv.text = root.context.getString(R.string.finished)
            statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.blue))

        } else {
            if (currentTrip.scTripDate != null) {
                statusTv.text = root.context.getString(R.string.scheduled)
                statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.yellow))
            } else {
                statusTv.text = root.context.getString(R.string.canceled)
                statusTv.setTextColor(ContextCompat.getColor(root.context, R.color.red))
            }
        }
        userNameTv.text = "${currentTrip.customerFirstName} ${currentTrip.customerLastName}"
        rateTv.text = currentTrip.customerRate.toString()
        billLayout.apply {
            srcTv.text = currentTrip.srcAddress
            destTv.text = currentTrip.destAddress ?: getString(R.string.not_defined)
            distanceTv.text  = "${currentTrip.distance} ${getString(R.string.km)}"
            // Uses the outer binding, because goingComebackTv is not inside billLayout; the view
            // shows only when goingAndComingBack is 1.
            binding.goingComebackTv.visibility = if (currentTrip.goingAndComingBack == 1) View.VISIBLE else View.GONE
            currentTrip.finalTotal?.let { exactPriceTv.text = "${it} ${getString(R.string.currency)}" }
            currentTrip.tax?.let {  taxesTv.text = "${it} ${getString(R.string.currency)}"}
            currentTrip.price?.let { mainPriceTv.text = "${it} ${getString(R.string.currency)}"}
            // Waiting cost, payment method and payment date are set only when finalTotal is
            // non-null, and the method is then always cash.
            currentTrip.finalTotal?.let {
                waitingCostTv.text = "${currentTrip.waitingCost} ${getString(R.string.currency)}"
                paymentMethodTv.text = getString(R.string.cash)
                currentTrip.endDate?.let {
                    paymentDateTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd hh:mm a", it)
                }
            }

            // Integer customer id rendered as plain text.
            customerIdTv.text = currentTrip.userId.toString()
            dateTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd", currentTrip.date)
            startTimeTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a", currentTrip.date)
            currentTrip.endDate?.let {
                endTimeTv.text = getCustomDate("yyyy-MM-dd'T'HH:mm:ss", "hh:mm a", it)
            }
        }
        // Glide loads the customer image into the header avatar, scoped to the fragment's context.
        Glide.with(requireContext()).load(currentTrip.customerImage).into(binding.userImg)
    }


    private fun onClick() {
        binding.toolbar.apply {
            backImg.setOnClickListener {
                parent.navController.popBackStack()
            }
            shareImg.setOnClickListener {
                createPdf()
            }
        }
    }

    /**
     * Captures allContent as it is drawn, names the file from the trip id plus "_bill", saves it
     * to shared storage through the observer, then opens a share action.
     */
    private fun createPdf() {
        PdfGenerator.getBuilder()
            .setContext(parent)
            .fromViewSource()
            .fromView(binding.allContent)
            .setFileName("${currentTrip.id}_bill")
            .setFolderNameOrPath("FolderA/FolderB/FolderC")
            .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE)
            .savePDFSharedStorage(xmlToPDFLifecycleObserver)
            .build(object :
                PdfGeneratorListener() {
                        // Each callback only logs under TAG; failures are not surfaced to the
                        // user.
                        override fun showLog(log: String) {
                            super.showLog(log)
                            Log.d(TAG, "showLog: $log")
                        }

                        override fun onFailure(failureResponse: FailureResponse) {
                            super.onFailure(failureResponse)
                            Log.d(TAG, "onFailure: ${failureResponse.errorMessage}")
                        }

                        override fun onSuccess(response: SuccessResponse) {
                            super.onSuccess(response)
                            Log.d(TAG, "onSuccess: ")
                        }

                        override fun onStartPDFGeneration() {
                        }
                        override fun onFinishPDFGeneration() {
                        }

                    })

        }

    /**
     * TAG labels the PDF generation logs.
     */
    companion object{
        private const val TAG = "TripDetailsFragment"
    }
}
