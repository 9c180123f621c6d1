package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.CheckBoxField;
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField;
import co.renmeto.traction.main.pages.loans.LoanAccessHomeFragment;
import co.renmeto.traction.main.pages.loans.LoanQualificationFragment;
import co.renmeto.traction.main.pages.loans.LoanRequestOverviewFragment;
import co.renmeto.traction.main.pages.loans.LoanWebViewFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import org.junit.Test;

/** Issue 12 job 12: a new business does not qualify for a loan, asks to be considered and reaches the loan request page. */
public class LoanJobsTest extends AppTest {

    @Test
    public void notQualifiedOwnerRequestsConsideration() {
        SignedIn.owner();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_loan_access_fragment);
        TransferJobsTest.press(TransferJobsTest.shownAs(activity, LoanAccessHomeFragment.class));

        Fragment qualification = TransferJobsTest.shownAs(activity, LoanQualificationFragment.class);
        UIFactoryAdapter checks = StoreScreens.form(qualification);
        waitFor(() -> checks.fieldWithKey("DidnotQualifyKey") != null);
        ((RecyclerView) qualification.requireView().findViewById(R.id.factory_recycler))
                .scrollToPosition(checks.fieldIndexWithKey("DidnotQualifyKey"));
        HardwareJobsTest.layout(activity);
        assertFalse(TransferJobsTest.row(checks.items(), ContainedButtonWithDisabledField.class)
                .findViewById(R.id.btn_action_field).isEnabled());
        TransferJobsTest.row(checks.items(), "DidnotQualifyKey").findViewById(R.id.tvClick).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment overview = TransferJobsTest.shownAs(activity, LoanRequestOverviewFragment.class);
        UIFactoryAdapter terms = StoreScreens.form(overview);
        waitFor(() -> terms.items().stream().filter(f -> f instanceof CheckBoxField && f.fieldItemView() != null).count() == 2);
        terms.items().stream().filter(f -> f instanceof CheckBoxField)
                .forEach(f -> f.fieldItemView().findViewById(R.id.checkbox).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        TransferJobsTest.row(terms.items(), "DidnotQualifyKey").findViewById(R.id.btn_action_field).performClick();

        Fragment page = TransferJobsTest.shownAs(activity, LoanWebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.web_view);
        assertEquals("https://loan-request.app.example", shadowOf(web).getLastLoadedUrl());
    }
}
