/*
 * Exercises the edit-profile screen opened from u1's profile tab: the form loaded from the server,
 * saving on back, photo upload, drag reordering, photo removal, and a save that the server rejects
 * with 401. openEdit seeds album slots, taps the camera icon, opens the started screen and waits
 * for the name field to fill, so every test starts with server data on screen. album() reads the
 * server's own album to see what has been sent. cell() and drag() work the photo grid by adapter
 * position; in these tests position n is slot u1pn.
 */
package fenbenor.honeyasia.ui.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import backend.BackendServer;
import fenbenor.honeyasia.App;
import fenbenor.honeyasia.R;
import fenbenor.honeyasia.Screens;
import fenbenor.honeyasia.Taps;
import fenbenor.honeyasia.TestBackend;
import fenbenor.honeyasia.api.RetrofitApi;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.Photo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.main.MainActivity;
import fenbenor.honeyasia.ui.main.fragment.profile.ProfileFragmentTest;
import fenbenor.honeyasia.ui.setup_profile.SetupProfileActivityTest;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * main is kept so the edit result can be handed back to it. opened is the intent that started
     * the edit screen, which receiveResult needs.
     */
    private MainActivity main;
    private Intent opened;

    /** Opens edit profile from the profile tab of u1, whose album slots p1..p(filled) hold photos. */
    private Activity openEdit(int filled) throws Exception {
        main = ProfileFragmentTest.openProfile("u1");
        // Seeding starts at slot 1 because u1p0 already holds a photo on the server, as every
        // album() string beginning u1p0+ shows.
        for (int i = 1; i <= filled; i++) {
            RetrofitApi.getAPIService().updateAlbum("u1p" + i, BackendServer.start() + "/honeyasia-media/seed/u" + i + ".png", "false").execute();
        }
        main.findViewById(R.id.imvCamera).performClick();
        opened = Screens.nextStarted();
        Activity edit = Screens.open(opened);
        // The form fills from a server call after the screen opens, so the method waits until the
        // name is non-empty.
        TestBackend.await(() -> ((EditText) edit.findViewById(R.id.edtName)).length() > 0);
        return edit;
    }

    /** The server's album, "id:filled" in slot order. */
    private static String album() throws Exception {
        // Sorting by getIdx puts the string in slot order whatever order the server lists. A +
        // marks a slot with a non-empty getX3; after openEdit(2) the string is
        // u1p0+,u1p1+,u1p2+,u1p3,u1p4,u1p5.
        return RetrofitApi.getAPIService().getOrUpdateUserInfo(new BasicUserInfo()).execute().body().getData().getAlbum().stream()
                .sorted((a, b) -> a.getIdx() - b.getIdx()).map(p -> p.getId() + (p.getX3().isEmpty() ? "" : "+"))
                .collect(Collectors.joining(","));
    }

    private static View cell(Activity edit, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for one fails with a NullPointerException here.
        return ((RecyclerView) edit.findViewById(R.id.rcvPhotos)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a cell and drags it just past the far edge of another, as a finger does. */
    private static void drag(Activity edit, int from, int to) {
        RecyclerView grid = edit.findViewById(R.id.rcvPhotos);
        View a = cell(edit, from), b = cell(edit, to);
        float x = a.getX() + a.getWidth() / 2f, y = a.getY() + a.getHeight() / 2f;
        // The target lies a quarter of b's size beyond b's middle, on the side away from a. With a
        // at x 0 and b at x 200 and width 100, tx is 200 + 100*3/4 = 275. With equal x values
        // signum is 0, which gives b's middle, 250.
        float tx = b.getX() + b.getWidth() * (2 + Math.signum(b.getX() - a.getX())) / 4f;
        float ty = b.getY() + b.getHeight() * (2 + Math.signum(b.getY() - a.getY())) / 4f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The pause after ACTION_DOWN lets the long-press fire so the grid starts a drag. A move
        // at the same point then comes before the jump to the target.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, tx, ty, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, tx, ty, 0));
        // Idling after the release lets the grid finish moving the cell.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void formFromServerIsSavedOnBack() throws Exception {
        Activity edit = openEdit(0);
        assertEquals("Minh", ((TextView) edit.findViewById(R.id.edtName)).getText().toString());
        // The birthday is shown as day/month/year.
        assertEquals("23/07/1995", ((TextView) edit.findViewById(R.id.tvBirthday)).getText().toString());
        assertEquals("Male", ((TextView) edit.findViewById(R.id.tvGender)).getText().toString());
        assertTrue(edit.findViewById(R.id.imvMale).isActivated());
        assertEquals("Hanoi", ((TextView) edit.findViewById(R.id.edtLocation)).getText().toString());
        assertEquals("Coffee, code and long walks", ((TextView) edit.findViewById(R.id.edtAbout)).getText().toString());
        // With no photos seeded, cell 1 is the first empty slot and shows +.
        assertEquals("+", ((TextView) cell(edit, 1).findViewById(R.id.tvOrder)).getText().toString());

        ((EditText) edit.findViewById(R.id.edtName)).setText("Minh Tran");
        ((EditText) edit.findViewById(R.id.edtLocation)).setText("Hue");
        edit.findViewById(R.id.imvFeMale).performClick();
        edit.findViewById(R.id.layoutBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1995, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 2 is March. The date shows as 05/03/2001 and is saved
        // as 2001-03-05T00:00:00.000Z.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("05/03/2001", ((TextView) edit.findViewById(R.id.tvBirthday)).getText().toString());
        edit.findViewById(R.id.imvBack).performClick();
        TestBackend.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        UserInfo saved = UserInfo.getCurrentUserLogin(App.getInstance());
        // Choosing female is saved as gender 2.
        assertEquals("Minh Tran Hue 2 2001-03-05T00:00:00.000Z", saved.getName() + " " + saved.getLocation() + " " + saved.getGender() + " " + saved.getBirthday());
        // The edit screen's result is handed to main as if it had returned, and the profile tab
        // then shows the new name.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        ProfileFragmentTest.shows(main, "Minh Tran, ");
    }

    @Test
    public void addedPhotoIsUploadedIntoItsSlot() throws Exception {
        Activity edit = openEdit(0);
        // Tapping the empty slot 1 starts the photo pick. The upload counts as done once the
        // stored user's slot 1 has a non-empty getX3.
        cell(edit, 1).performClick();
        File photo = SetupProfileActivityTest.pickPhoto(edit);
        TestBackend.await(() -> !UserInfo.getCurrentUserLogin(App.getInstance()).getAlbum().get(1).getX3().isEmpty());
        Photo slot = UserInfo.getCurrentUserLogin(App.getInstance()).getAlbum().get(1);
        assertEquals("u1p1", slot.getId());
        SetupProfileActivityTest.stored(slot.getX3(), photo);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.await(() -> cell(edit, 1).findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        // Once slot 1 is filled, the + moves on to cell 2.
        assertEquals("+", ((TextView) cell(edit, 2).findViewById(R.id.tvOrder)).getText().toString());
    }

    @Test
    public void draggedOrderIsSentOnLeavingAndBeforeAnAdd() throws Exception {
        Activity edit = openEdit(2);
        // Dragging cell 2 onto cell 1 changes only the local order. Tapping the now-filled cell 1
        // opens no dialog, and the server album keeps its old order.
        drag(edit, 2, 1);
        cell(edit, 1).performClick();
        Taps.idle(0);
        assertTrue(Taps.dialogs().isEmpty());
        assertEquals("u1p0+,u1p1+,u1p2+,u1p3,u1p4,u1p5", album());
        edit.findViewById(R.id.imvBack).performClick();
        TestBackend.await(edit::isFinishing);
        // Leaving the screen sends the new order, so p2 now comes before p1.
        assertEquals("u1p0+,u1p2+,u1p1+,u1p3,u1p4,u1p5", album());

        edit = openEdit(2);
        drag(edit, 1, 2);
        // Cell 3 is empty, so tapping it opens the add dialog.
        cell(edit, 3).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("u1p0+,u1p2+,u1p1+,u1p3,u1p4,u1p5", album());
    }

    @Test
    public void cancelledAddThenReorderIsSavedOnBack() throws Exception {
        Activity edit = openEdit(2);
        // Cancelling the add dialog must not keep the later reorder out of the save on back.
        cell(edit, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogCancel).performClick();
        drag(edit, 2, 1);
        edit.findViewById(R.id.imvBack).performClick();
        TestBackend.await(edit::isFinishing);
        assertEquals("u1p0+,u1p2+,u1p1+,u1p3,u1p4,u1p5", album());
    }

    @Test
    public void failedSaveOfAnEndedSessionIsNotTakenAsSaved() throws Exception {
        Activity edit = openEdit(0);
        // u1 logs in again through the API after the screen has loaded, and the screen's save on
        // back is then answered with 401.
        RetrofitApi.getAPIService().loginByFacebook(BackendServer.fbToken("u1")).execute();
        ((EditText) edit.findViewById(R.id.edtName)).setText("Minh Tran");
        edit.findViewById(R.id.imvBack).performClick();
        Screens.settle();
        // The failed save leaves the result as RESULT_CANCELED and starts a screen that carries
        // code 401.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertEquals(401, Screens.nextStarted().getIntExtra("code", 0));
    }

    @Test
    public void removeClearsThePhotoOnTheServer() throws Exception {
        Activity edit = openEdit(2);
        // Removing slot 1's photo empties it on the server and moves it to the end, after u1p5, so
        // u1p2 takes its place.
        cell(edit, 1).findViewById(R.id.imvAction).performClick();
        TestBackend.await(() -> {
            // album() throws checked exceptions, so a failure here counts as not yet matched.
            try {
                return album().equals("u1p0+,u1p2+,u1p3,u1p4,u1p5,u1p1");
            } catch (Exception e) {
                return false;
            }
        });
    }
}
