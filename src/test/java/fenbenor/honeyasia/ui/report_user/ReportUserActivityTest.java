/*
 * Reaches the report screen the way a user would: the top card's info, then details, then report.
 * The first test checks the four reasons, the report request the backend logs, the alert and the
 * timed close. With expire true, openFromDetails signs the same user in again through the API
 * after details has loaded, which the second test needs so the reasons request fails, the screen
 * closes and an "Unauthorized" toast shows.
 */
package fenbenor.honeyasia.ui.report_user;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.widget.swipe_card.CardStackView;

@RunWith(RobolectricTestRunner.class)
public class ReportUserActivityTest {
    /** Opens the report screen from the top card's details; a refused session token there when expire. */
    private ReportUserActivity openFromDetails(String user, boolean expire) throws Exception {
        CardStackView cards = Taps.startAs(user).findViewById(R.id.cardView);
        cards.getTopView().findViewById(R.id.fieldInfo).performClick();
        HoneyDetailsActivity details = Screens.open(Taps.started(HoneyDetailsActivity.class));
        // Lets details finish loading before the session is touched or the report entry is tapped.
        Taps.idle(1);
        if (expire) RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken(user)).execute();
        details.findViewById(R.id.layoutReport).performClick();
        return Screens.open(Taps.started(ReportUserActivity.class));
    }

    @Test
    public void tappedReasonIsReportedWithAnAlertThenTheScreenCloses() throws Exception {
        ReportUserActivity report = openFromDetails("u1", false);
        RecyclerView reasons = report.findViewById(R.id.rcvListReason);
        await(() -> reasons.getChildCount() == 4);
        Taps.idle(1);
        assertTrue(Screens.texts(report).containsAll(List.of("Fake profile", "Inappropriate photos", "Spam or scam", "Rude behaviour")));
        // Position 2 is "Spam or scam", the reason the request is then checked for.
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> Screens.texts(report).contains("Reported"));
        // The backend's last logged request is the report just sent.
        Map<String, Object> sent = BackendServer.log().get(BackendServer.log().size() - 1);
        // The top card belongs to u2, so the report goes to u2's path and comes from u1.
        assertEquals("users/u2/report", sent.get("path"));
        assertEquals("u1", sent.get("from"));
        assertEquals("Spam or scam", ((Map<?, ?>) sent.get("form")).get("reason"));
        assertFalse(report.isFinishing());
        Taps.idle(4);
        // The screen stays open while the alert shows, and closes once 4 seconds of looper time
        // have passed.
        assertTrue(report.isFinishing());
    }

    @Test
    public void failedReasonListClosesWithAToast() throws Exception {
        ReportUserActivity report = openFromDetails("u1", true);
        // Polls until the screen closes after its reasons request is refused.
        await(report::isFinishing);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
