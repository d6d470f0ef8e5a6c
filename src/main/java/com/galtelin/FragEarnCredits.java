/*
 * Builds the screen that lists reward offer providers and credits the user's wallet when a
 * provider reports earned points. On first view creation it configures each SDK with the stored
 * wallet id, optionally loads banner and interstitial ads, and fills the list from index-aligned
 * arrays of names, details, credits, images and tags. A row tap passes its tag to initOffer, which
 * opens the matching wall, SDK screen or in-app web page. Reward callbacks from the SDKs all go
 * through upDatePoints, which posts to the "updatePoints" service. onWebServiceActionComplete then
 * stores the returned balance in preferences.
 */
package com.galtelin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.AdapterEarnCredits;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.archiveinfotech.crashreport.Utils;
import com.commonutility.GlobalData;
import com.commonutility.PreferenceConnector;
import com.commonutility.WebServiceListener;
import com.commonutility.WebServiceWithoutDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.helper.MyUtils;
import com.model.EarnCreditModel;
import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.OTVideoRewardedSettings;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.interfaces.VideoOfferListener;
import com.offertoro.sdk.sdk.OffersInit;
import com.playerize.superrewards.SuperRewards;
import com.trialpay.android.Trialpay;
import com.trialpay.android.TrialpayEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ly.persona.sdk.PersonaSdk;

import net.adxmi.android.interstitial.Interstitial;
import net.adxmi.android.os.EarnPointsOrderInfo;
import net.adxmi.android.os.EarnPointsOrderList;
import net.adxmi.android.os.OffersManager;
import net.adxmi.android.os.PointsEarnNotify;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebServiceListener so server replies come back to onWebServiceActionComplete, and
 * PointsEarnNotify so the registration in setupAdxmi delivers point orders to onPointEarn.
 */
public class FragEarnCredits extends Fragment implements WebServiceListener, PointsEarnNotify {
    private View rootView = null;
    private Context context;
    private String[] strCreditOfferName;
    /**
     * Row icons, read by index in loadListView; it must have at least as many entries as
     * strCreditOfferName, or building the list throws ArrayIndexOutOfBoundsException.
     */
    private Integer intCreditOfferImage[] = {R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo,
            R.drawable.ic_offerwall_logo};
    /**
     * Row subtitles, aligned by index with strCreditOfferName and offerTags; all nine rows read
     * from here.
     */
    private String[] strCreditOfferDetail = {"Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps!",
            "Complete Offers, Tasks, Surveys, Install Apps! ",
            "Watch up to 20 Videos Per Day To Earn! 2 Credits Each"};


    /**
     * Tag values compared by the switch in initOffer; a value changed here must also change in the
     * matching case label, or tapping that row does nothing.
     */
    String adxmi = "ADXMI";
    String personaly = "Personaly";
    String trialPay = "TrialPay";
    String adGateRewards = "AdGateRewards";
    String adscendMedia = "AdscendMedia";
    String cpaLead = "CPALead";
    String superReward = "SuperRewards";
    String offertoroWalls = "OffertoroWalls";
    String offertoroVideo = "OffertoroVideo";
    String adColony = "AddColony";


    /**
     * Maps list position to tag, in the same order as the names built in onViewCreated, so row i
     * opens the provider named at index i.
     */
    private String offerTags[] = {adxmi, personaly, trialPay,
            adGateRewards, adscendMedia, cpaLead, superReward, offertoroWalls, adColony
    };

    private GlobalData gd;
    private ListView listEarnCredit;
    /**
     * Static, so the values written in onViewCreated are shared by every instance of this
     * fragment.
     */
    public static String offertoroUserID = null;
    public static String offertoroAppId, offertoroAppSecretId;
    private static final String CATEGORY_OFFERWALL = "Offerwall";

    /**
     * Sized from strCreditOfferDetail (nine entries) and blanked in onViewCreated before
     * loadListView reads it.
     */
    private String[] strCreditOfferCredits = new String[strCreditOfferDetail.length];
    private List<EarnCreditModel> listEarnCredits = new ArrayList<EarnCreditModel>();
    private AdView mAdView;
    /**
     * Makes SDK setup and list building run once per fragment instance even when the view is
     * created again.
     */
    public boolean mAlreadyLoaded = false;
    InterstitialAd mInterstitialAd;

