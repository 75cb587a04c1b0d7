/*
 * Shows a driver's earnings statistics in three switchable tabs (month, week and day) and can
 * export the tab on screen as a PDF. onViewCreated binds the inflated layout, requests stats for
 * the month shown in the month label, starts four collectors on the view model's flows and wires
 * the click listeners. Each collector maps the Loading, Success and Error states of a Resource
 * onto the shared progress indicator, its own container and an alert dialog. Each tab collector
 * also caches its last successful result in a field, so switching back to that tab does not
 * request it again. The summary card's driver name, company and tax record, taken from the
 * totalAmount flow, are copied into a tab's details when that tab's result is rendered. The tab
 * field and the containers' visibility decide which container a result reveals and which one the
 * download button exports.
 */
package com.norlafen.citiDriver.ui.main.fragments.stats

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gkemon.XMLtoPDF.PdfGenerator
import com.gkemon.XMLtoPDF.PdfGeneratorListener
import com.gkemon.XMLtoPDF.model.FailureResponse
import com.gkemon.XMLtoPDF.model.SuccessResponse
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.PricesAdapter
import com.norlafen.citiDriver.adapters.ReportsAdapter
import com.norlafen.citiDriver.databinding.FragmentStatsBinding
import com.norlafen.citiDriver.pojo.DayInfo
import com.norlafen.citiDriver.pojo.DayStats
import com.norlafen.citiDriver.pojo.MonthStats
import com.norlafen.citiDriver.pojo.Report
import com.norlafen.citiDriver.pojo.WeekStats
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class StatsFragment : Hilt_StatsFragment(R.layout.fragment_stats){
    /**
     * Zero-based month as used by Calendar.MONTH (JANUARY is 0, DECEMBER is 11), which also serves
     * as the index into MONTHS.
     */
    private var monthIndex=Calendar.getInstance().get(Calendar.MONTH)
    /**
     * Adapter for the day tab's prices list, created lazily on first use and reused for every day
     * result.
     */
    private val dayAdapter:PricesAdapter by lazy {
        PricesAdapter()
    }

    /**
     * Offset in years from the current year, changed only when the month arrows wrap past December
     * or January; the displayed year is always recomputed as the current year plus this offset.
     */
    private var yearCount=0
    /**
     * Adapter for the week report list, created lazily and reused for each week result.
     */
    private val adapter:ReportsAdapter by lazy { ReportsAdapter() }
    val viewModel: StatsViewModel by viewModels()
    private lateinit var binding:FragmentStatsBinding
    /**
     * Last successful result per tab; null means that tab has not loaded yet, which is what makes
     * setMonthSelected, setWeekSelected and setDaySelected issue a request.
     */
    private var dayStats:DayStats?=null
    private var monthStats:MonthStats?=null
    private var weekStats:WeekStats?=null
    /**
     * Filled from the totalAmount flow; until that succeeds, the details views fall back to the
     * unknown string.
     */
    private var taxRecord:String?=null
    private var company:String?=null
    /**
     * The tab last chosen; a stats result shows its container only while its own tab is chosen.
     */
    private var tab=MONTH

    private lateinit var parent:MainActivity
    /**
     * Must be added to the fragment lifecycle before createPdf runs, because savePDFSharedStorage
     * is handed this observer.
     */
    private lateinit var xmlToPDFLifecycleObserver: PdfGenerator.XmlToPDFLifecycleObserver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor passes the layout id, so the view already exists here and only needs
        // binding.
        binding= FragmentStatsBinding.bind(requireView())
        parent=requireActivity() as MainActivity

        xmlToPDFLifecycleObserver = PdfGenerator.XmlToPDFLifecycleObserver(parent)
        lifecycle.addObserver(xmlToPDFLifecycleObserver)


        // The label text, a month name followed by the year, is also the argument sent to
        // getMonthStats, so it must be set before the first request.
        binding.monthLayout.monthTv.text=MONTHS[monthIndex]+" "+(Calendar.getInstance().get(Calendar.YEAR)+yearCount)
        // The stats request goes out before the collectors start; they are launched with
        // launchWhenStarted and begin collecting once the lifecycle reaches STARTED.
        getMonthStats()
        observeData()
        handleActions()

    }

    private fun handleActions(){
        binding.backImg.setOnClickListener{
            parent.navController.popBackStack()
        }

        binding.monthLayout.apply {
            // Stepping forward from December (11) wraps to January (0) and adds one to yearCount,
            // so the label shows January with next year; any other month just increments.
            nextImg.setOnClickListener(){
                if (monthIndex==Calendar.DECEMBER){
                    monthIndex=Calendar.JANUARY
                    yearCount++
                }else{
                    monthIndex++
                }
                binding.monthLayout.monthTv.text=MONTHS[monthIndex]+" "+(Calendar.getInstance().get(Calendar.YEAR)+yearCount)
                // Each arrow press requests the newly labelled month, even though monthStats still
                // holds the previous month's result.
                getMonthStats()
            }

            // Mirror of the next arrow: January wraps to December and the year offset drops by
            // one.
            prevImg.setOnClickListener(){
                if (monthIndex==Calendar.JANUARY){
                    monthIndex=Calendar.DECEMBER
                    yearCount--
                }else{
                    monthIndex--
                }
                binding.monthLayout.monthTv.text=MONTHS[monthIndex]+" "+(Calendar.getInstance().get(Calendar.YEAR)+yearCount)
                getMonthStats()
            }
        }

        binding.timesLayout.apply {
            // Each tab button only switches the view state, and requests data only if that tab has
            // none cached.
            monthTv.setOnClickListener(){
                setMonthSelected()
            }

            weekTv.setOnClickListener(){
                setWeekSelected()
            }

            dayTv.setOnClickListener(){
                setDaySelected()
            }
        }

        // Exports whichever container is visible; the final branch handles every case where
        // neither the month nor the week container is visible.
        binding.downloadImg.setOnClickListener(){
            if (binding.monthLayout.containerCl.visibility== View.VISIBLE){
                createPdf(binding.monthLayout.containerCl)
            }else if (binding.weekLayout.containerCl.visibility==View.VISIBLE){
                createPdf(binding.weekLayout.containerCl)
            }else{//day state
                createPdf(binding.dayLayout.containerCl)
            }
        }


    }

    /**
     * Records the tab first so a later month result knows it may reveal its container, restyles
     * the tab bar only when the month container is hidden, and requests month data only if nothing
     * is cached.
     */
    private fun setMonthSelected(){
        tab=MONTH

        if (binding.monthLayout.containerCl.visibility!= View.VISIBLE){
            binding.dayLayout.containerCl.visibility=View.GONE
            binding.monthLayout.containerCl.visibility=View.VISIBLE
            binding.weekLayout.containerCl.visibility=View.GONE

            binding.timesLayout.apply {
                monthCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.blue)
                dayCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)
                weekCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)

                monthTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                dayTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                weekTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

            }
        }

        if (monthStats==null){
            // Uses the current label text, so the request matches whatever month the arrows last
            // selected.
            viewModel.getMonthStats(binding.monthLayout.monthTv.text.toString())
        }
    }

    /**
     * Same pattern as setMonthSelected for the week tab; the week request takes no argument.
     */
    private fun setWeekSelected(){
        tab=WEEK

        if (binding.weekLayout.containerCl.visibility!= View.VISIBLE){

            binding.dayLayout.containerCl.visibility= View.GONE
            binding.monthLayout.containerCl.visibility= View.GONE
            binding.weekLayout.containerCl.visibility= View.VISIBLE

            binding.timesLayout.apply {
                weekCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.blue)
                dayCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)
                monthCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)

                weekTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                dayTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                monthTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

            }
        }

        if (weekStats==null){
            viewModel.loadWeekStats()
        }

    }

    /**
     * Same pattern for the day tab, requesting day data only when no day result is cached.
     */
    private fun setDaySelected(){
        tab=DAY

        if (binding.dayLayout.containerCl.visibility!= View.VISIBLE){
            binding.dayLayout.containerCl.visibility= View.VISIBLE
            binding.monthLayout.containerCl.visibility= View.GONE
            binding.weekLayout.containerCl.visibility= View.GONE

            binding.timesLayout.apply {
                dayCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.blue)
                weekCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)
                monthCard.backgroundTintList=ContextCompat.getColorStateList(requireContext(),R.color.gray_200)

                dayTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                weekTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                monthTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

            }
        }

        if (dayStats==null){
            viewModel.loadDayStats()
        }

    }

    /**
     * Requests stats for the month and year currently shown in the label.
     */
    private fun getMonthStats(){
        viewModel.getMonthStats(binding.monthLayout.monthTv.text.toString())
    }

    /**
     * Fills the day tab from a day result: the details block reuses the summary card's driver name
     * and the stored company and tax record, and the report item shows the first entry's day name
     * and date above a list of all entries.
     */
    private fun initDayInfo(dayStats: DayStats){
        binding.dayLayout.statsDetailsLayout.apply {
            driverNameTv.text=binding.statsCardLayout.driverNameTv.text.toString()
            totalDistanceTv.text="${dayStats.distance} ${getString(R.string.km)}"
            totalIncomeTv.text="${dayStats.finalTotal} ${getString(R.string.currency)}"
            appFeeTv.text="${dayStats.appFees} ${getString(R.string.currency)}"
            vatTv.text="${dayStats.vat} ${getString(R.string.currency)}"
            companyTv.text=company?:getString(R.string.unknown)
            taxRecordTv.text=taxRecord?:getString(R.string.unknown)
        }

        binding.dayLayout.reportItm.apply {
            // With an empty daysInfo list, the header and the prices list are left as they were.
            if (dayStats.daysInfo.isNotEmpty()){
                this.dayTv.text=dayStats.daysInfo[0].dayName
                this.dateTv.text=dayStats.daysInfo[0].date

                this.pricesRv.adapter=dayAdapter
                dayAdapter.submitList(dayStats.daysInfo)
            }
        }
    }


    /**
     * Groups the week's entries by date into one Report per date for the week list.
     */
    private fun initReports(daysInfo: List<DayInfo>){
        // mutableMapOf keeps insertion order, so reports appear in the order each date first
        // occurs; for entries dated A, B, A the result is two reports, A with two entries and B
        // with one.
        val map= mutableMapOf<String,MutableList<DayInfo>>()
        daysInfo.forEach(){
            if (map.containsKey(it.date)){
                map[it.date]?.add(it)
            }else{
                map[it.date]= mutableListOf(it)
            }
        }

        val reports= mutableListOf<Report>()

        map.keys.forEach(){ date->
            reports.add(
                Report(
                    day =if(map[date] !=null && map[date]!!.isNotEmpty()) map[date]!![0].dayName else "",
                    date = date,
                    daysInfo = map[date]?: mutableListOf()
                )
            )
        }

       // The list is submitted before the adapter is attached to the week RecyclerView.
       adapter.submitList(reports)
        binding.weekLayout.reportsRv.adapter=adapter
    }

    /**
     * Starts one collector per view model flow; launchWhenStarted suspends them while the fragment
     * is below STARTED, and collectLatest drops the handling of an older state when a newer one
     * arrives.
     */
    private fun observeData(){

        lifecycleScope.launchWhenStarted{
            viewModel.totalAmount.collectLatest {
                // The small progress bar is hidden on every emission and shown again only for
                // Loading.
                binding.statsCardLayout.progress.visibility=View.GONE
                when(it){
                    is Resource.Error ->  childFragmentManager.showAlertDialog(it.message.toString())

                    is Resource.Idle ->{

                    }

                    is Resource.Loading -> binding.statsCardLayout.progress.visibility=View.VISIBLE

                    is Resource.Success ->{
                        // Success is expected to carry data. The driver name written here is later
                        // copied into each tab's details, and company and tax record are read when
                        // a tab result is rendered, so a tab result that arrives earlier shows the
                        // unknown fallback.
                        binding.statsCardLayout.priceTv.text=it.data!!.finalTotal
                        binding.statsCardLayout.driverNameTv.text=it.data!!.name
                        company=it.data!!.companyName
                        taxRecord=it.data!!.taxRecord
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted{
            viewModel.monthStats.collectLatest {
                // These run for every emission while the month tab is chosen, including Idle and
                // Error, so the month container stays visible unless the state is Loading.
                if (tab==MONTH){
                    binding.circleProgress.visibility=View.GONE
                    binding.monthLayout.containerCl.visibility=View.VISIBLE
                }
                when(it){
                    is Resource.Error ->  childFragmentManager.showAlertDialog(it.message.toString())

                    is Resource.Idle ->{

                    }

                    is Resource.Loading ->{
                        // Loading hides the month container whatever tab is chosen.
                        binding.circleProgress.visibility=View.VISIBLE
                        binding.monthLayout.containerCl.visibility=View.GONE
                    }

                    is Resource.Success ->{
                        // Caching the result stops setMonthSelected from requesting it again.
                        monthStats=it.data!!
                        binding.monthLayout.statsDetailsLayout.apply {
                            driverNameTv.text=binding.statsCardLayout.driverNameTv.text.toString()
                            totalDistanceTv.text="${monthStats!!.distance} ${getString(R.string.km)}"
                            companyTv.text=company?:getString(R.string.unknown)
                            taxRecordTv.text=taxRecord?:getString(R.string.unknown)
                            totalIncomeTv.text="${monthStats!!.finalTotal} ${getString(R.string.currency)}"
                            appFeeTv.text="${monthStats!!.appFees} ${getString(R.string.currency)}"
                            vatTv.text="${monthStats!!.vat} ${getString(R.string.currency)}"
                        }
                    }
                }
            }
        }

        // Unlike the month collector, this one reveals the week container only on Success and only
        // while the week tab is chosen.
        lifecycleScope.launchWhenStarted{
            viewModel.weekStats.collectLatest {
                when(it){

                    is Resource.Error ->{
                        binding.circleProgress.visibility=View.GONE
                        childFragmentManager.showAlertDialog(it.message.toString())
                    }

                    is Resource.Idle ->{

                    }

                    is Resource.Loading -> {
                        // Loading hides the week container and shows the shared progress indicator
                        // whatever tab is chosen.
                        binding.weekLayout.containerCl.visibility=View.GONE
                        binding.circleProgress.visibility=View.VISIBLE

                    }

                    is Resource.Success ->{
                        if (tab==WEEK){
                            binding.weekLayout.containerCl.visibility=View.VISIBLE
                            binding.circleProgress.visibility=View.GONE
                        }

                        // Cached even when another tab is chosen, so selecting the week tab later
                        // only restyles and shows it.
                        weekStats=it.data!!
                        binding.weekLayout.statsDetailsLayout.apply {
                            driverNameTv.text=binding.statsCardLayout.driverNameTv.text.toString()
                            totalDistanceTv.text="${weekStats!!.distance} ${getString(R.string.km)}"
                            totalIncomeTv.text="${weekStats!!.finalTotal} ${getString(R.string.currency)}"
                            appFeeTv.text="${weekStats!!.appFees} ${getString(R.string.currency)}"
                            vatTv.text="${weekStats!!.vat} ${getString(R.string.currency)}"
                            companyTv.text=company?:getString(R.string.unknown)
                            taxRecordTv.text=taxRecord?:getString(R.string.unknown)
                        }

                        // Builds the per-date report list from the same result.
                        initReports(weekStats!!.daysInfo)

                    }
                }
            }
        }

        // Day results follow the same visibility and caching rules as week results.
        lifecycleScope.launchWhenStarted{
            viewModel.dayStats.collectLatest {
                when(it){

                    is Resource.Error ->{
                        binding.circleProgress.visibility=View.GONE
                        childFragmentManager.showAlertDialog(it.message.toString())
                    }

                    is Resource.Idle ->{

                    }

                    is Resource.Loading -> {
                        binding.dayLayout.containerCl.visibility=View.GONE
                        binding.circleProgress.visibility=View.VISIBLE

                    }

                    is Resource.Success ->{
                        if (tab==DAY){
                            binding.dayLayout.containerCl.visibility=View.VISIBLE
                            binding.circleProgress.visibility=View.GONE
                        }

                        // Cached so setDaySelected does not request it again.
                        dayStats=it.data!!
                        initDayInfo(dayStats!!)
                    }
                }
            }
        }
    }

    /**
     * Renders the given view to a PDF saved to shared storage under a fixed folder path and opened
     * once generated; the listener only logs failure, progress messages and success.
     */
    fun createPdf(view: View){
        PdfGenerator.getBuilder()
            .setContext(parent)
            .fromViewSource()
            .fromView(view)
            .setFileName(Date().toString().replace(" ",""))
            .setFolderNameOrPath("MyFolder/MyBills/")
            .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.OPEN)
            .savePDFSharedStorage(xmlToPDFLifecycleObserver)
            .build(object : PdfGeneratorListener() {
                override fun onFailure(failureResponse: FailureResponse) {
                    super.onFailure(failureResponse)
                    Log.d("StatsFragment", "onFailure: ${failureResponse.errorMessage}")
                }

                override fun showLog(log: String) {
                    super.showLog(log)
                    Log.d("StatsFragment", "showLog: $log")
                }

                override fun onStartPDFGeneration() {
                    //Started creating pdf

                }

                override fun onFinishPDFGeneration() {
                    //Finished creating pdf

                }

                override fun onSuccess(response: SuccessResponse) {
                    super.onSuccess(response)
                    Log.d("StatsFragment", "onSuccess: ")
                }
            })
    }

    companion object{
        /**
         * Indexed by Calendar.MONTH values, so index 0 is January and 11 is December.
         */
        private val MONTHS=listOf("January","February","March","April","May","June","July","August","September","October",
            "November","December")

        private const val TAG = "StatsFragment"
        /**
         * Tab ids stored in tab and compared by the collectors.
         */
        private const val MONTH = 0
        private const val WEEK = 1
        private const val DAY = 2
    }
}
