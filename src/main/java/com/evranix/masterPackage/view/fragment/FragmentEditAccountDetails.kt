/*
 * A profile-editing screen that loads the stored user JSON into socialLoginObject, fills the form
 * from it, and sends the edited object to the server. onActivityCreated wires the listeners and
 * the view model, then calls populateUserData. The gender spinner, onDateSet and the save button
 * all write into that same shared object. updateAccountDetails sends it through the view model,
 * and UpdateResultHandler either persists the returned user and refills the form or shows a retry
 * dialog. populateUserData must run first, because later edits go through a nullable object and
 * the save path uses !!.
 */
package com.evranix.masterPackage.view.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.evranix.GalasatIraqi.R
import app.callbacks.RetryListener
import app.common.ConstantKeys
import app.common.PrefsHelper
import app.library.model.ResultHolder
import app.ui.callbacks.CoroutineFragment
import app.ui.callbacks.EditAccountNameWatcher
import app.ui.callbacks.EditAccountSaveCallback
import app.ui.callbacks.EditAccountSaveReloadCallback
import app.ui.callbacks.LastNameHintWatcher
import com.evranix.masterPackage.models.IsUserCreatedModel
import com.evranix.masterPackage.models.SocialLoginObject
import com.evranix.masterPackage.view.activity.MainActivity
import app.playlist.dialog.NoInternetDialogFragment
import app.library.viewmodel.SocialSignInViewModel
import app.library.factory.SocialSignInViewModelFactory

