/*
 * Activity that grants extra lives for watching rewarded video ads and lets the player launch the
 * game. Counters live in default shared preferences under the keys "lives", "count", "score" and
 * "oldtime", which every reward path and the ad button read and write. onCreate starts the ad SDKs
 * and wires their callbacks. The ad button then alternates between AppLovin and Unity requests.
 * Each completed reward adds three lives and bumps "count", which caps ad rewards at 130 until a
 * day has passed since "oldtime". The lifecycle overrides forward start, resume, pause, stop and
 * destroy to Chartboost.
 */
package cashapp.makecashapp.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;

import java.util.Date;
import java.util.Map;

/**
 * The activity is its own Unity show-ad listener and AppLovin reward listener, so those SDKs call
 * back into onAdFinished and userRewardVerified here.
 */
public class EarnLives extends AppCompatActivity implements IUnityServicesListener , IShowAdListener,AppLovinAdRewardListener{
    TextView livestext;
    Button play, popads;
    Dialog myDialog1;
    public Bundle savedInstanceState;
    /**
     * Picks the network for the next ad click: 0 means AppLovin and 1 means Unity; it is reset to
     * 0 whenever it exceeds 1.
     */
    int index;


    //    Unity Ads Variabls*****************************************************************************
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Placement checked both when asking Unity whether content is ready and when deciding, in
     * onAdFinished, whether a finished ad earns the reward.
     */
    private String rewardedPlacementId = "rewardedVideo";
    /**
     * Handed to UnityMonetization.initialize in onCreate as it stands; it is assigned only through
     * setMyListener.
     */
    IUnityMonetizationListener myListener;

    public void setMyListener(IUnityMonetizationListener listener) {
        myListener = listener;
    }


    //    StartApp Stuff*****************************************************************************
    private final String START_APP_ID = "YOUR_STARTAPP_APP_ID";


    //    AdColony Stuff*****************************************************************************
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    private final String TAG = "Adcolony";
    /**
     * Latest AdColony interstitial, set in onRequestFilled; onResume requests a new one when this
     * is null or expired.
     */
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener;
    private AdColonyAdOptions adOptions;


    //    chartboost Stuff*****************************************************************************
    private final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private final String APP_SIGN = "YOUR_CHARTBOOST_APP_SIGNATURE";

//     facebook audiance Stuff*****************************************************************************

    private final String FACEBOOK_TAG = "fb";

    private InterstitialAd interstitialAd;

    //     AppLovin Stuff*****************************************************************************


    private static final String LOCATION_CODE_REWARD = "reward";


    /**
     * Created once in onCreate; applovinpop preloads and shows it, with this activity receiving
     * the reward callbacks.
     */
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

//     Leadbolt Stuff*****************************************************************************

    private static final String LEADBOLT_PLACEMENT_ID = "YOUR_LEADBOLT_PLACEMENT_ID";
    private static final String LEADBOLT_APP_ID = "YOUR_LEADBOLT_APP_ID";
    private static final String APP_API_KEY = "YOUR_LEADBOLT_API_KEY";
    /**
     * Assigned only on a fresh creation (savedInstanceState null), so on a recreated activity it
     * stays null and no session is started.
     */
    private AppModuleListener leadboltListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because Android rejects window
        // features requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_earn_lives);
        // Kept for later reading; the Leadbolt setup below also branches on this same bundle.
        this.savedInstanceState = savedInstanceState;
        //    AdColony Stuff*****************************************************************************

        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setUserID("unique_user_id")
                .setKeepScreenOn(true);
        // Must run before AdColony interstitials are requested in onResume, because those requests
        // use the same zone id.
        AdColony.configure(this, appOptions, APP_ID, ZONE_ID);

