/*
 * Lets a newly signed-in user pick one profile photo, upload it to storage and attach it to the
 * first album entry before entering the main screen. onCreate builds the presenter, which fetches
 * storage credentials that this activity then passes to CredentialObject.saveCurrentCrediential.
 * Tapping the photo runs a permission check and then the image picker, whose result is kept in
 * image and shown. Tapping upload hands the file to UploadWithTransferUtility, whose completion
 * callback passes the returned URL to the presenter's uploadAvatar; success saves the returned
 * user and opens MainActivity. Back, credential failure and unauthorized each sign out of Facebook
 * and local login and restart at LoginActivity.
 */
package fenbenor.honeyasia.ui.setup_profile;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.login.LoginManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import fenbenor.honeyasia.R;
import fenbenor.honeyasia.databinding.ActivitySetupProfileBinding;
import fenbenor.honeyasia.services.UploadWithTransferUtility;
import fenbenor.honeyasia.ui.data.UserInfo;
import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;
import fenbenor.honeyasia.ui.login.LoginActivity;
import fenbenor.honeyasia.ui.main.MainActivity;

public class SetupProfileActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, SetupProfileContract.View, UploadWithTransferUtility.UploadStatus {

    /**
     * Request code given to EasyPermissions.requestPermissions, so the result routed back through
     * onRequestPermissionsResult can be matched to this request.
     */
    public static final int RC_READ_STORAGE_CAMERA = 1221;
    /**
     * Passed as the rationale argument of EasyPermissions.requestPermissions.
     */
    public final static String READ_STORAGE_AND_CAMERA = "read_storage_and_camera";
    /**
     * The last picked photo; null until the picker returns one, and the upload button does nothing
     * while it is null.
     */
    private Image image;
    private SetupProfileContract.Presenter mPresenter;
    /**
     * Loaded from the saved login in onCreate; the id of its first album entry is where the
     * uploaded URL gets attached.
     */
    private UserInfo userInfo;
    ActivitySetupProfileBinding binding;
    /**
     * Keeps repeated taps from opening the picker twice; set in pickImage and cleared in
     * onActivityResult for any request code.
     */
    boolean isPickingPhoto = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setup_profile);
        userInfo = UserInfo.getCurrentUserLogin(this);

        // The presenter's constructor calls setPresenter on this activity, so mPresenter is
        // already set when the next line runs, with no assignment here.
        new SetupProfilePresenter(this);
        // Asynchronous; success only stores the credentials, while failure sends the user back to
        // login.
        mPresenter.getS3Credential();

        initEvent();
    }

    private void initEvent() {
        binding.imvFirstPhoto.setOnClickListener(v->requestPhotoPermission());
        binding.uploadPhotos.setOnClickListener(v->{
            // Takes the id of the first album entry, or an empty string when the album is empty,
            // in which case the upload is skipped; for example, an album whose first entry has id
            // 7 gives avatarId 7.
            String avatarId = userInfo.getAlbum().size() > 0 ? userInfo.getAlbum().get(0).getId():"";
            if (image != null && !avatarId.isEmpty()){
                // The folder prefix, built from the user id, and the file name are passed
                // separately; the second argument makes this activity receive onUploadStart,
                // onUploadPhotoComplete and onUploadFail.
                new UploadWithTransferUtility(this,this).uploadWithTransferUtility("file_type_photo","images/users/" + userInfo.getId() + "/albums/"
                        ,image.getName(), image.getPath());
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestPhotoPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both permissions are checked together because the picker also offers the camera through
        // showCamera(true).
        if (EasyPermissions.hasPermissions(this, perms)) {
            pickImage();
        } else {
            // Do not have permissions, request them now
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog has no title and a transparent background, and it cannot be cancelled, so
            // only its two buttons close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_photo_request_permission);
            dialog.findViewById(R.id.btnDialogAccept).setOnClickListener(v -> {
                // Opens the system request; the answer comes back through
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, READ_STORAGE_AND_CAMERA,RC_READ_STORAGE_CAMERA, perms);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Reached after the system grant, so the picker opens without a second tap.
        pickImage();
    }

    /**
     * A denial leaves the screen unchanged; tapping the photo again runs requestPhotoPermission
     * and shows the dialog again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen; it signs the user out, and finishAffinity
        // closes this task's activities before the login screen opens.
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void pickImage() {
        // Stays true until onActivityResult runs, so a second tap while the picker is open is
        // ignored.
        if (!isPickingPhoto) {
            isPickingPhoto = true;
            // Single selection with a camera option; the result arrives in onActivityResult.
            ImagePicker.create(this)
                    .showCamera(true)
                    .single()
                    .theme(R.style.PickPhotoTheme)
                    .toolbarImageTitle(getString(R.string.setup_profile_title_choose_one_photo))
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the picker are handled here; every result, handled or not, still
        // reaches super.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            try {
                // Replaces any earlier pick, then shows it and swaps the title and description to
                // the after-pick text.
                image = ImagePicker.getFirstImageOrNull(data);

                Glide.with(this).load(image.getPath()).into(binding.imvFirstPhoto);
                binding.tvSetupProfileTitle.setText(getText(R.string.setup_profile_title_nice_photos));
                binding.tvSetupProfileDescription.setText(getText(R.string.setup_profile_title_nice_photos_description));

            } catch (Exception e) {
                // Any exception while reading or showing the pick gives a short toast with the app
                // name and leaves the screen text as it was.
                Toast.makeText(this, getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            }
        }
        // Reset whether or not an image was picked or could be shown.
        isPickingPhoto = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The loading overlay; the presenter shows it around uploadAvatar and hides it after both
        // network calls.
        if (active){
            binding.loadingLayer.setVisibility(View.VISIBLE);
        }else {
            binding.loadingLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadAvatarSuccessfully(UserInfo data) {
        // save user info
        UserInfo.saveCurrentUserLogin(this, data);
        // The updated user is saved first, so the next screen reads it; finish removes this setup
        // screen from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void uploadAvatarFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getS3CredentialSuccess(CredentialObject data) {
        // Only stores the credentials; nothing on screen changes.
        CredentialObject.saveCurrentCrediential(this, data);
    }

    @Override
    public void getS3CredentialFail(String message) {
        // The presenter's message is not shown; a fixed text is shown instead, and the user is
        // signed out as on back.
        Toast.makeText(this, "Can not get credential", Toast.LENGTH_SHORT).show();
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void setPresenter(SetupProfileContract.Presenter presenter) {
        // Called from the SetupProfilePresenter constructor.
        this.mPresenter = presenter;
    }

    @Override
    public void onUnAuthorized() {
        LoginManager.getInstance().logOut();
        UserInfo.logOut(this);
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        // Unlike the other sign-out paths, this one passes code 401 as an extra to LoginActivity.
        intent.putExtra("code", 401);
        startActivity(intent);
    }

    @Override
    public void onUploadStart() {
        // The overlay stays up during the storage transfer.
        binding.loadingLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadPhotoComplete(String url) {
        binding.loadingLayer.setVisibility(View.GONE);
        // Attaches the storage URL to the first album entry; the presenter shows its own loading
        // indicator for this call.
        mPresenter.uploadAvatar(userInfo.getAlbum().get(0).getId(), url);
    }

    @Override
    public void onUploadVideoComplete(String url) {

    }

    @Override
    public void onUploadFail() {
        // Hides the overlay without showing a message, so the user can tap upload again.
        binding.loadingLayer.setVisibility(View.GONE);
    }
}