import jp.wasabeef.glide.transformations.BlurTransformation

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class FragmentEditAccountDetails : CoroutineFragment(), View.OnClickListener, KodeinAware ,
    DatePickerDialog.OnDateSetListener{
    /**
     * Resolved from the nearest enclosing Kodein container; the factory delegate below reads from
     * it lazily on first access.
     */
    override val kodein by closestKodein()
    /**
     * Null until populateUserData parses the saved JSON; every edit is written here, and this
     * object is the request payload.
     */
    private var socialLoginObject: SocialLoginObject? = null
    /**
     * Assigned in onActivityCreated; any save attempted before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel : SocialSignInViewModel
    private val fragmentEditAccountDetailsViewModelFactory : SocialSignInViewModelFactory by instance()



    /**
     * Enabled from creation and registered with viewLifecycleOwner, so it goes away with the view;
     * a back press closes an open drawer before it pops navigation.
     */
    private val backPressedCallback=object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {

            if((activity as MainActivity).isDrawerOpen())
                (activity as MainActivity).closeDrawer()
            else
                findNavController().navigateUp()
        }
    }



    @SuppressLint("ResourceType")
    fun populateUserData () {
        // With no saved user the default is null, Gson returns null, and every ?. read below gives
        // null, leaving the views empty.
        val jsonUserObject = PrefsHelper.getString("userObject", null)

        socialLoginObject =
            Gson().fromJson(jsonUserObject, SocialLoginObject::class.java)

        // The header background is a blurred copy of the same avatar; thumbnail(0.1f) shows a
        // tenth-size preview while the full image loads.
        Glide.with(requireContext())
            .load(socialLoginObject?.userImg)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(200, 3)))
            .thumbnail(0.1f)
            .into(requireView().findViewById<ImageView>(R.id.backImage)!!)
        Glide.with(requireContext())
            .load(socialLoginObject?.userImg)
            .thumbnail(0.1f)
            .into(requireView().findViewById<RoundedImageView>(R.id.user_image)!!)

        requireView().findViewById<TextView>(R.id.user_id)!!.text = socialLoginObject?.name
        requireView().findViewById<TextView>(R.id.email)!!.text = socialLoginObject?.socialEmail
        requireView().findViewById<TextView>(R.id.emailEditText)!!.text = socialLoginObject?.socialEmail

        // The name is split at the first space: "Ali Hassan Kareem" gives "Ali" and "Hassan
        // Kareem". With no space, both substring calls return the whole name, so both fields show
        // it.
        val name=socialLoginObject?.name
        requireView().findViewById<EditText>(R.id.first_name)!!.setText(name?.substringBefore(" "))
        requireView().findViewById<EditText>(R.id.second_name)!!.setText(name?.substringAfter(" "))

        // Strips a time part, so "1990-05-12 00:00:00" becomes "1990-05-12". A null birthDate
        // makes the !! throw, and the catch turns it into "".
        val date: String =
            try {
                socialLoginObject?.birthDate!!.substringBefore(" ")
            }catch (e:Exception){
                socialLoginObject?.birthDate ?: ""}

        val language=Locale.getDefault().language
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The saved language choice wins, with the device language as fallback. For Arabic,
        // "1990-05-12" splits into three parts and shows as "12/05/1990"; otherwise the stored
        // separators are kept.
        if(sharedPreferences.getString("Locale.Helper.Selected.Language",language)=="ar") {
            // In Arabic the date parts are shown in reverse order
            val dateParts=date.split("/", "-")
            requireView().findViewById<TextView>(R.id.dob)!!.text =
                dateParts.reversed().joinToString("/")
        }
        else
            requireView().findViewById<TextView>(R.id.dob)!!.text = date

        val gender_spinner=requireView().findViewById<AppCompatSpinner>(R.id.gender_spinner)

        gender_spinner.run {
            // Adapter positions line up with the listener's mapping: 0 is "", 1 is "male", 2 is
            // "female".
            adapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                this@FragmentEditAccountDetails.resources.getStringArray(R.array.gender_arr)
            )
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Restyles the selected item's text on every selection; the two-argument
                    // getColor only exists from API 23.
                    if (view != null && position > -1) {
                        (view as TextView).setTextColor(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                this@FragmentEditAccountDetails.resources.getColor(R.color.main_menu_title_color, null)
                            else
                                this@FragmentEditAccountDetails.resources.getColor(R.color.main_menu_title_color)
                        )
                        view.textSize = 14F

                        // Positions beyond 2 return without touching gender.
                        val gender =
                            when (position) {
                                0 -> ""
                                1 -> "male"
                                2 -> "female"
                                else -> return
                            }
                        // The spinner also reports its initial selection, so a null or unknown
                        // gender leaves it at position 0 and "" gets stored.
                        socialLoginObject?.gender = gender
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

            // Only these three values move the selection; null or anything else keeps the default
            // position.
            when (socialLoginObject?.gender) {
                "male" -> {
                    setSelection(1)
                }
                "female" -> {
                    setSelection(2)
                }
                "" -> {
                    setSelection(0)
                }

            }
        }

    }


    fun updateAccountDetails(){
        // When offline, the dialog's retry calls this method again, which checks connectivity
        // anew.
        if ((requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
            // The handler dismisses this dialog in its 200 branch.
            getLoadingDialog().show(parentFragmentManager, "")

            // A fresh LiveData per request stops the new observer from receiving the last
            // request's value, which LiveData would redeliver.
            viewModel.result = MutableLiveData()
            // The !! throws if no user was parsed in populateUserData.
            viewModel.requestUserLogged(socialLoginObject!!)
            viewModel.result.observe(viewLifecycleOwner, UpdateResultHandler())
        } else {
            NoInternetDialogFragment(object : RetryListener {
                override fun onRetry() {
                    updateAccountDetails()
                }
            })
                    .show(parentFragmentManager, "")
        }
    }


    /** Handles one save result; the retry dialogs run the update again. */
    inner class UpdateResultHandler : Observer<ResultHolder> {
        /**
         * Exposes the enclosing fragment as a plain Java field to whoever receives this handler.
         */
        @JvmField val fragment = this@FragmentEditAccountDetails

        override fun onChanged(result: ResultHolder) {
                // data must be an IsUserCreatedModel or null; any other type throws
                // ClassCastException.
                val model = result.data as IsUserCreatedModel?
                // A failure carries no model; a success is acted on when the user is reported created.
                if (model?.isUserCreated != false)
                // Codes other than 200, 124 and 123 fall through with no action.
                when (result.statusCode) {
                    200 -> {
                        // Throws if the returned object or its userId is null.
                        ConstantKeys.uuid=model!!.socialLoginObject?.userId!!
                        // The returned user must be saved before populateUserData, which rereads
                        // preferences; reversing the order would show the old data.
                        val jsonUserObject = Gson().toJson(model.socialLoginObject)
                        PrefsHelper.putString("userObject", jsonUserObject)
                        populateUserData()
                        (activity as MainActivity).showUserProfile(model.socialLoginObject)
                        Toast.makeText(context,context?.getString(R.string.user_updated),Toast.LENGTH_LONG).show()
                        getLoadingDialog().dismiss()
                    }

                    124->{
                        // Both error dialogs attach to the activity's fragment manager and differ
                        // only in message and callback class.
                        NoInternetDialogFragment(EditAccountSaveReloadCallback(this)).apply {
                             setMessage(this@FragmentEditAccountDetails.resources.getString(R.string.something_go_wrong))
                             show(this@FragmentEditAccountDetails.requireActivity().supportFragmentManager, "")
                        }
                    }

                    123-> {

                        NoInternetDialogFragment(EditAccountSaveCallback(this)).apply {
                            setMessage(this@FragmentEditAccountDetails.resources.getString(R.string.server_not_found))
                            show(this@FragmentEditAccountDetails.requireActivity().supportFragmentManager, "")
                        }
                    }
                }
        }
    }


    /**
     * Runs after onCreateView, so requireView is safe here. The name watchers are attached before
     * populateUserData, so they also receive its initial setText calls.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressedCallback)
        viewModel = ViewModelProvider(this, fragmentEditAccountDetailsViewModelFactory).get(SocialSignInViewModel::class.java)
         requireView().findViewById<TextView>(R.id.save_changes)!!.setOnClickListener(this)
         requireView().findViewById<TextView>(R.id.cancel)!!.setOnClickListener(this)
         requireView().findViewById<RelativeLayout>(R.id.doflin)!!.setOnClickListener(this)
         val header=requireView().findViewById<View>(R.id.header)!!
        // MainActivity must implement View.OnClickListener; the header icons' clicks are handled
        // there.
        header.findViewById<ImageView>(R.id.navigationMenu_imageView)!!.setOnClickListener(activity as MainActivity)
        header.findViewById<ImageView>(R.id.search_imageView)!!.setOnClickListener(activity as MainActivity)

        requireView().findViewById<EditText>(R.id.first_name)!!.addTextChangedListener(
            EditAccountNameWatcher(
                this
            )
        )
        requireView().findViewById<EditText>(R.id.second_name)!!.addTextChangedListener(
            LastNameHintWatcher(
                this
            )
        )

        populateUserData()

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_edit_account_details_fragment, container, false)
    }



    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancel->{
                findNavController().navigateUp()
            }
            R.id.save_changes->{

                //checking first name
                val firstNamevalied=Pattern.compile("[a-zA-Z\u0621-\u064a]{2}").matcher(requireView().findViewById<EditText>(R.id.first_name).text.toString()).find()
                if(!firstNamevalied) {
                    requireView().findViewById<EditText>(R.id.first_name)
                            .setError(context?.getString(R.string.notvalidname))
                }

                //checking second name

                val secondNamevalied=Pattern.compile("[a-zA-Z\u0621-\u064a]{2}").matcher(requireView().findViewById<EditText>(R.id.second_name).text.toString()).find()
                if(!secondNamevalied) {
                    requireView().findViewById<EditText>(R.id.second_name)
                            .setError(context?.getString(R.string.notvalidname))
                }

                // Both names are checked before combining, so both fields can show an error at
                // once.
                val isNameValied=firstNamevalied && secondNamevalied

                // The name is stored whatever the check found; it reaches the server only if the
                // save goes ahead.
                socialLoginObject?.name=
                    requireView().findViewById<EditText>(R.id.first_name)!!.text.toString()+" "+
                requireView().findViewById<EditText>(R.id.second_name)!!.text.toString()

                //checking valied email

                val isEmailValid:Boolean=!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.emailEditText)
                        .text.toString()
                ) && Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<TextView>(R.id.emailEditText)
                    .text.toString())
                    .matches()
                if(!isEmailValid) {
                        requireView().findViewById<TextView>(R.id.emailEditText)
                                .setError(context?.getString(R.string.emailnotvalied))
                }else{
                    // The email is copied into the object only when valid.
                    socialLoginObject?.socialEmail = requireView().findViewById<TextView>(R.id.emailEditText)
                        .text.toString()
                }

                // if every thing above valid than run api
                if(isEmailValid && isNameValied) {
                    // Names and email are both required; a gender or date change alone is sent
                    // only together with a valid save.
                    updateAccountDetails()
                }


            }
            R.id.doflin->{
                // day, month and year are read before the add below, so they hold today's values.
                val cal = Calendar.getInstance()
                val day = cal[Calendar.DAY_OF_MONTH]
                val month = cal[Calendar.MONTH]
                val year = cal[Calendar.YEAR]
                // Opens at today's day and month, ten years back. After the -10 year shift,
                // maxDate is that same day, so any later birth date cannot be picked.
                val fromDatePickerDialog = DatePickerDialog(
                    requireContext(), this, year-10, month, day)
                cal.add(Calendar.YEAR,-10)
                val datePicker=fromDatePickerDialog.datePicker
                datePicker.maxDate=cal.timeInMillis
                fromDatePickerDialog.show()

            }
        }

    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, hence +1. Month 2 and day 9 give "...-3-9" without
        // zero padding, stored with dashes and shown with slashes.
        val date = "$year-${month + 1}-$dayOfMonth"
        requireView().findViewById<TextView>(R.id.dob).text = date.replace('-','/')
        socialLoginObject?.birthDate = date
    }

}
