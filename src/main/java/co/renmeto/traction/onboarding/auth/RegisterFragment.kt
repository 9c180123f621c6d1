/*
 * Drives a multi-step business sign-up flow: the outer screen holds Back, Next and Sign-in
 * controls, while a nested navigation host shows one form page at a time. Each Next press reads
 * the visible page's form values into signUpEntries. It then asks AuthVM to validate the email,
 * passes all collected values as arguments to the next page, or, from the referral page, submits
 * everything through registerUserAndBusiness. Results come back on two observed AuthVM streams:
 * emailVerificationListener moves past the email page, and userRegistered fetches the user detail,
 * stores it in AppPref and opens the main activity. A destination listener keeps the progress bar
 * in step with the page position.
 */
package co.renmeto.traction.onboarding.auth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FailedToSendOtp
import co.renmeto.domain.states.GUserDetail
import co.renmeto.domain.states.InvalidOtp
import co.renmeto.domain.states.OtpSent
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.domain.states.emailExist
import co.renmeto.domain.states.userSignUpComplete
import co.renmeto.domain.states.validEmail
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM
import co.renmeto.traction.onboarding.auth.viewModels.AuthVMFactory

class RegisterFragment : AuthFragment() {

    /**
     * Assigned in onViewCreated after both observers are attached; every later call goes through a
     * safe call, so calls made before then do nothing.
     */
    var authVM: AuthVM? = null

    /**
     * Page order for the nested host; a destination not in this list, such as the email page, has
     * index -1.
     */
    private val signUpPages = arrayListOf(
        R.id.passwordFragment,
        R.id.bizDetailsFragment,
        R.id.bizReferralFragment,
        R.id.activityMain
    )

    /**
     * Maps each target page to the navigation action that reaches it from the page before it.
     */
    private val pageActions = hashMapOf(
        R.id.passwordFragment to R.id.action_emailFragment_to_passwordFragment,
        R.id.bizDetailsFragment to R.id.action_passwordFragment_to_bizDetailsFragment,
        R.id.bizReferralFragment to R.id.action_bizDetailsFragment_to_bizReferralFragment,
        R.id.activityMain to R.id.action_bizReferralFragment_to_activityMain
    )

    /**
     * Accumulates every value collected from the form pages, keyed by the names each page's
     * userData returns; later pages overwrite equal keys.
     */
    private val signUpEntries = linkedMapOf<String, Any>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.base_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both streams feed the result handlers below, so they are attached before any click can
        // trigger a request.
        val vm = ViewModelProviders.of(this, AuthVMFactory).get(AuthVM::class.java)
        observe(vm.authOperation, ::emailVerificationListener)
        observe(vm.authentication, ::userRegistered)

        authVM = vm

        val bundle = bundleOf("event_sign_up" to "app_started_mainActivity")
        RenmeTo.firebaseAnalytics.logEvent("sign_up", bundle)