    TrialpayEvent tpButtonClickEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the first inflated view so a recreated view shows the same list and adapter
        // without rebuilding them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_earn_credits, container, false);
        }
        // Runs on every view creation, so fonts are reapplied to the reused view too.
        Utils.setFontAllView((ViewGroup) rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the work starts; a second onViewCreated skips straight to the flag icon call.
        if (!mAlreadyLoaded) {
            mAlreadyLoaded = true;
            context = getActivity();
            rootView = getView();
            gd = new GlobalData(context);
            // An empty string means no wallet id is stored; that empty id is then passed to
            // Offertoro, Persona, TrialPay and the server.
            offertoroUserID = PreferenceConnector.readString(context, "walletid", "");
            offertoroAppId = getResources().getString(R.string.offertoro_offerwall_app_id);
            offertoroAppSecretId = getResources().getString(R.string.offertoro_offerwalls_app_secret_id);
            // The offer wall is configured, then created, then given its listener; the video
            // settings below reuse the same user id and call create again.
            OTOfferWallSettings.getInstance().configInit(offertoroAppId, offertoroAppSecretId, offertoroUserID);
            //Offerwall Part-1
            OffersInit.getInstance().create(getActivity());

            //Offerwall Part-2
            offertoroOfferWallsListener();

            OTVideoRewardedSettings.getInstance().configInit(getResources().getString(R.string.offertoro_video_app_id),
                    getResources().getString(R.string.offertoro_video_app_secret_id), offertoroUserID);
            OffersInit.getInstance().create(getActivity());
            offertoroVideoListener();

            // Display names from resources, in the order that offerTags and the detail and image
            // arrays assume.
            strCreditOfferName = new String[]{getResources().getString(R.string.offer_adxmi),
                    getResources().getString(R.string.offer_persona),
                    getResources().getString(R.string.offer_trialpay),
                    getResources().getString(R.string.offer_adgate_rewards),
                    getResources().getString(R.string.offer_ascend_media),
                    getResources().getString(R.string.offer_cpalead),
                    getResources().getString(R.string.offer_super_rewards),
                    getResources().getString(R.string.offertoro_rewards),
                    getResources().getString(R.string.adcolony_rewards)};
            // Every credits label starts empty, so rows show no credit amount.
            for (int i = 0; i < strCreditOfferName.length; i++) {
                strCreditOfferCredits[i] = "";
            }
            mAdView = rootView.findViewById(R.id.adView);
            listEarnCredit = rootView.findViewById(R.id.listearncredit);
            // Ads run only when the ads_on_off resource equals exactly "true"; any other value
            // hides the banner and creates no interstitial.
            if (getActivity().getString(R.string.ads_on_off).equals("true")) {
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));
                AdRequest adRequest2 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest2);
                // The interstitial is shown as soon as it finishes loading, without any user
                // action.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            } else {
                mAdView.setVisibility(View.GONE);
            }
            // TrialPay is set up after loadListView but in the same call, so tpButtonClickEvent
            // already exists before any row can be tapped.
            setupAdxmi();

            loadListView();

            setUpTrialpay();
            setUpPersonaSdk();
        }
        /* flag */
        ((ActivityMainWallet) getActivity()).initCountryFlagIcon(rootView);
    }


    /**
     * Only the credit callback acts; the other callbacks just log.
     */
    private void offertoroVideoListener() {
        OffersInit.getInstance().setVideoOfferListener(new VideoOfferListener() {
            @Override
            public void onOTRVideosInitSuccess() {
                Log.e("ApiResponce", "onOTRVideosInitSuccess");
            }

            @Override
            public void onOTRVideosInitFail(String error) {
                Log.e("ApiResponce", "onOTRVideosInitFail\n" + error);
            }

            @Override
            public void onOTRVideoAvailability(boolean isAvailable) {
                Log.e("ApiResponce", "onOTRVideoAvailability");
            }

            @Override
            public void onOTRVideoStart() {
                Log.e("ApiResponce", "onOTRVideoStart");
            }

            @Override
            public void onOTRVideoCredited(double credits) {
                // Zero or negative amounts are dropped; 2 credits are sent as "2.0", because
                // String.valueOf formats a double.
                if (credits > 0) {
                    upDatePoints(String.valueOf(credits), "Offertoro");
                }
                Log.e("ApiResponce", "onOTRVideoCredited");
            }
        });
    }

    /**
     * isLoaded guards show, so calling this before loading finishes does nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the value of superReward as the user id when no wallet id is stored.
        String userId = PreferenceConnector.readString(context, "walletid", superReward);
        AdColonyAppOptions appOptions = new AdColonyAppOptions().setUserID(userId);
        // Registers the reward listener once the app and zone ids are configured; rewards from the
        // AddColony row arrive there.
        AdColony.configure(getActivity(), appOptions, getActivity().getString(R.string.adcolong_app_id), getActivity().getString(R.string.adcolony_zone_id));
        AdColony.setRewardListener(rewardListener);
    }

    //OfferWallsListener
    public void offertoroOfferWallsListener() {
        // As with the video listener, only onOTOfferWallCredited changes state; it forwards
        // positive amounts to upDatePoints.
        OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
            @Override
            public void onOTOfferWallInitSuccess() {
                Log.e("ApiResponce", "onOTOfferWallInitSuccess");
            }

            @Override
            public void onOTOfferWallInitFail(String error) {
                Log.e("ApiResponce", "onOTOfferWallInitFail");
            }

            @Override
            public void onOTOfferWallOpened() {
                Log.e("ApiResponce", "onOTOfferWallOpened");
            }

            @Override
            public void onOTOfferWallCredited(double credits, double totalCredits) {
                if (credits > 0) {
                    upDatePoints(String.valueOf(credits), "Offertoro");
                }
                Log.e("ApiResponce", "onOTOfferWallCredited");
            }

            @Override
            public void onOTOfferWallClosed() {
                Log.e("ApiResponce", "onOTOfferWallCredited");
            }
        });
    }

    int totalRewardAmount = 0;
    /**
     * Ignores the amount inside the reward object and always reports "1" point for AdColony.
     */
    AdColonyRewardListener rewardListener = new AdColonyRewardListener() {
        @Override
        public void onReward(AdColonyReward reward) {
            upDatePoints("1", "AdColony");
            Log.e("ApiResponce", "AdColonyReward");
        }

    };
    /**
     * The ad is shown as soon as the request fills; nothing runs if it is never filled.
     */
    AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            ad.show();
        }
    };

    /**
     * Builds one model per name and appends it to listEarnCredits; the list is never cleared, so
     * the one-time guard in onViewCreated is what prevents duplicate rows.
     */
    public void loadListView() {
        getString(R.string.show_rate_offer);
        for (int i = 0; i < strCreditOfferName.length; i++) {
            EarnCreditModel earnCreditModel = new EarnCreditModel(strCreditOfferName[i],
                    strCreditOfferDetail[i], strCreditOfferCredits[i], intCreditOfferImage[i], false);
            earnCreditModel.setTag(offerTags[i]);
            listEarnCredits.add(earnCreditModel);
        }
        AdapterEarnCredits offerListAdapter = new AdapterEarnCredits(context, listEarnCredits);
        listEarnCredit.setAdapter(offerListAdapter);
        // The tag stored on the tapped model, not its position, decides which provider opens.
        listEarnCredit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdapterEarnCredits adapter = (AdapterEarnCredits) parent.getAdapter();
                EarnCreditModel model = adapter.getItem(position);
                initOffer(model.getTag());
            }
        });
    }

    /**
     * Dispatches on the row tag; a tag that matches no case falls through and nothing happens.
     */
    private void initOffer(String tag) {
        Fragment fragment = null;
        String url;
        switch (tag) {
            case "ADXMI":
                OffersManager.getInstance(context).showOffersWall();
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, adxmi);
                break;
            case "Personaly":
                PersonaSdk.getInstance().setUserId(PreferenceConnector.readString(context, "walletid", ""));
                PersonaSdk.showOffers();
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, "Personaly");
                break;
            case "TrialPay":
                // Availability is checked asynchronously, and the event fires only on a positive
                // answer; otherwise the user is asked to wait and nothing opens.
                tpButtonClickEvent.isAvailable(new TrialpayEvent.IsAvailableCallback() {
                    @Override
                    public void isAvailableCallback(boolean isAvailable) {
                        System.out.println("*********************************" + isAvailable);
                        if (isAvailable) {
                            tpButtonClickEvent.fire();
                            MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, trialPay);
                        } else {
                            GlobalData.showToast("Please wait", context);
                        }
                    }
                });
                break;
            // Appends the wallet id to the wall address; CPLeadCreditScreen receives the finished
            // address in its "url" argument and is shown through switchFragment.
            case "AdGateRewards":
                Bundle bundle = new Bundle();
                url = "http://wall.adgaterewards.com/pK2X/" + PreferenceConnector.readString(context, "walletid", "");
                bundle.putString("url", url);
                fragment = new CPLeadCreditScreen();
                fragment.setArguments(bundle);
                switchFragment(fragment, "FragEARNCREDIT");
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, adGateRewards);
                break;
            case "AdscendMedia":
                String publisherId = getResources().getString(R.string.api_ascendmedia_publisher_id);
                String adwallId = getResources().getString(R.string.api_ascendmedia_adwall_id);
                String subId1 = PreferenceConnector.readString(context, "walletid", "");
                // The wallet id goes in as subId1, so the offer wall reports earnings against this
                // wallet.
                Intent intent = OffersActivity.getIntentForOfferWall(getActivity(), publisherId, adwallId, subId1);
                startActivity(intent);
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, adscendMedia);
                break;
            case "CPALead":
                bundle = new Bundle();
                // Assembles the locker address from publisher and gate ids in resources, with the
                // wallet id as subid, and opens it the same way as AdGateRewards.
                url = "https://cpalead.com/mobile/locker/?pub=" + getResources().getString(R.string.api_cpalead_publisher_id) +
                        "&gateid=" + getResources().getString(R.string.api_cpalead_gateway_id) + "&subid=" + PreferenceConnector.readString(context, "walletid", "");
                bundle.putString("url", url);
                fragment = new CPLeadCreditScreen();
                fragment.setArguments(bundle);
                switchFragment(fragment, "FragEARNCREDIT");
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, cpaLead);
                break;
            case "SuperRewards":
                // Falls back to the value of superReward when no wallet id is stored, the same as
                // the AdColony setup.
                String userId = PreferenceConnector.readString(context, "walletid", superReward);
                String appHash = getResources().getString(R.string.api_super_rewards_hash);
                SuperRewards sr = new SuperRewards(getResources(), getResources().getString(R.string.api_super_rewards_app_package_name));
                sr.showOffers(getActivity(), appHash, userId);
                break;
            case "OffertoroWalls":
                OffersInit.getInstance().showOfferWall(getActivity());
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, offertoroWalls);
                break;
            case "OffertoroVideo":
                OffersInit.getInstance().showVideoOffer(getActivity());
                MyUtils.sendEventToGoogleAnalytics(getActivity().getApplication(), CATEGORY_OFFERWALL, offertoroVideo);
                break;
            case "AddColony":
                // Only requests the ad; interstitialListener shows it when filled, and
                // rewardListener reports the reward.
                AdColonyAdOptions adColonyAdOptions = new AdColonyAdOptions().enableConfirmationDialog(true).enableResultsDialog(true);
                AdColony.requestInterstitial(getString(R.string.adcolony_zone_id), interstitialListener, adColonyAdOptions);
                break;
        }
    }

    private void setUpPersonaSdk() {
        PersonaSdk.init(getActivity(), getResources().getString(R.string.api_persona_app_id), PreferenceConnector.readString(context, "walletid", ""));
    }

    /**
     * Each order becomes its own server call; two orders of 5 and 10 points send "5" and then
     * "10", both tagged with the value of adxmi.
     */
    @Override
    public void onPointEarn(Context context, EarnPointsOrderList list) {
        for (int j = 0; j < list.size(); j++) {
            EarnPointsOrderInfo info = list.get(j);
            upDatePoints(String.valueOf(info.getPoints()), adxmi);
        }
    }


    /**
     * Builds the request map wallet_id, points, sdkName from parallel arrays; for example, an
     * AdColony reward posts the stored wallet id, "1" and "AdColony".
     */
    public void upDatePoints(String points, String sdkName) {
        String[] keys = {"wallet_id", "points", "sdkName"};
        String[] value = {PreferenceConnector.readString(context, "walletid", ""), points, sdkName};
        HashMap<String, String> hash = new HashMap<String, String>();
        for (int i = 0; i < keys.length; i++) {
            System.out.println(keys[i] + "......." + value[i]);
            hash.put(keys[i], value[i]);
        }
        // When there is no connection the points are not kept or retried; the user only sees a
        // toast.
        if (gd.isConnectingToInternet()) {
            callWebService("updatePoints", hash);
        } else {
            GlobalData.showToast(getResources().getString(R.string.error_no_internet), context);
        }
    }

    /**
     * The reply is delivered to onWebServiceActionComplete because this fragment is passed as the
     * listener.
     */
    private void callWebService(String postUrl, HashMap<String, String> hash) {
        WebServiceWithoutDialog webService = new WebServiceWithoutDialog(context, "", postUrl,
                hash, this, 1);
        webService.execute();
    }

    /**
     * Only a RESULT of "YES" updates the stored balance; any other result is ignored silently.
     */
    @Override
    public void onWebServiceActionComplete(String responce, String url) {
        System.out.println(responce + ".........jsonresponse....." + url);
        try {
            JSONObject json = new JSONObject(responce);
            String str_RESULT = json.getString("RESULT");
            String str_MESSAGE = json.getString("Message");
            if (str_RESULT.equals("YES")) {
                JSONObject jsonObjectData = json.getJSONObject("Data");
                String str_user_points = jsonObjectData.getString("user_points");
                // user_points must be an integer string such as "120"; a value like "12.5" raises
                // NumberFormatException, which the catch turns into a server-error toast.
                PreferenceConnector.writeInteger(context, "walletpoin", Integer.parseInt(str_user_points));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            GlobalData.showToast(context.getString(R.string.error_server), context);
        }
    }

    /**
     * Returns quietly when the fragment is detached or hosted by any activity other than
     * ActivityMainWallet.
     */
    private void switchFragment(Fragment fragment, String tag) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof ActivityMainWallet) {
            ActivityMainWallet mActivity = (ActivityMainWallet) getActivity();
            mActivity.switchContent(fragment, tag);
        }
    }

    /**
     * The wallet id becomes the TrialPay sid, and the "bt_wallet" event object is kept for the
     * TrialPay row in initOffer.
     */
    private void setUpTrialpay() {
        Trialpay.initApp(getActivity(), getResources().getString(R.string.api_trialpay_app_key));
        Trialpay.setSid(PreferenceConnector.readString(context, "walletid", ""));
        System.out.println(Trialpay.getSid() + ":::::::::::::::::::tpButtonClickEvent.getFullName()");
        tpButtonClickEvent = Trialpay.event.buttonClicked("bt_wallet");
    }


    /**
     * Registering this fragment routes earned point orders to onPointEarn; the interstitial is
     * preloaded with the advance animation.
     */
    private void setupAdxmi() {
        OffersManager.getInstance(getActivity()).registerNotify(this);
        Interstitial.getInstance(getActivity()).loadAds();
        Interstitial.getInstance(getActivity()).setAnimationType(Interstitial.ANIM_ADVANCE);
    }

    /**
     * Pauses the banner with the fragment; the null check covers a pause before onViewCreated has
     * assigned mAdView.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /**
     * Resumes the banner paused in onPause; the null check is needed for the same reason.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Releases the banner before the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
