/*
 * Each call builds a fresh S3 client from the session credential that CredentialObject has stored,
 * hands the file to TransferUtility, and relays the outcome to the UploadStatus given to the
 * constructor. onUploadStart fires just before the transfer is queued. On COMPLETED the listener
 * builds publicDomain + "/" + key and chooses the video or photo callback from fileType. On FAILED
 * it calls onUploadFail. A missing credential or path reports failure at once, without any start
 * callback.
 */
package fenbenor.honeyasia.services;

import android.content.Context;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;

import fenbenor.honeyasia.ui.data.amz_credential.CredentialObject;

/**
 * Uploads a photo or video to the storage bucket with the saved temporary credential and reports
 * the file's public URL. The system property honeyasia.s3.endpoint, when set, points the client at
 * another storage server.
 */
public class UploadWithTransferUtility {

    public interface UploadStatus {
        void onUploadStart();

        void onUploadPhotoComplete(String url);

        void onUploadVideoComplete(String url);

        void onUploadFail();
    }

    private final Context context;
    private final UploadStatus uploadStatus;

    public UploadWithTransferUtility(Context context, UploadStatus uploadStatus) {
        this.context = context;
        this.uploadStatus = uploadStatus;
    }

    /**
     * fileType is "file_type_photo" or "file_type_video"; the key is folder + fileName.
     */
    public void uploadWithTransferUtility(String fileType, String folder, String fileName, String filePath) {
        CredentialObject credential = CredentialObject.getCurrentCrediential(context);
        if (credential == null || credential.getCredentials() == null || filePath == null) {
            uploadStatus.onUploadFail();
            return;
        }
        AmazonS3Client s3 = new AmazonS3Client(new BasicSessionCredentials(
                credential.getCredentials().getAccessKeyId(),
                credential.getCredentials().getSecretAccessKey(),
                credential.getCredentials().getSessionToken()));
        // Regions.fromName throws IllegalArgumentException for a name it does not know, so an
        // unknown stored region stops the call before onUploadStart.
        s3.setRegion(Region.getRegion(Regions.fromName(credential.getRegion())));
        String endpoint = System.getProperty("honeyasia.s3.endpoint");
        if (endpoint != null) {
            s3.setEndpoint(endpoint);
            // Path-style access puts the bucket in the URL path, which keeps the bucket name out
            // of the endpoint's host name.
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        TransferUtility transferUtility = TransferUtility.builder().context(context.getApplicationContext()).s3Client(s3).build();
        // No separator is added, so folder must end in '/'. "photos/" + "a.jpg" gives
        // "photos/a.jpg", while "photos" gives "photosa.jpg".
        String key = folder + fileName;
        uploadStatus.onUploadStart();
        transferUtility.upload(credential.getBucket(), key, new File(filePath)).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    // With publicDomain D and key photos/a.jpg the URL is D/photos/a.jpg. A domain
                    // that already ends in '/' yields a double slash.
                    String url = credential.getPublicDomain() + "/" + key;
                    // Any other fileType, including null, is reported as a photo.
                    if ("file_type_video".equals(fileType)) {
                        uploadStatus.onUploadVideoComplete(url);
                    } else {
                        uploadStatus.onUploadPhotoComplete(url);
                    }
                } else if (state == TransferState.FAILED) {
                    // Other states, such as IN_PROGRESS or CANCELED, produce no callback.
                    uploadStatus.onUploadFail();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // Errors are only printed. The caller hears of a failure only if the state also
                // reaches FAILED.
                ex.printStackTrace();
            }
        });
    }
}