        //    chartboost Stuff*****************************************************************************

        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, APP_SIGN);
        // Registers the delegate defined at the bottom, whose rewarded-video callback hands out
        // lives.
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboostDelegate);

        //     facebook audiance Stuff*****************************************************************************

        AudienceNetworkAds.initialize(this);

        //     Vungle Stuff*****************************************************************************
        String appId = "YOUR_VUNGLE_APP_ID";


        // Vungle callbacks are all empty, so initialization success or failure has no visible
        // effect here.
        Vungle.init(appId, getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });


        //    facebook interstitial Stuff*****************************************************************************


        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");


        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Show the ad as soon as it is loaded
                Log.d(FACEBOOK_TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows the interstitial the moment it finishes loading; loads are started only
                // from onAdFinished after a completed Unity reward.
                interstitialAd.show();


            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }


        });

        // Audience Network's crash-in-debug integration error mode is selected, so integration
        // problems surface as crashes rather than silent failures.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        //    Unity Ads Stuff*****************************************************************************

        UnityMonetization.initialize(this, unityGameID, myListener, false);

        //    Applovim Stuff*****************************************************************************

        AppLovinSdk.initializeSdk(getApplicationContext());
        // Get the incentivized ad instance
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());


        //     Leadbolt Stuff*****************************************************************************

        if (savedInstanceState == null) {
            // Leadbolt flow: onModuleCached immediately calls showRewardedVideo, and a completed
            // module in onModuleClosed grants the reward.
            leadboltListener = new AppModuleListener() {
                @Override
                public void onModuleLoaded(String type) {
                }

                @Override
                public void onModuleFailed(String type, String s1, boolean installedFromMarket) {
                    // Both branches do the same thing: on any load failure the ad button is
                    // re-enabled so the user can try again.
                    if (installedFromMarket) {
                        popads.setEnabled(true);
                    } else {
                        popads.setEnabled(true);
                    }
                }

                @Override
                public void onModuleClosed(String type, boolean completed) {
                    if (completed) {

                        Log.d("adserror", "take ur fucking reward bitch.");
                        // The button is re-enabled 30 seconds later, while the reward and count
                        // update below happen at once.
                        waitXtime();
                        PlayerReward();
                        // Same count bump as every other reward path; count feeds the 130-reward
                        // cap checked in the ad button handler.
                        int old = getDefaultsint("count", getApplicationContext());
                        old++;
                        setDefaultsint("count", old, getApplicationContext());
                    }
                }

                @Override
                public void onModuleClicked(String type) {
                }

                @Override
                public void onModuleCached(String s) {
                    // Calling showRewardedVideo here makes caching and showing one step, so a
                    // cached module is never left waiting.
                    showRewardedVideo();
                }
            };
            AppTracker.setModuleListener(leadboltListener);
            // The listener is registered before startSession so no module event is lost.
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
        }

        myDialog1 = new Dialog(this);


        myDialog1.setContentView(R.layout.nonet_dialog);
        // A transparent window background lets the custom nonet_dialog layout define the whole
        // visible shape.
        myDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        livestext = findViewById(R.id.livestext);

        // Shows the stored lives, or 0 if "lives" was never written.
        livestext.setText(Integer.toString(getDefaultsint("lives", getApplicationContext())));

        play = findViewById(R.id.play);


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the game over this activity; the lives stored in preferences are what
                // carry over.
                Intent g = new Intent(EarnLives.this, Game.class);

                startActivity(g);


            }
        });


        //    AdColony Stuff*****************************************************************************
        AdColonyUserMetadata metadata = new AdColonyUserMetadata()
                .setUserAge(26)
                .setUserEducation("bachelors_degree")
                .setUserGender("male");

        // The confirmation and results dialogs are turned on, and the user metadata above is
        // attached; these options apply to the re-request made in onExpiring.
        adOptions = new AdColonyAdOptions()
                .enableConfirmationDialog(true)
                .enableResultsDialog(true)
                .setUserMetadata(metadata);


        // Every AdColony reward adds three lives and counts toward the 130-reward cap, exactly
        // like the other networks.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward adColonyReward) {

                Log.d(TAG, "onReward");
                Log.d("adserror", "take ur fucking reward bitch adcolonny.");
                PlayerReward();
                int old = getDefaultsint("count", getApplicationContext());
                old++;
                setDefaultsint("count", old, getApplicationContext());


            }
        });

        // Cached interstitial lifecycle: onResume requests, onRequestFilled stores the ad, and
        // onExpiring requests a replacement.
        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Ad has been received
                EarnLives.this.ad = ad;

                Log.d(TAG, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                // Ad request was not filled
                Log.d(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                // Ad opened
                Log.d(TAG, "onOpened");
            }

            // The replacement request passes this same listener, so the new ad is again stored in
            // onRequestFilled.
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Request a new ad if ad is expiring
                AdColony.requestInterstitial(ZONE_ID, this, adOptions);

                Log.d(TAG, "onExpiring");
            }
        };


//    Dialog Stuff*****************************************************************************

        Button btnClose1 = myDialog1.findViewById(R.id.actionbtn);

        btnClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no counter or preference changes.
                myDialog1.dismiss();
            }
        });

