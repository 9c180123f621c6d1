package co.renmeto.traction.onboarding.intro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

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
}
