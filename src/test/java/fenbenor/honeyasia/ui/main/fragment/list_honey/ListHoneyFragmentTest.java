/*
 * Tests of the list tab's grid of honeys. They cover three columns, details opened with the
 * current page and limit, a fresh fragment after an OK result, and loading the next page once
 * scrolling comes within six items of the end. They also cover asking again after a failed page,
 * pull-to-refresh starting over at page one, and the empty state. Each test sets main through
 * Taps, then openList stores the grid in a field that tapItem and the assertions use; list() reads
 * the fragment now in the container, so a replacement can be detected.
 */
package fenbenor.honeyasia.ui.main.fragment.list_honey;

import static fenbenor.honeyasia.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Method;
import java.util.List;

import backend.BackendServer;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.honey_details.HoneyDetailsActivity;
import fenbenor.honeyasia.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ListHoneyFragmentTest {
    /**
     * Set at the start of each test, before openList or tapItem is used.
     */
    private MainActivity main;
    /**
     * Reassigned by openList, and only valid for the fragment that was current at that time.
     */
    private RecyclerView grid;

    private void openList() {
        main.findViewById(R.id.navigation_list).performClick();
        Taps.idle(1);
        // Looked up after idling, because the tab's fragment only inflates its grid once the
        // looper has run.
        grid = main.findViewById(R.id.rcvListHoney);
    }

    private ListHoneyFragment list() {
        return (ListHoneyFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Intent tapItem(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        grid.scrollToPosition(position);
        Taps.idle(1);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent that started the details screen, for its extras and for sending a
        // result back.
        return Taps.started(HoneyDetailsActivity.class);
    }

    @Test
    public void gridOfHoneysTapOpensDetailsAndOkReloads() throws Exception {
        main = Taps.startAs("u1");
        openList();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Lan", "Mai", "Hoa", "Linh")));
        ListHoneyFragment before = list();
        Intent details = tapItem(1);
        assertEquals("u3", details.getStringExtra("HONEY_ID_BUNDLE"));
        assertEquals(1, details.getIntExtra("HONEY_ID_CURRENT_PAGE", 0));
        // The first page holds 24 items, which is also the limit passed on to details.
        assertEquals(24, details.getIntExtra("HONEY_ID_CURRENT_LIMIT", 0));
        // An OK result from details makes main put a new list fragment in the container, while the
        // bottom navigation stays on the list tab.
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, new Intent());
        Taps.idle(1);
        assertNotSame(before, list());
        assertEquals(R.id.navigation_list, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    }

    @Test
    public void honeySwipedOnTheCardsOpensFilledDetailsFromTheList() throws Exception {
        main = Taps.startAs("u1");
        // Dragging the top card 200 px left swipes it away before the list is opened.
        Taps.drag(main.findViewById(R.id.cardView), -200, 0);
        openList();
        HoneyDetailsActivity details = Screens.open(tapItem(0));
        Taps.idle(1);
        List<String> texts = Screens.texts(details);
        // The details screen opened from the list is filled in with name and age, bio and city.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Lan, ")) && texts.containsAll(List.of("Cats and jazz", "Hanoi")));
    }

    @Test
    public void nextPageWithinSixOfTheEndAndPullToRefreshStartsAtPageOne() throws Exception {
        main = Taps.startAsU1(50, "{}");
        openList();
        RecyclerView.Adapter<?> items = grid.getAdapter();
        grid.scrollToPosition(17);
        Taps.idle(1);
        // With 24 items loaded and the last visible one at 17, 7 items remain, which is more than
        // six, so no page is asked for yet.
        assertEquals(17, ((GridLayoutManager) grid.getLayoutManager()).findLastVisibleItemPosition());
        assertEquals(24, items.getItemCount());
        // At 18, exactly six remain, which triggers page 2 and takes the count to 48.
        grid.scrollToPosition(18);
        await(() -> items.getItemCount() == 48);
        // Item 30 lies on page 2, so details gets 2 as its current page.
        assertEquals(2, tapItem(30).getIntExtra("HONEY_ID_CURRENT_PAGE", 0));
        grid.scrollToPosition(47);
        // At 47 only one item remains, which loads page 3; it is shorter and brings the total to
        // 58.
        await(() -> items.getItemCount() == 58);
        grid.scrollToPosition(57);
        Taps.idle(1);

        grid.scrollToPosition(0);
        Taps.idle(1);
        SwipeRefreshLayout pull = main.findViewById(R.id.swipeRefreshLayout);
        Taps.drag(pull, 0, 600);
        // A 600 px downward drag from the top of the grid starts the spinner.
        assertTrue(pull.isRefreshing());
        // The spinner's move ends in a drawn frame, which tells the layout to refresh.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Calls the hook on whichever child is not the grid, which is index 1 when the grid sits
        // at 0.
        end.invoke(pull.getChildAt(pull.indexOfChild(grid) == 0 ? 1 : 0));
        // A refresh drops the loaded pages and loads only the first 24 again.
        await(() -> items.getItemCount() == 24 && !pull.isRefreshing());
        grid.scrollToPosition(23);
        // Paging counts from page one again: at 23, one item remains, so page 2 loads back to 48.
        await(() -> items.getItemCount() == 48);
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        main = Taps.startAsU1(50, "{}");
        openList();
        RecyclerView.Adapter<?> items = grid.getAdapter();
        // The OkHttp dispatcher behind the Retrofit client lets the test count and cancel requests
        // in flight.
        Dispatcher calls = ((OkHttpClient) RetrofitApi.getClient(null).callFactory()).dispatcher();
        synchronized (BackendServer.class) { // the stand-in answers nothing while this is held
            grid.scrollToPosition(18);
            // Waits until the page-2 request is in flight before cancelling it.
            await(() -> calls.runningCallsCount() == 1);
            calls.cancelAll(); // the page request fails
        }
        Taps.idle(1);
        // After the failure the grid keeps the first page only.
        assertEquals(24, items.getItemCount());
        grid.scrollToPosition(21);
        // A later scroll to 21 (three left) asks for page 2 again, so one failure does not block
        // further loading.
        await(() -> items.getItemCount() == 48);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyState() throws Exception {
        // No honey matches the age range 90 to 99, so the first page comes back empty.
        main = Taps.startAsU1(0, "{\"ageFrom\":90,\"ageTo\":99}");
        openList();
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyState).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