//      AD Pop Logic Start Here *****************************************************************************

        popads = findViewById(R.id.popads);
        // Gate order matters: score, then the day reset, then the 130 cap, then network
        // alternation. With count 1 and a day elapsed since oldtime, count goes back to 0 before
        // the cap check.
        popads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored score of 9500 or more skips ads entirely and shows the no-ads dialog
                // instead.
                if (getDefaultsint("score", getApplicationContext()) < 9500) {

                    Date curDate = new Date();

                    long currentTime = curDate.getTime();

                    // oldtime is overwritten on every click while count is exactly 1, so the
                    // one-day window runs from the last such click after the first reward.
                    if (getDefaultsint("count", getApplicationContext()) == 1) {
                        setDefaults("oldtime", currentTime, getApplicationContext());
                    }

                    // Resets the counter once at least one full day has passed since oldtime,
                    // reopening the cap.
                    if (Timedeff()) {
                        setDefaultsint("count", 0, getApplicationContext());
                    }


                    // Allows ads while fewer than 130 rewards are counted; at 130 or more it only
                    // logs.
                    if (getDefaultsint("count", getApplicationContext()) < 130) {

                        // alternate between AppLovin and Unity Ads
                        if (index > 1) {
                            // Sequence from 0: click one shows AppLovin and index becomes 1; click
                            // two shows Unity and index becomes 2; click three resets to 0 and
                            // shows AppLovin again.
                            index = 0;
                        }

                        if (index == 0) {

                            Log.d("ads", "applovin ads pop");

                            applovinpop();

                            index++;

                        }

                        else {

                            Log.d("reward", "index equal 0000000000000");
                            unityadspop();
                            Log.d("reward", "outside adcolony rewarded reward");

                            index++;

                        }


                    } else {
                        Log.d("adserror", "you reached your dailly limit , please come back next day");
                    }

                } else {

                    // Reached only from the score check above.
                    noAds();
                }

            }
        });


    }

    /**
     * Refills the shared dialog's title, message and button text each time before showing it.
     */
    public void noAds() {

        TextView text = myDialog1.findViewById(R.id.title);
        text.setText("Ops!");

        TextView txt = myDialog1.findViewById(R.id.dialogmessage);
        txt.setText("No Ads Is Available At The Moments , Please Try Again Later");

        Button btn = myDialog1.findViewById(R.id.actionbtn);
        btn.setText("OK");

        myDialog1.show();

    }

    /**
     * Reads, adds three, writes, then re-reads for display; lives 2 become 5. The displayed value
     * comes from preferences, which apply updates in memory at once.
     */
    public void PlayerReward() {
        setDefaultsint("lives", getDefaultsint("lives", getApplicationContext()) + 3, getApplicationContext());
        livestext.setText(Integer.toString(getDefaultsint("lives", getApplicationContext())));
    }

    // true once at least one day has passed since the stored "oldtime"
    private boolean Timedeff() {


        // A stored value of 0 (the default when "oldtime" was never written) means no window has
        // started, so false is returned.
        if (getDefaults("oldtime", getApplicationContext()) != 0) {
            Long defaults = getDefaults("oldtime", getApplicationContext());


            Date curDate = new Date();
            long currentTime = curDate.getTime();

            // Elapsed milliseconds since oldtime; negative if the device clock moved backwards,
            // which yields day 0 and false.
            long mil = (currentTime) - (defaults);
            // Integer division by 86,400,000 truncates, so 23 h 59 min gives 0 (false) and 25 h
            // gives 1 (true).
            int day = (int) (mil / (1000 * 60 * 60 * 24));

            long hour = (mil / (60 * 1000 * 60));
            int min = (int) (mil / (1000 * 60));
            long sec = (mil / 1000);

            Log.d("adserror", "minutes = " + min);
            if (day >= 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }


    /**
     * Drops the current module before caching a new one under the "reward" location; a successful
     * cache reaches onModuleCached, which shows it.
     */
    private void cacheRewardedVideo() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE_REWARD);

    }

    /**
     * Loads and shows the module for the "reward" location directly.
     */
    private void showRewardedVideo() {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE_REWARD);
        // Use the leadbolt location code from your account dashboard
    }

    /**
     * The Handler is created on the calling thread, here the UI thread from the Leadbolt callback,
     * so the re-enable runs where views may be touched.
     */
    public void waitXtime() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                popads.setEnabled(true);
            }
        };

        // 30000 ms is a 30-second pause before the ad button works again.
        handler.postDelayed(r, 30000);

    }


    /**
     * The ad is preloaded and shown only after the load succeeds; the reward arrives later through
     * userRewardVerified.
     */
    public void applovinpop() {
        incentivizedInterstitial.preload(new AppLovinAdLoadListener() {

                                             @Override
                                             public void adReceived(AppLovinAd appLovinAd) {
                                                 // Passing this activity as the reward listener is
                                                 // what links the shown ad to userRewardVerified.
                                                 incentivizedInterstitial.show(getApplicationContext(), EarnLives.this);

                                                 Log.d("adserror", "Rewarded video loaded.");
                                             }

                                             @Override
                                             public void failedToReceiveAd(int i) {
                                                 // A failed load re-enables the button so the next
                                                 // click can try again.
                                                 popads.setEnabled(true);
                                                 Log.d("adserror", "Rewarded video failed to load with error code " + i);
                                             }

                                         }
        );

    }

    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {

    }


    public void unityadspop() {


        // Only a ready placement is shown; readiness is checked for the same placement id that
        // onAdFinished later matches.
        if (UnityMonetization.isReady(rewardedPlacementId)) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent(rewardedPlacementId);
            // Content of any type other than SHOW_AD is ignored and nothing happens.
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent content = (ShowAdPlacementContent) placementContent;
                content.show(EarnLives.this, EarnLives.this);
            }

        } else {
            // Content for the given placementId has not been loaded yet. Try again later.
            popads.setEnabled(true);
            // The button is re-enabled before this log so the user can retry once Unity has
            // content.
            Log.d("adserror", "This Placement is not ready!");

        }

    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState state) {
        // Skipped or errored ads give nothing; only a completed view of the rewarded placement
        // pays out.
        if (state == UnityAds.FinishState.COMPLETED) {
            // Check the placementId and reward accordingly.
            if (placementId.equals(rewardedPlacementId)) {
                Log.d("adserror", "player reward!");
                // Starts a Facebook interstitial load, which the listener in onCreate shows as
                // soon as it loads.
                interstitialAd.loadAd();
                // Count is bumped before the lives update here, while other paths do it after; the
                // stored results are the same.
                int old = getDefaultsint("count", getApplicationContext());
                old++;
                setDefaultsint("count", old, getApplicationContext());
                PlayerReward();
            }
        }
    }

    @Override
    public void onAdStarted(String placementId) {

    }

    /**
     * Writes a long into the app's default shared preferences; apply persists it in the
     * background.
     */
    public static void setDefaults(String key, Long value, Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();

        preferences.putLong(key, value);

        preferences.apply();
    }

    /**
     * Returns 0 when the key is absent; Timedeff treats that as "never set".
     */
    public static Long getDefaults(String key, Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getLong(key, 0);
    }


    /**
     * Int counterpart of setDefaults, used for "lives", "count" and "score".
     */
    public static void setDefaultsint(String key, int value, Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();

        preferences.putInt(key, value);

        preferences.apply();
    }

    /**
     * Returns 0 for a missing key, so a new install starts with 0 lives and count 0.
     */
    public static int getDefaultsint(String key, Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getInt(key, 0);
    }


    /***
     * Live Cycle For AdColony
     * *************************************************************************************************************
     */

    @Override
    protected void onResume() {
        // Chartboost and AdColony work here runs on every return to the activity, not just the
        // first.
        super.onResume();

//    chartboost Stuff*****************************************************************************

        Chartboost.onResume(this);
        //    AdColony Stuff*****************************************************************************
        if (ad == null || ad.isExpired()) {
            // Requests a fresh interstitial only when none is cached or the cached one expired,
            // avoiding duplicate requests.
            AdColony.requestInterstitial(ZONE_ID, listener);
        }
    }

    @Override
    public void onBackPressed() {
        // Always goes to Home and finishes this activity, so back never returns to whatever screen
        // opened it.
        startActivity(new Intent(this, Home.class));
        finish();
    }

    /**
     * The reward is granted when the rewarded video is displayed, not when it completes, and it
     * adds to count like the other paths.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didDisplayRewardedVideo(String location) {

            Log.d("chart", "chartboost rewarded started");
            PlayerReward();
            int old = getDefaultsint("count", getApplicationContext());
            old++;
            setDefaultsint("count", old, getApplicationContext());

        }
    };


    /**
     * Rewards on video completion, and shows the video only after it has loaded; a failed load is
     * just logged.
     */
    public void StartAppRewarded() {
        final StartAppAd rewardedVideo = new StartAppAd(this);
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                // Here we reward the player for watching the video.
                PlayerReward();
                int old = getDefaultsint("count", getApplicationContext());
                old++;
                setDefaultsint("count", old, getApplicationContext());
            }
        });
        // The reward listener is set before loading, so a quick load-and-show cannot miss the
        // completion callback.
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // Show the rewarded video once it has been loaded
                rewardedVideo.showAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });

    }


    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    /**
     * AppLovin's verified-reward callback, reached because this activity is passed to show in
     * applovinpop.
     */
    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
        PlayerReward();
        int old = getDefaultsint("count", getApplicationContext());
        old++;
        setDefaultsint("count", old, getApplicationContext());
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

    }

    /* Live Cycle For CHARTBOOST
     * *************************************************************************************************************
     */

    @Override
    public void onStart() {
        super.onStart();
        // Forwarded after the superclass call so Chartboost follows the activity's own lifecycle.
        Chartboost.onStart(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with Chartboost.onResume in onResume.
        Chartboost.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Paired with Chartboost.onStart in onStart.
        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the Chartboost lifecycle begun by Chartboost.onCreate in onCreate.
        Chartboost.onDestroy(this);
    }
}
