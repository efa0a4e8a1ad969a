/*
 * Lets the signed-in user edit name, birthday, gender, location, about text and a grid of album
 * photos, and saves them through the presenter, whose success and failure callbacks decide what
 * happens next. On creation an empty user update is sent, and its reply fills the form through
 * initData. Back does not leave at once: a changed photo order is sent first, then the other
 * fields, and only a successful save finishes with an OK result. Adding a photo may reorder first,
 * then asks for permissions, picks one image, uploads it and attaches the returned URL to the slot
 * id held in currentAddPhotoID, which the callbacks along that path read or clear.
 */
package fenbenor.honeyasia.ui.edit_profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.login.LoginManager;

import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.adapter.ItemTouchHelperViewHolder;
import fenbenor.honeyasia.adapter.ProfilePhotoAdapter;
import fenbenor.honeyasia.databinding.ActivityEditProfileBinding;
import fenbenor.honeyasia.services.UploadWithTransferUtility;
import fenbenor.honeyasia.ui.data.BasicUserInfo;
import fenbenor.honeyasia.ui.data.Photo;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.login.LoginActivity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_DRAG;

public class EditProfileActivity extends AppCompatActivity implements ProfilePhotoAdapter.ClickListener , EditProfileContract.View , DatePickerDialog.OnDateSetListener , UploadWithTransferUtility.UploadStatus {
    ActivityEditProfileBinding binding;
    EditProfileContract.Presenter mPresenter;
    private ProfilePhotoAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;


