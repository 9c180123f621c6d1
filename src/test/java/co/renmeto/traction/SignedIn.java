package co.renmeto.traction;

import java.util.concurrent.atomic.AtomicInteger;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.domain.states.DataStates;
import co.renmeto.domain.states.authSuccess;
import io.reactivex.schedulers.Schedulers;

/**
 * Test helper for job tests that start signed in: a new owner with a business and one store, made through the
 * app's own use cases against the stand-in backend (sign-up as the sign-up screens finish it, then the store as
 * the store screen creates it). Call from a test after the application has started (AppTest does), before
 * launching the screen. The home screen then downloads the business's data into Room on its first run.
 */
public final class SignedIn {

    public static final String PASSWORD = "Secret#123";
    public static final String PHONE = "+2348031234567";
    private static final AtomicInteger SEQ = new AtomicInteger();

    private SignedIn() { }

    /** A fresh unregistered email address. */
    public static String newEmail() {
        return "owner" + SEQ.incrementAndGet() + "." + System.nanoTime() + "@shop.test";
    }

    /** Signs up a new owner with business "Ada Stores" and store "Main Store"; returns the email. */
    public static String owner() {
        String email = newEmail();
        DataStates signedUp = new AuthUseCaseImpl()
                .signUpUser(PASSWORD, "Ada", "Obi", "Ada Stores", "Retail", PHONE, email, "Groceries",
                        true, true, false, "")
                .subscribeOn(Schedulers.io()).blockingFirst();
        if (signedUp != authSuccess.INSTANCE) {
            throw new AssertionError("sign-up failed: " + signedUp);
        }
        new StoreUseCaseImpl()
                .updateOrCreateStore(null, AppPref.INSTANCE.getBusinessId(), AppPref.INSTANCE.getBusinessName(),
                        "Main Store", email, PHONE, "1 Marina", "Lagos Island", "Lagos", "Lagos", true)
                .subscribeOn(Schedulers.io()).blockingFirst();
        // What the sign-up screen stores once the user detail arrives.
        AppPref.INSTANCE.setAuth(true);
        return email;
    }
}
