package co.renmeto.traction.onboarding.intro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.renmeto.data.cache.AppPref
import co.renmeto.traction.R

/**
 * The launcher, and the screen logout returns to. Its layout hosts the intro graph: IntroPager
 * first, then sign in, sign up and forgot password, and the way on to MainActivity.
 */
class IntroActivityHost : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_host)
    }

    /** Once signed in, MainActivity is the app: back from it leaves the app (logout starts this again). */
    override fun onStop() {
        super.onStop()
        if (AppPref.isAuth()) finish()
    }
}
