/*
 * Holds a credential response together with the region, bucket and domain values that come with
 * it, mapped from JSON keys such as Credentials and AssumedRoleUser. saveCurrentCrediential stores
 * the whole object as JSON in its own private SharedPreferences file, which is apart from the user
 * login file. getCurrentCrediential parses that JSON back and gives null when nothing has been
 * saved.
 */
package fenbenor.honeyasia.ui.data.amz_credential;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CredentialObject {
    @Expose
    @SerializedName("ResponseMetadata")
    private ResponseMetadata responseMetadata;
    @Expose
    @SerializedName("Credentials")
    private Credentials credentials;
    @Expose
    @SerializedName("AssumedRoleUser")
    private AssumedRoleUser assumedRoleUser;
    @Expose
    @SerializedName("region")
    private  String region ;
    @Expose
    @SerializedName("bucket")
    private String bucket ;
    @Expose
    @SerializedName("cloudFrontDomain")
    private String cloudFrontDomain;
    @Expose
    @SerializedName("publicDomain")
    private String publicDomain;


    public ResponseMetadata getResponseMetadata() {
        return responseMetadata;
    }

    public void setResponseMetadata(ResponseMetadata responseMetadata) {
        this.responseMetadata = responseMetadata;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public AssumedRoleUser getAssumedRoleUser() {
        return assumedRoleUser;
    }

    public void setAssumedRoleUser(AssumedRoleUser assumedRoleUser) {
        this.assumedRoleUser = assumedRoleUser;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCloudFrontDomain() {
        return cloudFrontDomain;
    }

    public void setCloudFrontDomain(String cloudFrontDomain) {
        this.cloudFrontDomain = cloudFrontDomain;
    }

    public String getPublicDomain() {
        return publicDomain;
    }

    public void setPublicDomain(String publicDomain) {
        this.publicDomain = publicDomain;
    }

    /*
    save Amz credential in share prf
    */
    private static final String CREDENTIAL_SHARE_PRF_NAME = "credential_share_prf";
    private static final String CREDENTIAL_KEY = "key_credential";

    /**
     * Replaces any earlier stored credential under key_credential. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so a read right after this sees
     * the new value.
     */
    public static void saveCurrentCrediential(Context context, CredentialObject credential){
        Gson gson = new Gson();
        SharedPreferences prf = context.getApplicationContext().getSharedPreferences(CREDENTIAL_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String json =gson.toJson(credential);
        prf.edit().putString(CREDENTIAL_KEY,json).apply();
    }
    /**
     * Returns null when the key is missing or holds an empty string, because getString falls back
     * to "" and TextUtils.isEmpty catches that. Otherwise each call parses a new object, so
     * changes to it are kept only through another save.
     */
    public static CredentialObject getCurrentCrediential(Context context){
        Gson gson = new Gson();
        SharedPreferences prf = context.getApplicationContext().getSharedPreferences(CREDENTIAL_SHARE_PRF_NAME, Context.MODE_PRIVATE);
        String json =prf.getString(CREDENTIAL_KEY,"");

        if (TextUtils.isEmpty(json)) {
            return null;
        }else {
            return gson.fromJson(json, CredentialObject.class);
        }
    }
}