    //status
    UserInfo currentUser;
    /**
     * Album in display order; drag moves, removals and the sort in initData all rearrange this
     * list in place, and every comma-joined order string is built over its size.
     */
    private List<Photo> listPhotos;
    /**
     * Comma-joined photo ids as loaded, e.g. "a,b,c"; a newImageOrder that differs from it means
     * the user changed the order and a reorder request is due.
     */
    String oldImageOrder;
    String newImageOrder;
    /**
     * Id of the slot a photo is being added to; empty means no add is pending, and a non-empty
     * value makes the reorder callbacks open the permission step instead of saving.
     */
    String currentAddPhotoID = "";
    /**
     * True until the first update reply arrives, so that reply fills the form instead of closing
     * the screen.
     */
    boolean isLoadingFirstTime;
    /**
     * Set by the first failed save after loading; a second failure then closes the screen.
     */
    boolean isSaveFailed;
    /**
     * Birthday as sent to the server, year-month-day, e.g. "1990-1-5" from the date picker.
     */
    String birthdayRequest = "";
    /**
     * -1 means no removal is in progress.
     */
    int indexRemoveItem = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        this.currentUser = UserInfo.getCurrentUserLogin(this);
        // mPresenter is only assigned in setPresenter, so the presenter's construction is relied
        // on to register itself before the next line uses it.
        new EditProfilePresenter(this);
        isLoadingFirstTime = true;
        // The empty update works as a fetch: its reply, success or failure, runs initData while
        // isLoadingFirstTime is still set.
        mPresenter.updateUserInfo(new BasicUserInfo());
        // Creates the adapter that initData later submits the album to.
        initEvent();
    }

    private void initData() {
        // Falls back to the stored login when no user is held yet.
        if (currentUser == null)
            this.currentUser = UserInfo.getCurrentUserLogin(this);
        listPhotos = currentUser.getAlbum();

        // Ascending idx, sorted in place before the list goes to the differ.
        Collections.sort(listPhotos, (lhs, rhs) -> lhs.getIdx() - rhs.getIdx());
        adapter.getDiffer().submitList(listPhotos);

        try {
            // Builds the baseline order by appending each id and a comma, then dropping the last
            // comma; an empty album makes substring(0, -1) throw, which is caught and leaves "".
            oldImageOrder = "";
            for (int i = 0; i < listPhotos.size(); i++) {
                oldImageOrder += (listPhotos.get(i).getId() + ",");
            }
            oldImageOrder = oldImageOrder.substring(0, oldImageOrder.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            oldImageOrder = "";
        }
        binding.edtName.setText(currentUser.getName());
        // Shown as day/month/year, while birthdayRequest keeps year-month-day for the server.
        binding.tvBirthday.setText(currentUser.getDateOfBirthString() + "/" + currentUser.getMonthOfBirthString() + "/" + currentUser.getYearOfBirthString());
        birthdayRequest = currentUser.getYearOfBirthString() + "-" + currentUser.getMonthOfBirthString() + "-" + currentUser.getDateOfBirthString();
        binding.tvGender.setText(currentUser.getGenderString());
        binding.edtLocation.setText(currentUser.getLocation());
        binding.edtAbout.setText(currentUser.getAbout());

        // Gender 1 activates the male icon, 2 the female one, and any other value neither.
        if (currentUser.getGender() == 1) {
            binding.imvMale.setActivated(true);
            binding.imvFeMale.setActivated(false);
        } else if (currentUser.getGender() == 2) {
            binding.imvFeMale.setActivated(true);
            binding.imvMale.setActivated(false);
        } else {
            binding.imvMale.setActivated(false);
            binding.imvFeMale.setActivated(false);

        }
    }

    private void initEvent() {
        binding.imvBack.setOnClickListener((view) -> {
            this.onBackPressed();
        });
        adapter = new ProfilePhotoAdapter(this , this);
        binding.rcvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvPhotos.setItemAnimator(new DefaultItemAnimator());
        binding.rcvPhotos.setAdapter(adapter);

        // Lets photos be dragged to reorder them in the grid; swipes do nothing.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The first cell can never be dragged.
                if (viewHolder.getAdapterPosition() == 0) {
                    return 0;
                }

                // Only slots with a non-empty x3 can be dragged, so empty slots stay where they
                // are.
                if (listPhotos.get(viewHolder.getAdapterPosition()).getX3() != null && !listPhotos.get(viewHolder.getAdapterPosition()).getX3().isEmpty()) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
                    return makeFlag(ACTION_STATE_DRAG,dragFlags);
                } else {
                    return 0;
                }

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Refuses a drop onto a slot whose x3 is empty.
                if (listPhotos.get(toPosition).getX3().isEmpty()) {
                    return false;
                }

                // Repeated neighbour swaps move the item and shift the ones between by one place:
                // moving 1 to 3 swaps (1,2) then (2,3), so the items that were at 2 and 3 end at 1
                // and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(listPhotos, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(listPhotos, i, i - 1);
                    }
                }
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // Tells the picked-up holder it is selected when a drag starts.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof ItemTouchHelperViewHolder) {
                        ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                        itemViewHolder.onItemSelected(viewHolder.getAdapterPosition());
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Tells the holder the drag is over, then rebinds all cells.
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                    ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                    itemViewHolder.onItemClear(viewHolder.getAdapterPosition());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(binding.rcvPhotos);



        // Leaving a text field hides the keyboard.
        binding.edtLocation.setOnFocusChangeListener((view , hasFocus) -> {
            if(!hasFocus){
                this.hideKeyboard();
                }
            else {
                Log.e("focus" , "edtLocation focused");
            }
        });
        // Consume the Enter key so the location stays on one line
        binding.edtLocation.setOnKeyListener((view, keyCode, keyEvent) -> {
            if(keyEvent.getAction() == KeyEvent.ACTION_DOWN &&  keyCode == KeyEvent.KEYCODE_ENTER){
                return true;
            }
            return false;
        });
        binding.edtAbout.setOnFocusChangeListener((view , hasFocus) -> {
            if(!hasFocus){
                this.hideKeyboard();
            }
            else {
                Log.e("focus" , "edtAbout focused");
            }
        });
        binding.edtName.setOnFocusChangeListener((view , hasFocus) -> {
            if(!hasFocus){
                this.hideKeyboard();
                // A blank name is put back to the stored name when the field loses focus.
                if (binding.edtName.getText().toString().isEmpty()){
                    binding.edtName.setText(currentUser.getName());
                }
            }
            else {
                Log.e("focus" , "edtName focused");
            }
        });

        // The two gender icons act as a pair: clicking the inactive one activates it, deactivates
        // the other and updates the label, while clicking the active one does nothing.
        binding.imvFeMale.setOnClickListener((view)->{
            this.hideKeyboard();
            if (!view.isActivated()){
                view.setActivated(true);
                binding.imvMale.setActivated(false);
                binding.tvGender.setText(getText(R.string.value_gender_female));
            }
        });
        binding.imvMale.setOnClickListener((view)->{
            this.hideKeyboard();
            if (!view.isActivated()){
                view.setActivated(true);
                binding.imvFeMale.setActivated(false);
                binding.tvGender.setText(getText(R.string.value_gender_male));
            }
        });
        binding.layoutBirthday.setOnClickListener((view)->{
            this.hideKeyboard();
            binding.layoutBirthday.requestFocus();
            // DatePickerDialog months run 0 to 11, hence the stored 1-based month minus one.
            DatePickerDialog mDateDialog = new DatePickerDialog(this, this, currentUser.getYearOfBirth(), currentUser.getMonthOfBirth()-1, currentUser.getDateOfBirth());
            mDateDialog.show();
        });
        binding.imvBack.setOnClickListener((v) -> {
            this.onBackPressed();
        });

    }

    @Override
    public void onEditAvatar(int index ,String photoId) {
        currentAddPhotoID = photoId;
        try{
            newImageOrder = "";
            for (int i = 0; i < listPhotos.size(); i++) {
                newImageOrder += (adapter.getItemAt(i).getId() + ",");
            }
            newImageOrder = newImageOrder.substring(0, newImageOrder.length() - 1);
        }catch (Exception e){
            e.printStackTrace();
            newImageOrder = "";
        }
        if(!newImageOrder.isEmpty() && !oldImageOrder.equals(newImageOrder)){
            mPresenter.reOrderPhoto(newImageOrder);
        }
        else {
            requestPhotoPermission();
        }
    }

    @Override
    public void onAddAnPhoto(int index , String photoId) {
        currentAddPhotoID = photoId;
        try{
            newImageOrder = "";
            for (int i = 0; i < listPhotos.size(); i++) {
                newImageOrder += (adapter.getItemAt(i).getId() + ",");
            }
            newImageOrder = newImageOrder.substring(0, newImageOrder.length() - 1);
        }catch (Exception e){
            e.printStackTrace();
            newImageOrder = "";
        }
        if(!newImageOrder.isEmpty() && !oldImageOrder.equals(newImageOrder)){
            mPresenter.reOrderPhoto(newImageOrder);
        }
        else {
            requestPhotoPermission();
        }
    }
    /**
     * Set once a removal's reorder is sent, so the reorder reply only clears it instead of saving
     * and closing the screen.
     */
    boolean isRemovingPhoto = false;
    @Override
    public void onRemoveAnPhoto(int index, String photoId) {
        // The removed photo is blanked and moved to the end, so it shows as an empty slot after
        // the rest, e.g. removing index 1 of [a,b,c] gives [a,c,empty b].
        indexRemoveItem = index;
        if(indexRemoveItem != -1){
            Photo photo = listPhotos.get(indexRemoveItem);
            listPhotos.remove(indexRemoveItem);
            photo.setX1("");
            photo.setX2("");
            photo.setX3("");
            listPhotos.add(photo);

            adapter.notifyDataSetChanged();
            // On success removePhotoSuccessfully sends the new order.
            mPresenter.removePhoto(photoId);

        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if(active){
            binding.loadingLayer.setVisibility(View.VISIBLE);
        }
        else {
            binding.loadingLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        try{
            newImageOrder = "";
            for (int i = 0; i < listPhotos.size(); i++) {
                newImageOrder += (adapter.getItemAt(i).getId() + ",");
            }
            newImageOrder = newImageOrder.substring(0, newImageOrder.length() - 1);
        }catch (Exception e){
            e.printStackTrace();
            newImageOrder = "";
        }

        if(!newImageOrder.isEmpty() && !oldImageOrder.equals(newImageOrder)){
            mPresenter.reOrderPhoto(newImageOrder);
        }
        else {
            updateOtherInfo();
        }
    }

    private void updateOtherInfo() {
        // Gathers the form into one update; once the first load is done, its success ends in
        // backToMain.
        BasicUserInfo basicUserInfo = new BasicUserInfo();
        if(binding.edtName.getText().toString().isEmpty()){
            binding.edtName.setText(currentUser.getName());
        }
        basicUserInfo.name = binding.edtName.getText().toString();
        basicUserInfo.about = binding.edtAbout.getText().toString();
        basicUserInfo.location = binding.edtLocation.getText().toString();
        // An active male icon sends 1 and an active female icon 2; no choice sends 0, which the
        // server leaves unchanged like the other unset fields of the first, empty update.
        basicUserInfo.gender = (binding.imvMale.isActivated())? 1 : (binding.imvFeMale.isActivated())? 2 : 0;
        basicUserInfo.birthday = birthdayRequest;
        mPresenter.updateUserInfo(basicUserInfo);
    }

    private void backToMain(){
        // Reached only after a successful save.
        setResult(Activity.RESULT_OK , new Intent());
        this.finish();
    }

    @Override
    public void reOrderSuccessfully(UserInfo userInfo) {
        if(!currentAddPhotoID.isEmpty()) {
            requestPhotoPermission();
            return;
        }
        if(!isRemovingPhoto){
            updateOtherInfo();
        }
        else {
            isRemovingPhoto = false;

        }
    }

    @Override
    public void reOrderFail(String mess) {
        if(!currentAddPhotoID.isEmpty()){
            requestPhotoPermission();
            return;
        }
        if(!isRemovingPhoto){
            updateOtherInfo();
        }
        else {
            isRemovingPhoto = false;
        }
    }

    @Override
    public void removePhotoSuccessfully(UserInfo userInfo) {
        // After the server removes the photo, the order with the blanked slot at the end is sent.
        try{
            newImageOrder = "";
            for (int i = 0; i < listPhotos.size(); i++) {
                newImageOrder += (adapter.getItemAt(i).getId() + ",");
            }
            newImageOrder = newImageOrder.substring(0, newImageOrder.length() - 1);
        }catch (Exception e){
            e.printStackTrace();
            newImageOrder = "";
        }
        mPresenter.reOrderPhoto(newImageOrder);

        indexRemoveItem = -1;
        isRemovingPhoto = true;
    }

    @Override
    public void removePhotoFail(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
        // Only the removal index is reset; the local list keeps the blanked slot.
        indexRemoveItem = -1;
    }

    @Override
    public void updateUserInfoSuccessfully(UserInfo userInfo) {
        UserInfo.saveCurrentUserLogin(this , userInfo);
        this.currentUser = userInfo;
        if(isLoadingFirstTime){
            initData();
            isLoadingFirstTime = false;
        }else {
            backToMain();
        }
    }

    @Override
    public void updateUserInfoFail(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
        // A first failed save keeps the screen and its edits, so back can save them again; after
        // that a failed save leaves without an OK result.
        if(isLoadingFirstTime){
            initData();
            isLoadingFirstTime = false;
        }else if(isSaveFailed){
            finish();
        }else {
            isSaveFailed = true;
        }
    }

    @Override
    public void setPresenter(EditProfileContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    public static final String READ_STORAGE_AND_CAMERA = "read_storage_and_camera";
    /**
     * Request code passed to EasyPermissions for the storage and camera request.
     */
    public static final int RC_READ_STORAGE_CAMERA = 1221;

    /**
     * Opens the picker at once when storage and camera are both granted; otherwise an
     * uncancellable dialog explains first, Accept asks the system, and Cancel drops the pending
     * slot so nothing is uploaded.
     */
    private void requestPhotoPermission() {
        String[] perms = {READ_EXTERNAL_STORAGE, CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            pickImage();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_photo_request_permission);

            View accept = dialog.findViewById(R.id.btnDialogAccept);
            accept.setOnClickListener(view -> {
                EasyPermissions.requestPermissions(this, READ_STORAGE_AND_CAMERA, RC_READ_STORAGE_CAMERA, perms);
                dialog.dismiss();
            });

            View cancel = dialog.findViewById(R.id.btnDialogCancel);
            cancel.setOnClickListener(view -> {
                currentAddPhotoID = "";
                dialog.dismiss();
            });

            dialog.show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The picker opens as soon as a permission result arrives, and the result is then passed
        // on to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pickImage();

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    ///////////UPDATE PHOTO/////////////////////

    private void pickImage() {
        // One image at a time, with a camera tile in the picker.
        ImagePicker.create(this)
                .showCamera(true).single()
                .theme(R.style.PickPhotoTheme)
                .toolbarImageTitle(getString(R.string.setup_profile_title_choose_one_photo)) // image selection title
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A picked image is uploaded under images/users/<user id>/albums/ with its own file name,
        // but only while an add is pending; any exception here, such as a null image, clears the
        // slot and shows a toast.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            try{
                Image image = ImagePicker.getFirstImageOrNull(data);
                if(!currentAddPhotoID.isEmpty()){
                    new UploadWithTransferUtility(this,this).uploadWithTransferUtility(
                            "file_type_photo",
                            "images/users/" + currentUser.getId() + "/albums/",
                            image.getName(),
                            image.getPath()
                    );
                }

            }catch (Exception e){
                currentAddPhotoID = "";
                Toast.makeText(this, getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            }

        }
        else {
            // Results not from the picker clear the pending add and the removal flag.
            currentAddPhotoID = "";
            isRemovingPhoto = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onUploadStart() {
        // Covers the screen while the file uploads.
        binding.loadingLayer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onUploadPhotoComplete(String url) {
        binding.loadingLayer.setVisibility(View.GONE);
        // Attaches the uploaded URL to the recorded slot; updateAlbumSuccessfully or
        // updateAlbumFail then clears the slot.
        mPresenter.updateAlbum(currentAddPhotoID , url);
    }

    @Override
    public void onUploadVideoComplete(String url) {

    }

    @Override
    public void onUploadFail() {
        binding.loadingLayer.setVisibility(View.GONE);
        // Clearing the slot keeps later reorder replies from reopening the permission step.
        currentAddPhotoID = "";
    }

    @Override
    public void updateAlbumSuccessfully(UserInfo userInfo) {
        // Stores the user with the new album and rebuilds the grid and form through initData 700
        // ms later on this thread's looper, which also resets the baseline order.
        currentAddPhotoID = "";
        UserInfo.saveCurrentUserLogin(this , userInfo);
        this.currentUser = userInfo;
        new Handler().postDelayed(this::initData, 700);
    }

    @Override
    public void updateAlbumFail(String mess) {
        currentAddPhotoID = "";
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // month arrives 0-based: day and month are zero-padded for display while the request keeps
        // them unpadded, e.g. 5 January 1990 shows "05/01/1990" and sends "1990-1-5"; month < 9
        // pads 1-based months 1 to 9 only.
        String date = (dayOfMonth<10)? "0" + dayOfMonth : "" + dayOfMonth;
        String mon = (month<9)? "0" + (month+1) : "" + (month+1);
        binding.tvBirthday.setText(date+"/"+mon +"/" + year);
        birthdayRequest = year +"-" + (month+1) +"-" + dayOfMonth;
    }

    /**
     * With no focused view the keyboard is hidden from the window itself.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // With a focused view, focus is cleared and the keyboard is hidden from that view's
        // window.
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
