/*
 * Runs a wallet recharge screen. It loads wallet details from WalletInfoViewModel, shows the
 * balance and recharge tiles, checks a typed amount against the credit limits, and starts
 * PaymentActivity for the chosen amount. onViewCreated reads the arguments, logs an impression and
 * calls getWalletInfo. onWalletInfoResult stores the loaded model in gWalletInfoModel, and
 * setBalanceText, onTextChanged and onRechargeNowClick all read from it; until it arrives, their
 * limits fall back to 0. The payment result comes back through startForResult to onPaymentResult,
 * which updates the stored balance, signals the shared view models and navigates up.
 */
package com.fennevia.v2.wallet.ui.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.call.viewmodel.CallingViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.AstroProfileVM
import com.fennevia.v2.payment.ui.screen.PaymentActivity
import com.fennevia.v2.uicomponents.focusAndShowKeyboard
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import com.fennevia.v2.wallet.WalletCallback
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import com.fennevia.v2.wallet.ui.adapter.WalletTileAdapter
import com.fennevia.v2.wallet.ui.viewmodel.WalletInfoViewModel
import databinding.FragmentWalletInfoBinding
import logging.AppLogger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus

/**
 * Implements WalletCallback so that WalletTileAdapter, which is given this fragment, can report a
 * chosen amount through balanceToBeAdded. It also implements TextWatcher to rewrite and validate
 * the amount typed into view f.
 */
class WalletInfoFragment: BaseFragment<FragmentWalletInfoBinding>(), WalletCallback, TextWatcher {

    private val walletInfoViewModel :WalletInfoViewModel by inject()
    /**
     * Null until a SUCCESS result carrying data arrives; every read uses safe calls, so before
     * then the limits, symbol and texts take their fallbacks.
     */
    private var gWalletInfoModel: WalletInfoModel?=null
    /**
     * Taken from the "source" argument; "wallet" and "calling" switch branches in several methods,
     * and "astro" is checked only after a successful payment.
     */
    private var source : String?=null
    /**
     * Set by balanceToBeAdded or by onRechargeNowClick; in the click path it gets the same value
     * as amountDeducted, and after payment it is added to the balance.
     */
    private var amount: Float?=null
    private var amountDeducted: Float?=null
    /**
     * Read with Bundle.getInt, which gives 0 when the key is missing, so it is null only when
     * there are no arguments; it is multiplied by min_minutes in the warning text.
     */
    private var charge : Int?=0
    /**
     * Once true, setBalanceText always takes the balance-based branch, whatever the source.
     */
    private var paymentSuccessful = false
    private val prefsInstance: AppPreferences by inject()
    private val astroProfileVM: AstroProfileVM by activityViewModel()
    private val callingViewModel: CallingViewModel by activityViewModel()
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Derived from source in onViewCreated and reused by the load and payment analytics events.
     */
    private var sourceLocation : String?=null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started; it is also handed to WalletTileAdapter, so both tile and
     * button payments end in onPaymentResult.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPaymentResult(this, it) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call gets its own LiveData and observer; onWalletInfoResult removes that observer only
     * on SUCCESS.
     */
    private fun getWalletInfo(){
        val liveData = walletInfoViewModel.getWalletInfo()
        liveData.observe(viewLifecycleOwner) { onWalletInfoResult(liveData, this, it) }
    }

