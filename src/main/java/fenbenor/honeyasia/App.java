package fenbenor.honeyasia;

import android.app.Application;

import com.facebook.FacebookSdk;

import io.agora.AgoraAPIOnlySignal;

/**
 * The application: holds the one signaling client of the process and sets up the Facebook SDK,
 * whose own start-up provider isn't registered in this app's manifest.
 */
public class App extends Application {
    private static App instance;
    private AgoraAPIOnlySignal mAgoraAPI;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        mAgoraAPI = AgoraAPIOnlySignal.getInstance(this, getString(R.string.agora_app_id));
    }

    public AgoraAPIOnlySignal getmAgoraAPI() {
        return mAgoraAPI;
    }
}