        (activity)?.let { activity ->

            view.findViewById<TextView>(R.id.tvBack).setOnClickListener {

                when {

                    // On a listed page, Back steps within the nested sign-up graph; on the email
                    // page it falls to the outer controller and leaves sign-up.
                    currentPageIndex(activity) >= 0 -> {

                        Navigation.findNavController(activity, R.id.sign_up_navhost).navigateUp()

                    }
                    else -> {
                        Navigation.findNavController(it).navigateUp()
                    }

                }

            }

            view.findViewById<Button>(R.id.btn_next).setOnClickListener { _ ->

                val currentIndex = currentPageIndex(activity)

                when {
                    // Email page: the email is validated first, and navigation waits for
                    // validEmail in emailVerificationListener; a missing or non-String email is
                    // sent as an empty string.
                    currentIndex == -1 -> {

                        collectFormData() //collect email email data
                        showProgress()

                        authVM?.validateEmailAddress(signUpEntries["email"].let { it as? String } ?: "")
                    }

                    // Index 3 is the last entry, so Next does nothing there.
                    currentIndex + 1 == signUpPages.size -> {

                    }

                    else -> {

                        val next = currentIndex + 1

                        collectFormData()

                        when {

                            // Example: on bizReferralFragment the index is 2, so next is 3 and 3 +
                            // 1 equals the list size of 4; the account is submitted instead of
                            // navigating. From passwordFragment, next is 1, and the flow moves to
                            // bizDetailsFragment.
                            next + 1 == signUpPages.size -> {
                                registerUserDetails()
                            }

                            else -> {
                                moveToNext(next)
                            }

                        }

                    }
                }
            }

            view.findViewById<TextView>(R.id.tvSignin).setOnClickListener {

                findNavController().popBackStack()
                // The pop and the navigate both use this fragment's outer controller, not the
                // nested sign-up host.
                findNavController().navigate(R.id.action_introPager_to_signInFragment)

            }

            val navControl =
                Navigation.findNavController(activity, R.id.sign_up_navhost)

            navControl.addOnDestinationChangedListener { _, destination, _ ->

                if (isAdded) {
                    // Progress is the page index plus one: the email page (-1) shows 0,
                    // passwordFragment shows 1.
                    this.view?.findViewById<ProgressBar>(R.id.signupProgress)?.progress =
                        signUpPages.indexOf(destination.id) + 1
                    collectFormData()
                }

            }
        }
    }

    /**
     * Falls back to -1 when the nested host has no current destination, the same value as an
     * unlisted page.
     */
    private fun currentPageIndex(fragmentActivity: Activity): Int {
        return Navigation.findNavController(fragmentActivity, R.id.sign_up_navhost)
            .let { navc ->
                navc.currentDestination
            }?.let { dest ->
                signUpPages.indexOf(dest.id)
            } ?: -1
    }

    /**
     * Reads only the first fragment held by the nested host, and only if it is an AuthFragment;
     * other pages add nothing.
     */
    private fun collectFormData() {

        childFragmentManager.findFragmentById(R.id.sign_up_navhost)?.let { navhost ->
            navhost.childFragmentManager.fragments.firstOrNull()?.let { fragment ->
                if (fragment is AuthFragment) {
                    fragment.userData().keys.forEach { key ->
                        signUpEntries[key] = fragment.userData()[key] as Any
                    }
                }
            }
        }

    }

    /**
     * Every collected entry is forwarded as an argument, so each page receives all values entered
     * so far, not just its own.
     */
    private fun moveToNext(nextid: Int) {

        val bundle = Bundle()
        signUpEntries.keys.forEach { key ->

            val data = signUpEntries[key]

            when (key) {

                "pos_use_case", "invoice_use_case", "online_use_case" -> {
                    // The three use-case flags are stored as Booleans, defaulting to false when
                    // absent or of another type.
                    bundle.putBoolean(key, data as? Boolean ?: false)
                }

                else -> {
                    // Any other key is stored as a String; a non-String value becomes a null
                    // argument.
                    bundle.putString(key, data as? String)
                }
            }
        }

        // Nothing happens if the activity is gone or the target page has no entry in pageActions.
        activity?.let { activity ->

            pageActions[signUpPages[nextid]]?.let { targetid ->

                Navigation.findNavController(activity, R.id.sign_up_navhost).navigate(targetid, bundle)

            }
        }
    }


    /**
     * getValue throws if a key is absent, so all twelve keys must already be in signUpEntries,
     * each holding a value of the cast type.
     */
    private fun registerUserDetails() {

        showProgress(getString(R.string.creating_account))

        authVM?.let { vm ->
            vm.registerUserAndBusiness(
                password = signUpEntries.getValue("password") as String?,
                firstName = signUpEntries.getValue("first_name") as String?,
                lastName = signUpEntries.getValue("last_name") as String?,
                bizName = signUpEntries.getValue("business_name") as String?,
                email = signUpEntries.getValue("email") as String?,
                phoneNumber = signUpEntries.getValue("phone") as String?,
                bizDescription = signUpEntries.getValue("business_description") as String?,
                profileURL = signUpEntries.getValue("profile") as String?,
                isPosUseCase = signUpEntries.getValue("pos_use_case") as Boolean?,
                isInvoiceUseCase = signUpEntries.getValue("invoice_use_case") as Boolean?,
                isOnlineUseCase = signUpEntries.getValue("online_use_case") as Boolean?,
                referralCode = signUpEntries.getValue("referral") as String?
            )
        }
    }

    /**
     * Handles the authentication stream; progress is dismissed for every state, including null and
     * unhandled ones.
     */
    private fun userRegistered(dataState: DataStates?) {

        dismissProgress()

        when (dataState) {

            null -> {

            }

            is userSignUpComplete -> {
                // Sign-up completion and authSuccess both request the user detail; the GUserDetail
                // branch handles it if it reaches this observer.
                authVM?.getGUserDetail()
            }

            is authFailure -> {
                context?.let { message(it, dataState.message) }
            }

            is DataResponseError -> {
                dataState.cause?.message.let { msg ->
                    context?.let { ctxt -> msg?.let { it1 -> message(ctxt, it1) } }
                }
            }

            is FailedOperation -> {

                context?.let {
                    message(it, dataState.message)
                }

            }

            authSuccess -> {
                authVM?.getGUserDetail()
            }

            is GUserDetail -> {

                // Stores the user id, or an empty string if the response has none, and sets the
                // flags for the first launch after sign-up.
                AppPref.apply {
                    userGUID = dataState.data.data?._id.orEmpty()
                    auth = true
                    moreServicesFirstLaunch = true
                    showWelcomeTour = true
                }

                // btn_next belongs to this fragment's own view, so this resolves the outer
                // controller that owns the action to the main activity.
                view?.findViewById<View>(R.id.btn_next)?.let {

                    Navigation.findNavController(it).navigate(
                        R.id.action_signUpFragment_to_activityMain
                    )
                }

            }

            else -> {}
        }
    }

    /**
     * Handles the email and OTP stream; a failure leaves the user on the current page with a
     * message.
     */
    private fun emailVerificationListener(dataState: DataStates?) {

        dismissProgress()

        when (dataState) {

            null -> {

            }

            is OtpSent -> {
                // The guard skips navigation when verifyPhone has no index in signUpPages, because
                // moveToNext would index the list out of bounds.
                val verifyIndex = signUpPages.indexOf(R.id.verifyPhone)
                if (verifyIndex >= 0) moveToNext(verifyIndex)
            }

            is validEmail -> {
                // Index 0 is passwordFragment, the page right after email validation.
                moveToNext(0)
            }

            is emailExist -> {
                context?.let {
                    message(it, dataState.message)
                }
            }

            is DataResponseError -> {
                // A DataResponseError is shown only when its cause carries a non-null message.
                dataState.cause?.message?.let { msg ->
                    context?.let { message(it, msg) }
                }
            }

            is InvalidOtp -> {
                context?.let {
                    message(it, dataState.message)
                }
            }

            is FailedToSendOtp -> {
                context?.let {
                    message(it, dataState.message)
                }
            }

            else -> {}
        }

    }


}