    /**
     * Styles view j as inactive; the chevron drawable is set only while a context is attached.
     */
    private fun rechargeNowDisabled(){
        binding?.j?.setTextColor(Color.parseColor("#A49EAE"))
        binding?.j?.setBackgroundResource(R.drawable.rounded_bg_dark_light_grey)
        if(context!=null) binding?.j?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.chevron_right_black), null)
    }

    private fun rechargeNowEnabled(){
        binding?.j?.setTextColor(Color.parseColor("#FFFFFF"))
        binding?.j?.setBackgroundResource(R.drawable.rounded_bg_dark_green_4dp)
        if(context!=null) binding?.j?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_chevron_white), null)
    }

    /**
     * Chooses the message in view d. Outside the wallet source, and before a payment, it shows the
     * wallet warning template. Otherwise it compares the balance with the minimum credit limit and
     * shows either the low-balance text or the info text; d is hidden when the chosen text is
     * missing.
     */
    private fun setBalanceText(){
        if(source!="wallet" && !paymentSuccessful){
            val walletWarnings = gWalletInfoModel?.wallet_warning_message
            val text = walletWarnings?.text
            if(walletWarnings!=null && text !=null){
                binding?.d?.setTextColor(Color.parseColor("#FF5151"))
                binding?.d?.visibility = View.VISIBLE
                // Fills the template. Example: with min_minutes 5 and charge 10, "{min_minute}"
                // becomes "5" and "{final_amount}" becomes "50".
                var newText = text.replace("{min_minute}", walletWarnings.min_minutes?.toString() ?:"")
                newText = newText.replace("{final_amount}", ((walletWarnings.min_minutes ?:0)*(charge ?:0)).toString())
                binding?.d?.text=  newText
            }
            else binding?.d?.visibility = View.GONE
        }else{
            // toInt truncates, so a balance of 99.9 counts as 99 against a minimum of 100 and
            // still triggers the low-balance text.
            val amount = gWalletInfoModel?.amount?.toInt() ?: 0
            val minCurrentAmount = gWalletInfoModel?.credit_amount_limit?.min ?: 0
            if(amount < minCurrentAmount){
                binding?.d?.setTextColor(Color.parseColor("#FF5151"))
                gWalletInfoModel?.low_balance_warning_text?.let {
                    binding?.d?.visibility = View.VISIBLE
                    binding?.d?.text=  it
                } ?: run {
                    binding?.d?.visibility = View.GONE
                }
            }
            else{
                binding?.d?.setTextColor(Color.parseColor("#707070"))
                gWalletInfoModel?.wallet_info_text?.let {
                    binding?.d?.visibility = View.VISIBLE
                    binding?.d?.text=  it
                } ?: run {
                    binding?.d?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The focus listener is attached to the edit text inside e, while typing is watched on f in
     * onViewCreated.
     */
    private fun setOnClickListener(){
        binding?.e?.editText?.setOnFocusChangeListener { v, hasFocus -> onAmountFocusChanged(this, v, hasFocus) }
        binding?.b?.setOnClickListener { onBackButtonClick(this, it) }
        binding?.i?.d?.setOnClickListener { onGetWalletInfoClick(this, it) }
        binding?.j?.setOnClickListener { onRechargeNowClick(this, it) }
    }

    /**
     * Any exception from the logging call is swallowed, so a failed analytics event never
     * interrupts the screen flow.
     */
    fun fireEvent(
        event : String,
        subtype : String,
        eventType : String = "user",
        attr1 : String = "",
        attr2 : String = "",
        attr3 : String = "",
        attr4 : String = "",
        attr5 : String = "",
        attr6 : String = "",
        extraParams : JSONObject? = null,
        selectedLanguage:String? = null
    ){
        try {
            analyticsInstance.logEvent(
                event,
                eventType,
                subtype,
                selectedLanguage,
                attr1 = attr1,
                attr2 = attr2,
                attr3 = attr3,
                attr4 = attr4,
                attr5 = attr5,
                attr6 = attr6,
                mixpanel = extraParams
            )
        }catch (_:Exception){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        source = arguments?.getString("source")
        charge = arguments?.getInt("charge")
        val extraParams = JSONObject()
        var sourceLocation =""
        // Maps source to the analytics location: "wallet" gives "wallet_icon", "calling" gives
        // "calling_screen" and also records the free-call flag, and anything else, including null,
        // gives "astro_listing".
        sourceLocation = when {
            source == "wallet" -> {
                "wallet_icon"
            }
            source =="calling" -> {
                extraParams.put("free_call", astroProfileVM.freeCall)
                "calling_screen"
            }
            else -> "astro_listing"
        }
        this.sourceLocation =sourceLocation
        var walletBalance = ""
        // The stored balance is only reported for logged-in users; otherwise it stays "" in both
        // the attribute and the extras.
        if(prefsInstance.getBoolean("is_user_logged_in")){
            walletBalance = prefsInstance.getString("wallet_balance" ,"") ?:""
            extraParams.put("wallet_balance", walletBalance)
        }
        extraParams.put("source_location", sourceLocation)
        // True only when a service provider is present and its voip flag is true.
        extraParams.put("voip_experiment", callingViewModel.serviceProvider?.voip == true )
        fireEvent("wallet_impression", "click", "user", sourceLocation, walletBalance, "", "", "", "",
            extraParams,"mandir")
        // Starts the load before the listeners are attached; the handlers read gWalletInfoModel
        // through safe calls, so they tolerate clicks made before the data arrives.
        getWalletInfo()
        setOnClickListener()
        binding?.g?.setOnClickListener { onPassbookClick(this, it) }
        binding?.f?.addTextChangedListener(this)
        // Converts 16dp to pixels, the size used while the field is empty.
        context?.let { binding?.f?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceDetails.dpToPx(it, 16).toFloat()) }
    }

    /**
     * Hides the keyboard whenever the screen pauses, including when PaymentActivity opens on top.
     */
    override fun onPause() {
        context?.let { context ->
            binding?.root?.let { hideKeyboardFrom(context, it) }
        }
        super.onPause()
    }

    /**
     * Callback from the tile adapter; it only stores the amounts, which analytics and the balance
     * update read later.
     */
    override fun balanceToBeAdded(amount: Float, amount2: Float) {
        this.amount = amount
        this.amountDeducted = amount2
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every edit of f. It resizes the text, strips the currency symbol, cuts the decimals
     * to two places, writes the result back with the symbol in front, and then validates the
     * number against the credit limits to enable or disable j.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // 16dp when the field is empty and 22dp otherwise, matching the size set on focus.
        context?.let { binding?.f?.setTextSize(TypedValue.COMPLEX_UNIT_PX, if(s.isNullOrEmpty()) DeviceDetails.dpToPx(it, 16).toFloat() else DeviceDetails.dpToPx(it,22).toFloat()) }

        // Detached while the field is rewritten below, so the rewrite does not re-enter this callback
        binding?.f?.removeTextChangedListener(this)
        var str = s.toString()
        val currency = gWalletInfoModel?.symbol ?: "\u20b9"

        // replace removes every occurrence of the symbol, so a symbol pasted in the middle is
        // dropped as well.
        if(s?.contains(currency) == true){
            str = s.toString().replace(currency, "")
        }


        try {
            var balance  =""
            if(!str.isNullOrEmpty()){
                // A trailing dot is kept so the user can go on typing decimals; for example "12."
                // is written back as the symbol followed by "12.".
                balance = if(str.endsWith(".")){
                    (gWalletInfoModel?.symbol?:currency) + str
                } else{
                    // Keep at most two decimal places
                    val str2  =
                        if(str.contains(".")) str.split(".").let {
                            // Only the first two parts of the split are used. For example,
                            // "12.345" becomes "12.34" (cut, not rounded), and "1.2.3" becomes
                            // "1.2".
                            val str2 = it[1]
                            it[0] + "." +
                                    if(str2.length > 2) str2.substring(0,2)
                                    else str2
                        } else str
                    (gWalletInfoModel?.symbol?:currency) + str2
                }
            }
            // An empty str gives an empty balance, which clears the field; the listener is
            // detached here, so this write does not re-enter.
            binding?.f?.setText(balance)
            // Puts the cursor after the rewritten text so typing continues at the end.
            binding?.f?.setSelection(binding?.f?.text?.length ?: 0)

        }catch (e:Exception){
            AppLogger.tree.info("Exception", e.toString())
        }
        // Validation uses str before the decimals were cut, so "12.345" is checked as 12.345.
        if(str.isNullOrEmpty()){
            rechargeNowDisabled()
            setBalanceText()
        }else{
            try {
                // Input such as "." fails to parse, and the catch below disables j.
                val value = str.toFloat()

                // Before the wallet info loads, both limits are 0, so any positive amount is out
                // of range.
                val maxValue = gWalletInfoModel?.credit_amount_limit?.max ?: 0
                val minValue = gWalletInfoModel?.credit_amount_limit?.min ?:0

                // Example: with min 50 and max 10000, typing 20 shows min_recharge_text and
                // disables j, while 500 enables j and restores the normal message.
                if(value < minValue || value > maxValue){
                    binding?.d?.setTextColor(Color.parseColor("#FF5151"))
                    if(value < minValue){
                        gWalletInfoModel?.credit_amount_limit?.min_recharge_text?.let {
                            binding?.d?.visibility = View.VISIBLE
                            binding?.d?.text=  it
                        } ?: run {
                            binding?.d?.visibility = View.GONE
                        }
                    }
                    else{
                        gWalletInfoModel?.credit_amount_limit?.max_recharge_text?.let {
                            binding?.d?.visibility = View.VISIBLE
                            binding?.d?.text=  it
                        } ?: run {
                            binding?.d?.visibility = View.GONE
                        }
                    }
                    rechargeNowDisabled()
                }else{
                    rechargeNowEnabled()
                    setBalanceText()
                }
            }catch (e : Exception){
                rechargeNowDisabled()
            }

        }

        // Re-attached only after every rewrite and style change above, so the next edit is handled
        // again.
        binding?.f?.addTextChangedListener(this)

    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Inflates the layout and binds it; BaseFragment uses the result as binding.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentWalletInfoBinding {
        val rootView = inflater.inflate(R.layout.fragment_wallet_info, container, false)
        return FragmentWalletInfoBinding.bind(rootView)
    }

    companion object {
        /**
         * Handles each load state. On SUCCESS it stops the shimmer in l, stores the model, fills
         * the views, builds the recharge grid and logs a load event. LOADING shows the shimmer,
         * and ERROR shows view i, whose d view retries the load.
         */
        private fun onWalletInfoResult(liveData:LiveData<Resource<WalletInfoModel>>, thisRef:WalletInfoFragment, it: Resource<WalletInfoModel?>) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {

                    // Detaches the observer after the first success, so later emissions from this
                    // LiveData are ignored.
                    liveData.removeObservers(thisRef.viewLifecycleOwner)
                    thisRef.binding?.l?.stopShimmer()
                    thisRef.binding?.l?.visibility = View.GONE
                    it.data?.let {
                        thisRef.gWalletInfoModel = it

                        thisRef.binding?.h?.text = it.header
                        thisRef.binding?.g?.text = it.passbook_text
                        thisRef.binding?.n?.visibility = View.VISIBLE
                        thisRef.binding?.e?.visibility = View.VISIBLE
                        thisRef.binding?.j?.visibility = View.VISIBLE

                        // A null server balance falls back to the stored one, or "0" if none is
                        // stored; a present balance is saved for the other screens that read
                        // "wallet_balance".
                        val balance = it.balance ?:thisRef.prefsInstance.getString("wallet_balance" ,"0")
                        it.balance?.let {
                            thisRef.prefsInstance.putString("wallet_balance", it)
                        }
                        thisRef.binding?.c?.text = balance

                        // Uses the icon path when present; otherwise ic_account_balance is set as
                        // the background of o.
                        it.wallet_icon?.path?.let{path->
                            if (thisRef.binding != null) {
                                thisRef.binding?.o?.let { imageView ->
                                    imageView.loadImageSvgOrNormal(path, R.drawable.ic_account_balance)
                                }
                            }
                        } ?: run {
                            thisRef.binding?.o?.setBackgroundResource(R.drawable.ic_account_balance)
                        }


                        thisRef.binding?.e?.hint = it.amount_input_box_text
                        thisRef.binding?.j?.text = it.recharge_button_text
                        // Called only after gWalletInfoModel is assigned, because the message
                        // depends on its limits and texts.
                        thisRef.setBalanceText()

                        // The grid uses max_column from the response, or 2 columns when it is
                        // missing.
                        if(!it.recharge_packages.isNullOrEmpty()){
                            thisRef.binding?.k?.visibility = View.VISIBLE
                            thisRef.binding?.m?.visibility = View.VISIBLE
                            thisRef.binding?.k?.text = it.recharge_cards_title

                            val gridLayoutManager = GridLayoutManager(thisRef.requireContext(), it.grid_properties?.max_column?.toInt() ?: 2)
                            // The adapter gets the same launcher and this fragment as its
                            // WalletCallback, so tile payments follow the button's result path.
                            val rechargeRVAdapter = WalletTileAdapter(thisRef.startForResult,thisRef, thisRef.prefsInstance, thisRef.analyticsInstance,it.event_data?.wallet_ab ?: false)
                            thisRef.binding?.m?.layoutManager = gridLayoutManager
                            thisRef.binding?.m?.adapter = rechargeRVAdapter
                            rechargeRVAdapter.submitList(it.recharge_packages)
                        } else{
                            thisRef.binding?.k?.visibility = View.GONE
                            thisRef.binding?.m?.visibility = View.GONE
                        }
                        // The shared balance signal is not posted when the screen was opened from
                        // calling.
                        if(thisRef.source!="calling"){
                            thisRef.sharedViewModel.walletBalanceUpdated.postValue(true)
                        }
                    }

                    // A SUCCESS without data shows view i, just as ERROR does.
                    if(it.data== null){
                        thisRef.binding?.i?.root?.visibility = View.VISIBLE
                    }else{
                        thisRef.binding?.i?.root?.visibility = View.GONE
                    }

                    // Sent as a string, "" when missing, while the passbook and recharge events
                    // send the raw value with a false default.
                    val abNameForAnalytics = thisRef.gWalletInfoModel?.event_data?.wallet_ab?.toString().orEmpty()

                    val extraParamsNew = JSONObject()

                    if(thisRef.prefsInstance.getBoolean("is_user_logged_in")){
                        val walletBalance = thisRef.prefsInstance.getString("wallet_balance" ,"")
                        extraParamsNew.put("wallet_balance", walletBalance ?:"")

                    }
                    // The free-call flag is added only for the calling screen, mirroring the
                    // impression in onViewCreated.
                    if(thisRef.sourceLocation == "calling_screen"){
                        extraParamsNew.put("free_call",thisRef.astroProfileVM.freeCall)
                    }
                    extraParamsNew.put("wallet_ab", abNameForAnalytics)
                    extraParamsNew.put("source_location", thisRef.sourceLocation)

                    thisRef.fireEvent("wallet_impression_load", "system", "user", abNameForAnalytics, "", "", "", "", "",
                        extraParamsNew,null)
                }
                ResourceStatus.LOADING -> {
                    thisRef.binding?.l?.visibility = View.VISIBLE
                    thisRef.binding?.l?.startShimmer()
                    thisRef.binding?.i?.root?.visibility = View.GONE
                }
                ResourceStatus.ERROR -> {
                    thisRef.binding?.l?.stopShimmer()
                    thisRef.binding?.l?.visibility = View.GONE
                    thisRef.binding?.i?.root?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

        /**
         * Starts a fresh load, each with its own observer.
         */
        private fun onGetWalletInfoClick(thisRef: WalletInfoFragment, it: View) {
            thisRef.getWalletInfo()
        }

        /**
         * Logs the event, clears focus from e and hides the keyboard before navigating to the
         * passbook; any failure, navigation included, is silently ignored.
         */
        private fun onPassbookClick(thisRef: WalletInfoFragment, it: View) {
            try {
                val extraParamsNew = JSONObject()
                var walletBalance = ""
                if(thisRef.prefsInstance.getBoolean("is_user_logged_in")){
                    walletBalance = thisRef.prefsInstance.getString("wallet_balance" ,"") ?:""
                    extraParamsNew.put("wallet_balance", walletBalance)
                }
                val abNameForAnalytics = thisRef.gWalletInfoModel?.event_data?.wallet_ab ?: false
                extraParamsNew.put("wallet_ab", abNameForAnalytics)
                thisRef.fireEvent("wallet_passbook_click", "click", "user", walletBalance, "", "", "", "", "",
                    extraParamsNew,"mandir")
                thisRef.context?.let {
                    thisRef.binding?.let { binding ->
                        binding.e.clearFocus()
                        hideKeyboardFrom(it, binding.root)
                    }
                }
                val action = WalletInfoFragmentDirections.actionWalletinfoToPassbookinfo()
                thisRef.findNavController().navigate(action)
            } catch (_: Exception) {
            }
        }

        /**
         * Only gaining focus acts, enlarging f to 22dp and showing the keyboard; losing focus
         * changes nothing.
         */
        private fun onAmountFocusChanged(
            thisRef: WalletInfoFragment,
            v: View,
            hasFocus: Boolean,
        ) {
            if(hasFocus){
                thisRef.context?.let {
                    thisRef.binding?.f?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceDetails.dpToPx(it,22).toFloat())
                    thisRef.binding?.e?.editText?.let { editText -> focusAndShowKeyboard(it, editText) }
                }
            }
        }

        /**
         * Hides the keyboard first so it does not stay open over the previous screen.
         */
        private fun onBackButtonClick(thisRef: WalletInfoFragment, v:View) {
            thisRef.context?.let {
                thisRef.binding?.root?.let { it1 -> hideKeyboardFrom(it, it1) }
            }
            thisRef.findNavController().navigateUp()
        }

        /**
         * Does nothing until the wallet info has loaded meta_data, or while f is empty; without a
         * network it shows a toast instead of starting a payment.
         */
        private fun onRechargeNowClick(thisRef: WalletInfoFragment, v: View) {
            val placeOrderBody = thisRef.gWalletInfoModel?.meta_data ?: return
            if(!thisRef.binding?.f?.text.isNullOrEmpty()){
                try {
                    if (DeviceDetails.isNetConnected(thisRef.requireContext())) {
                        val selectedPrice  =
                            thisRef.binding?.f?.text?.toString()?.replace(thisRef.gWalletInfoModel?.symbol ?: "\u20b9", "")?.toFloat()?:0F

                        val selectedPriceInt  =  selectedPrice
                        val minValue : Int = thisRef.gWalletInfoModel?.credit_amount_limit?.min ?: 0
                        val maxValue : Int = thisRef.gWalletInfoModel?.credit_amount_limit?.max ?: 0


                        // The bounds are checked again here because f can still hold an
                        // out-of-range value; an amount outside them only shows a toast.
                        if(selectedPriceInt < minValue){
                            Toast.makeText(
                                thisRef.requireContext(),
                                thisRef.gWalletInfoModel?.credit_amount_limit?.min_recharge_text,
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }else if(selectedPriceInt > maxValue){
                            Toast.makeText(
                                thisRef.requireContext(),
                                thisRef.gWalletInfoModel?.credit_amount_limit?.max_recharge_text,
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }

                        // Changes meta_data in place, so the new amount and prices remain in
                        // gWalletInfoModel and are sent as place_order_body.
                        placeOrderBody.also {
                            it.amount = selectedPriceInt.toFloat()
                            it.total = selectedPriceInt.toFloat()
                            it.items?.forEach { product ->
                                product.basePrice = selectedPriceInt.toFloat()
                                product.price = selectedPriceInt.toFloat()
                            }
                        }

                        thisRef.amount = selectedPriceInt
                        thisRef.amountDeducted = selectedPrice

                        var walletBalance = ""
                        val extraParamsNew = JSONObject()


                        if(thisRef.prefsInstance.getBoolean("is_user_logged_in")){
                            walletBalance = thisRef.prefsInstance.getString("wallet_balance" ,"") ?:""
                            extraParamsNew.put("wallet_balance", walletBalance)
                        }
                        // Both keys carry the same amount, since the click path gives amount and
                        // amountDeducted the same value.
                        extraParamsNew.put("recharge_input", thisRef.amount.toString())
                        extraParamsNew.put("recharge_value", thisRef.amount.toString())
                        val abNameForAnalytics = thisRef.gWalletInfoModel?.event_data?.wallet_ab ?: false
                        extraParamsNew.put("wallet_ab", abNameForAnalytics)

                        thisRef.fireEvent(
                            "wallet_recharge_cta_click", "click", "user", thisRef.amount.toString(), thisRef.amount.toString(), walletBalance, "", "", "",
                            extraParamsNew,"mandir")

                        // Launched through startForResult, so the outcome arrives in
                        // onPaymentResult.
                        val paymentActivityIntent = Intent(thisRef.context, PaymentActivity::class.java)
                        paymentActivityIntent.putExtra("place_order_body", placeOrderBody)
                        paymentActivityIntent.putExtra("source","wallet")
                        paymentActivityIntent.putExtra("plan_tenure","")
                        thisRef.startForResult.launch(paymentActivityIntent, null)

                    }else{
                        Toast.makeText(thisRef.requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                    }
                }catch (_:Exception){

                }
            }
        }

        /**
         * Only RESULT_OK and RESULT_CANCELED are handled; any other result code does nothing.
         */
        private fun onPaymentResult(thisRef: WalletInfoFragment, result: ActivityResult) {
            if(result.resultCode == Activity.RESULT_OK) {
                AppLogger.tree.error("Payment")
                AppLogger.tree.info("Success")
                Toast.makeText(
                    thisRef.requireContext(),
                    "Payment Successful",
                    Toast.LENGTH_SHORT
                ).show()
                try {

                    // Set before setBalanceText so that it takes the balance-based branch.
                    thisRef.paymentSuccessful =true
                    try {
                        // setBalanceText below may replace this text with the low-balance text if
                        // the balance is still under the minimum.
                        thisRef.binding?.d?.setTextColor(Color.parseColor("#707070"))
                        thisRef.gWalletInfoModel?.wallet_info_text?.let {
                            thisRef.binding?.d?.visibility = View.VISIBLE
                            thisRef.binding?.d?.text=  it
                        } ?: run {
                            thisRef.binding?.d?.visibility = View.GONE
                        }

                        thisRef.setBalanceText()
                    }catch (_:Exception){

                    }


                    val extraParamsNew = JSONObject()
                    var walletBalance = ""

                    if(thisRef.prefsInstance.getBoolean("is_user_logged_in")){
                        walletBalance = thisRef.prefsInstance.getString("wallet_balance" ,"") ?:""
                        extraParamsNew.put("wallet_balance", walletBalance)
                    }

                    // From calling, only the calling view model is notified and the balance is not
                    // recomputed here.
                    if(thisRef.source =="calling") {
                        thisRef.callingViewModel.paymentDoneNow = true
                        thisRef.callingViewModel.paymentDone.postValue(true)
                        extraParamsNew.put("free_call",thisRef.astroProfileVM.freeCall)
                    }
                    else {
                        // The new balance is computed locally, keeping fractions. Example: a balance
                        // of 120.5 plus a recharge of 100.7 is stored as 221.2.
                        // The sum is taken in decimal so float noise (8.02 + 100 = 108.020004) is not shown.
                        val walletBalanceNew = (thisRef.gWalletInfoModel?.amount ?: 0f).toBigDecimal() + (thisRef.amount ?: 0f).toBigDecimal()
                        // Written back so later checks in setBalanceText compare against the new
                        // total.
                        thisRef.gWalletInfoModel?.amount =  walletBalanceNew.toFloat()
                        // A missing symbol falls back to the same default used for the amount field.
                        val walletText = (thisRef.gWalletInfoModel?.symbol ?: "\u20b9") +
                                walletBalanceNew.stripTrailingZeros().toPlainString()
                        // The stored string includes the symbol, unlike the raw number kept in the
                        // model.
                        thisRef.prefsInstance.putString("wallet_balance", walletText)
                        try {
                            thisRef.binding?.c?.setText(walletText)
                            thisRef.binding?.f?.setText("")
                            thisRef.binding?.f?.clearFocus()
                            // Hides the grid and starts the shimmer on l before the screen
                            // navigates up below.
                            thisRef.binding?.m?.visibility = View.GONE
                            thisRef.binding?.l?.visibility = View.VISIBLE
                            thisRef.binding?.l?.startShimmer()
                        }catch (_:Exception){

                        }

                        // The astro signal is posted only for source "astro"; the shared balance
                        // signal below is posted for every source except "calling".
                        if(thisRef.source =="astro")
                            thisRef.callingViewModel.paymentDoneAstro.postValue(true)

                        thisRef.sharedViewModel.walletBalanceUpdated.postValue(true)
                    }

                    // Logged as voip_experiment, the same flag as in onViewCreated.
                    val abNameForAnalytics = thisRef.callingViewModel.serviceProvider?.voip == true
                    extraParamsNew.put("voip_experiment", abNameForAnalytics)
                    thisRef.fireEvent(
                        "wallet_recharge_successful_impression", "click", "user", thisRef.amountDeducted.toString(), thisRef.amount.toString(), walletBalance, "", "", "",
                        extraParamsNew.apply {
                            put("recharge_input", thisRef.amountDeducted.toString())
                            put("recharge_value", thisRef.amount.toString())
                            put("source_location",thisRef.sourceLocation)
                        },
                        "mandir")

                    // After every successful payment, whatever the source, the screen navigates
                    // up.
                    thisRef.findNavController().navigateUp()
                }catch (_:Exception){

                }
            }

            // A cancelled payment is only logged; the field, the balance and the flags stay as
            // they were.
            if(result.resultCode == Activity.RESULT_CANCELED) {
                AppLogger.tree.error("Payment")
                AppLogger.tree.info("Cancelled")
            }
        }
    }

}
