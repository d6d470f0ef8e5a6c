/*
 * Shows a bonuses screen made of an auto-cycling banner slider, whose slides open web links, and a
 * list of ways to earn credits. onViewCreated sets up the slider, fills the credit labels from
 * stored preferences and finds the list view. onActivityCreated then turns the parallel offer
 * arrays into list models and attaches an adapter and a click handler. Each click is routed by the
 * model's tag to another fragment, to a pager page or to a browser. onDestroyView stops the
 * cycling and removes the page listener that was added in onViewCreated.
 */
package com.galtelin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.AdapterEarnCredits;
import com.commonutility.GlobalData;
import com.commonutility.PreferenceConnector;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.model.EarnCreditModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is registered as a page-change listener in onViewCreated, but its slider callbacks
 * have empty bodies; each slide's click is handled by its own anonymous listener instead.
 */
public class BonusesFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private Context context;
    private GlobalData gd;
    private String[] arrayBannerLinksUrl;
    SliderLayout slider;
    int[] bannerImages = new int[]{ R.drawable.banner_1,R.drawable.banner_2,R.drawable.banner_3,R.drawable.banner_4,R.drawable.banner_5,R.drawable.banner_6};

    private String[] strCreditOfferName;
    /**
     * Icons, details, credit labels, names and offerTags are parallel arrays, so index i in each
     * describes the same offer. All of them must keep five entries in the same order.
     */
    private Integer[] intCreditOfferImage = {R.drawable.ic_input_code, R.drawable.ic_invite_friends, R.drawable.ic_daily_reward, R.drawable.facebook, R.drawable.twitter};
    private String[] strCreditOfferDetail = {"Input Your Friend’s Invite ID to Earn Credits.\nYou Can Only Do This Once.", "Invite an Unlimited Number of Friends to\nSensible Wallet to Earn Credits", "Get Your Daily Login Bonus!\nCollect Credits Every Day\n", "Please visit our page and click LIKE", "Please Follow Us on Twitter."};
    /**
     * Sized from the detail array so that the credit loop, which is bounded by the five names,
     * never writes past its end.
     */
    private String[] strCreditOfferCredits = new String[strCreditOfferDetail.length];
    ListView listViewBonuses;
    private View rootView = null;
    /**
     * Cleared before it is refilled in onActivityCreated, so re-running that method does not add
     * the offers twice.
     */
    private List<EarnCreditModel> listEarnCredits = new ArrayList<EarnCreditModel>();

    // Values For The Listview Array
    private String[] offerTags = {"InputCode", "InviteFriends", "DailyReward", "LikeFacebook", "LikeTwitter"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bonuses, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        // getView() returns the view passed in, because onCreateView has already returned it by
        // this point.
        rootView = getView();

        gd = new GlobalData(context);

        slider = rootView.findViewById(R.id.productImagesPager);
        slider.setPresetTransformer(SliderLayout.Transformer.Tablet);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomIndicator(rootView.findViewById(R.id.custom_indicator));
        slider.setDuration(4000);
        slider.addOnPageChangeListener(this);
        slider.setCustomAnimation(new DescriptionAnimation());

        arrayBannerLinksUrl = getActivity().getResources().getStringArray(R.array.banner_url_link);

        // This checks the drawable count rather than banner_count, so cycling only stops if the
        // drawable array itself has one entry or none.
        if(bannerImages.length<=1){
            slider.stopAutoCycle();
        }
        // The loop count comes from a string resource and must parse as an integer. It must not
        // exceed bannerImages (six drawables) or the banner_url_link array, because each slide
        // index reads both.
        int bannerImageSize = Integer.parseInt(getActivity().getString(R.string.banner_count));
        for (int banner = 0; banner < bannerImageSize; banner++) {

            // Copied to a final local so the anonymous click listener keeps this slide's index,
            // not the loop variable.
            final int finalBanner = banner;
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView.image(bannerImages[banner]).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // The slide index also picks the link, so the third slide (index 2) opens the
                    // third entry of banner_url_link.
                    Uri uriUrl = Uri.parse(arrayBannerLinksUrl[finalBanner]);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    startActivity(launchBrowser);
                }
            }).setScaleType(BaseSliderView.ScaleType.Fit);
            slider.addSlider(defaultSliderView);
        }

        strCreditOfferName = new String[]{getResources().getString(R.string.offer_input_invitation_code), getResources().getString(R.string.offer_invite_friends), getResources().getString(R.string.offer_daily_reward), getResources().getString(R.string.facebook_message), getResources().getString(R.string.twitter_message)};


        // Builds the right-hand label for each offer. Both invite offers read the
        // invitefriendreward value, so a stored "50" shows "+50" and a missing value shows only
        // "+". The social offers show "GO".
        for (int i = 0; i < strCreditOfferName.length; i++) {
            if (i == 0) {
                // input invitation code points
                strCreditOfferCredits[i] = "+" + PreferenceConnector.readString(getActivity(), "invitefriendreward", "");
            } else if (i == 1) {
                // invite friends points
                strCreditOfferCredits[i] = "+" + PreferenceConnector.readString(getActivity(), "invitefriendreward", "");
            } else if (i == 2) {
                // Daily Reward points
                strCreditOfferCredits[i] = "+" + PreferenceConnector.readString(getActivity(), "dailyrewardpoints", "");
            } else if(i==3){
                strCreditOfferCredits[i] = "GO";
            } else if(i==4){
                strCreditOfferCredits[i] = "GO";
            }else {
                strCreditOfferCredits[i] = "";
            }
        }

        //List view items
        listViewBonuses = rootView.findViewById(R.id.listView_bounses);
    }

    /**
     * This runs after onViewCreated and relies on strCreditOfferName and listViewBonuses being set
     * there.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listEarnCredits != null) {
            if (listEarnCredits.size() > 0) {
                //clear the list
                listEarnCredits.clear();
            }
        }
        // strCreditOfferName is set in onViewCreated, so this loop depends on that method having
        // run first.
        for (int i = 0; i < strCreditOfferName.length; i++) {
            EarnCreditModel model = new EarnCreditModel(strCreditOfferName[i], strCreditOfferDetail[i], strCreditOfferCredits[i], intCreditOfferImage[i], false);
            model.setTag(offerTags[i]);
            // only show the invite code option if the user has not done it.
            if (model.getImage() == R.drawable.ic_input_code && PreferenceConnector.readBoolean(context, "inputinvitecodecompleted", false) == true) {

            } else {
                // Once the invite code is done, that offer is skipped and every later row moves up
                // one position, which is why the click handler dispatches on tags and not on
                // positions.
                listEarnCredits.add(model);
            }

        }

        AdapterEarnCredits offerListAdapter = new AdapterEarnCredits(context, listEarnCredits);
        listViewBonuses.setAdapter(offerListAdapter);


        listViewBonuses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // ListView Clicked item value
                AdapterEarnCredits adapter = (AdapterEarnCredits) parent.getAdapter();
                // The model is read back from the adapter, so the row position matches the
                // filtered list and not the source arrays.
                EarnCreditModel model = adapter.getItem(position);
                switch (model.getTag()) {
                    case "InputCode":
                        switchFragment(new InputInvitationCodeFragment(), "InputInvitationCodeFragment");
                        break;
                    // Instead of opening a fragment, this moves the host activity's pager to page
                    // index 3.
                    case "InviteFriends":
                        ((ActivityMainWallet) context).pager.setCurrentItem(3);
                        break;

                    case "DailyReward":
                        switchFragment(new DailyRewardFragment(), "DailyRewardFragment");
                        break;
                    case "LikeFacebook":


                        String url = getResources().getString(R.string.facebook_page_link);
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        Intent browserIntentFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntentFacebook);
                        break;
                    case "LikeTwitter":
                        // Same scheme handling as the Facebook case, applied to the Twitter page
                        // link.
                        String turl = getResources().getString(R.string.twitter_page_link);
                        if (!turl.startsWith("http://") && !turl.startsWith("https://")) {
                            turl = "http://" + turl;
                        }
                        Intent browserIntentTwitter = new Intent(Intent.ACTION_VIEW, Uri.parse(turl));
                        context.startActivity(browserIntentTwitter);
                        break;
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        // Stopping the cycle and removing the listener here means the slider does not keep calling
        // this fragment after its view is gone.
        slider.stopAutoCycle();
        slider.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    /**
     * Content only changes when the host is ActivityMainWallet. With any other host, or none, the
     * click does nothing.
     */
    private void switchFragment(Fragment fragment, String tag) {
        if (getActivity() != null && getActivity() instanceof ActivityMainWallet) {
            ActivityMainWallet mActivity = (ActivityMainWallet) getActivity();
            mActivity.switchContent(fragment, tag);
        }
    }
    /**
     * Empty bodies here and in the page callbacks below only satisfy the implemented interfaces.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
