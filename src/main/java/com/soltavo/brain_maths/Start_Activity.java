/*
 * Runs the app's start screen: it applies the theme, inflates the layout, wires a navigation
 * drawer to the toolbar, fills the language and coin menu titles, and hands each card and the
 * drawer button to a StartClickListener with its own action code. Ad loading starts only after the
 * Mobile Ads SDK reports it is initialized, while the consent singleton is built and its update
 * request sent in the same onCreate pass. An in-app update check runs on create and again on every
 * resume. Static helpers for the store listing, rating and feedback dialogs, and native and
 * interstitial ads take the activity as a parameter, so they need no instance of this screen
 * except where the signature asks for one.
 */
package com.soltavo.brain_maths;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.navigation.NavigationView;
import com.soltavo.brain_maths.M_nativeAd.TemplateView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ConfirmClickListener;
import app.ui.listeners.DialogDismissListener;
import listeners.InterstitialLoadedListener;
import app.ui.listeners.NativeAdFailedListener;
import app.ui.listeners.NativeAdLoadedListener;
import app.ui.listeners.RatingFeedbackListener;
import app.ui.listeners.StartClickListener;

import ads.BannerAdHolder;

import adapters.LanguageAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActivityDialogPair;

import com.google.android.gms.ads.AdView;

import animation.AnimatorHelper;

import consent.AdConsent;
import consent.ConsentUpdateListener;

import utils.AppUtils;

import h.o_2;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import r5.d_2;
import r5.i_2;

import s5.b1_2;

import v3.ao;
import v3.bo;
import v3.dr;
import v3.gl;
import v3.hl;
import v3.jl;
import v3.mk;
import v3.mo;
import v3.nx;
import v3.rn;
import v3.sn;
import v3.tk;
import v3.zl;
import v3.zz;

public class Start_Activity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * No method in this class assigns this field.
     */
    public InterstitialAd interstitialAd;
    public CardView startCard, settingsCard, shareCard, ratingCard;
    public ImageView drawerButton;
    public TemplateView nativeAdTemplate;
    /**
     * Set on each checkAppUpdate call and read later inside that call's success callback, so a
     * newer call replaces the manager the older callback will use.
     */
    public AppUpdateManager appUpdateManager;
    public DrawerLayout drawerLayout;
    public MenuItem languageItem;
    public MenuItem coinItem;
    public Menu navMenu;
    public Intent pendingIntent;
    public BannerAdHolder bannerHolder;

    /**
     * applyTheme runs before setContentView, so whatever it changes on the activity is in place
     * before the layout is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_start);

        nativeAdTemplate = findViewById(R.id.my_template);
        startCard = findViewById(R.id.card_start);
        settingsCard = findViewById(R.id.card_setting);
        shareCard = findViewById(R.id.card_shere);
        ratingCard = findViewById(R.id.card_reat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The two string resources are the accessibility descriptions for the open and closed
        // drawer states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        if (drawerLayout.listeners == null) {
            // The listener list stays null until a first listener is added, so it is created here
            // before the add.
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(toggle);
        // Sync the toggle indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the indicator fully in its open-drawer form and 0.0 in its closed
        // form, so a drawer already open on restore shows 1.0.
        toggle.setPosition((startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        DrawerArrowDrawable arrowDrawable = toggle.slider;
        DrawerLayout stateDrawer = toggle.drawerLayout;
        View openDrawer = stateDrawer.findDrawerWithGravity(Gravity.START);
        // An open start drawer gets the close description and any other state gets the open one,
        // so the description names the action a tap performs.
        int descriptionRes = (openDrawer != null && stateDrawer.isDrawerOpen(openDrawer)) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        // The flag makes this warning log at most once per toggle, however often the indicator is
        // synced.
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        // Applies the drawable and the description chosen above to the action bar's up indicator.
        toggle.activityImpl.setActionBarUpIndicator(arrowDrawable, descriptionRes);
        navigationView.setNavigationItemSelectedListener(this);

        navMenu = navigationView.getMenu();
        languageItem = navMenu.findItem(R.id.nav_language);
        coinItem = navMenu.findItem(R.id.nav_coin);

        // The title is built as the language label, a space, a colon, a space, then the stored
        // language name, for example label, space, colon, space, name.
        languageItem.setTitle(getString(R.string.language) + getString(R.string.single_space)
                + ":" + getString(R.string.single_space) + AppUtils.getLanguageName(getApplicationContext()));
        // The coin title is the coins label, one space and the stored coin count, read once here
        // and not refreshed while the screen is open.
        coinItem.setTitle(getString(R.string.coins) + getString(R.string.single_space) + AppUtils.getCoins(getApplicationContext()));

        drawerButton = findViewById(R.id.btn_drawer);
        AppUtils.applyTheme(this);
        // The drawer button uses action code 4, after the card codes 0 to 3 set further down.
        drawerButton.setOnClickListener(new StartClickListener(this, 4));

        AppUtils.applyTheme(this);

        // Both ad loads sit in the completion callback, so neither request is sent before the SDK
        // finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

                loadInterstitialAd(Start_Activity.this);
                loadNativeAd(Start_Activity.this, new NativeAdLoadedListener(Start_Activity.this),
                        new NativeAdFailedListener(Start_Activity.this));

            }
        });

        (AdConsent.instance = new AdConsent(this)).privacyPolicyUrl = getString(R.string.privacy_policy_link);
        // The instance and its privacy policy link are created in the statement above, and these
        // null checks re-read that static field before each use.
        AdConsent policyConsent = AdConsent.instance;
        Objects.requireNonNull(policyConsent, "Please call withContext first");
        // Publisher ids must be set before the check below, which throws a NullPointerException
        // with this message if they are missing.
        policyConsent.publisherIds = new String[]{getString(R.string.pub_id)};
        AdConsent adConsent = AdConsent.instance;
        Objects.requireNonNull(adConsent, "Please call withContext first");
        String[] publisherIds = adConsent.publisherIds;
        Objects.requireNonNull(publisherIds, "publisherIds is null, please call withPublisherIds first");
        ConsentInformation consentInformation = adConsent.consentInformation;
        ConsentUpdateListener updateListener = new ConsentUpdateListener(adConsent);
        String message;
        // Only the log text depends on the test-device state; the request below is sent either
        // way.
        if (consentInformation.isTestDevice()) {
            message = "This request is sent from a test device.";
        } else {
            message = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + consentInformation.getHashedDeviceId()
                    + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", message);
        // The update request takes the publisher ids as a list, and its result goes to the
        // ConsentUpdateListener built around this AdConsent instance.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation,
                Arrays.asList(publisherIds), updateListener).execute();

        // Because onResume also calls this, a fresh launch runs the update check twice, once here
        // and once on the first resume.
        checkAppUpdate();

        // Action codes 0 to 3 pick the start, settings, share and rating behaviour inside
        // StartClickListener.
        startCard.setOnClickListener(new StartClickListener(this, 0));
        settingsCard.setOnClickListener(new StartClickListener(this, 1));
        shareCard.setOnClickListener(new StartClickListener(this, 2));
        ratingCard.setOnClickListener(new StartClickListener(this, 3));

        // The banner is destroyed through bannerHolder when the language changes (ActionClickListener
        // action 2).
        bannerHolder = new BannerAdHolder(findViewById(R.id.adView));
    }

    /**
     * Drawer items: the language item opens the language dialog; every item closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // If no drawer has start gravity, nothing is closed and the item is still handled.
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer != null) {
            drawerLayout.closeDrawer(drawer);
        }
        if (item.getItemId() == R.id.nav_language) {
            showLanguageDialog();
        }
        // Returning true tells the NavigationView to show the tapped item as selected.
        return true;
    }

    /**
     * Lists English and Arabic. A pick (ActionClickListener action 2, through the ActivityDialogPair
     * of this screen and the dialog) stores the language and restarts this screen in it.
     */
    public void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.language));
        RecyclerView recyclerView = new RecyclerView(this);
        // Vertical orientation and no reversed layout give a top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        builder.setView(recyclerView);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The adapter is attached after the dialog exists, so the pair can carry the built dialog
        // along with this activity.
        recyclerView.setAdapter(new LanguageAdapter(this, new ActivityDialogPair(this, dialog)));
    }

    /**
     * Builds a native ad loader with video options and a fixed entry in the request builder, then
     * requests one ad for activity; the score screen uses it too.
     */
    public static void loadNativeAd(Activity activity, NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Not starting muted means video creatives begin with sound.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        String adUnitId = activity.getString(R.string.nativad);
        Preconditions.checkNotNull(activity, "context cannot be null");
        hl clientHolder = jl.f.b;
        nx adapterCreator = new nx();
        zl adLoaderBuilder = (zl) new gl(clientHolder, activity, adUnitId, adapterCreator, 0).d(activity, false);
        // Each configuration step has its own try block, so a RemoteException in one is logged and
        // the later steps still run.
        try {
            adLoaderBuilder.s1(new zz(loadedListener));
        } catch (RemoteException e) {
            o_2.v("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.w1(new mk(adListener));
        } catch (RemoteException e) {
            o_2.v("Failed to set AdListener.", e);
        }
        try {
            adLoaderBuilder.v2(new dr(4, false, -1, false, 1, new mo(videoOptions), false, 0));
        } catch (RemoteException e) {
            o_2.v("Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, the loader is built from a freshly made fallback object instead,
            // so adLoader is assigned on both paths and the load below can still be tried.
            adLoader = new AdLoader(activity, adLoaderBuilder.b(), tk.a);
        } catch (RemoteException e) {
            o_2.s("Failed to build AdLoader.", e);
            bo fallbackBuilder = new bo();
            adLoader = new AdLoader(activity, new ao(fallbackBuilder), tk.a);
        }
        rn requestBuilder = new rn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        sn request = new sn(requestBuilder);
        try {
            // A RemoteException here is logged, not rethrown, so callers never see one from this
            // method.
            adLoader.c.o0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            o_2.s("Failed to load ad.", e);
        }
    }

    public final void checkAppUpdate() {
        b1_2 component;
        // Locking the class makes the shared component get created only once, even when two calls
        // race; later calls reuse it.
        synchronized (d_2.class) {
            if (d_2.a == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to this activity as the context when the application context is null.
                i_2 module = new i_2(applicationContext == null ? this : applicationContext, 0);
                // Rejects a null module before it is passed to the component.
                dagger.internal.Preconditions.checkBuilderRequirement(module, i_2.class);
                d_2.a = new b1_2(module);
            }
            component = d_2.a;
        }
        appUpdateManager = (AppUpdateManager) component.l.get();
        // The info request is asynchronous; only success is handled, so a failed task triggers
        // nothing here.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        OnSuccessListener<AppUpdateInfo> successListener = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
                // 2 means an update is available; the options check that an immediate (type 1) update is allowed.
                if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                    // Request the update.
                    try {
                        // The request code 1 passed last is the value onActivityResult checks for.
                        appUpdateManager.startUpdateFlowForResult(result, 1,
                                // The current activity making the update request.
                                Start_Activity.this,
                                // Include a request code to later monitor this update request.
                                1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The callback runs on the main thread, where starting the update flow against this
        // activity belongs.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This early return means the update branch below is reached only when a non-null Intent
        // comes back.
        if (data == null) return;

        if (requestCode == 1) {
            // The toast appears for every result of request 1, and only results other than
            // RESULT_OK are also logged.
            Toast.makeText(this, "جار التحميل", Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                Log.d("MainActivity", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    public static void openStoreListing(Activity activity) {
        try {
            // The market scheme is tried first, using the name returned by getPackageName, for
            // example details?id= followed by that name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Only when no app handles the market link does the same id open as a web page; this
            // second start is not guarded.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void showRatingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated without a parent because the dialog, not a view group, owns this layout.
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        builder.setView(view);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        TextView btn_submit = view.findViewById(R.id.btn_submit);
        TextView btn_no = view.findViewById(R.id.tv_no);

        AnimatorHelper animatorHelper = AnimatorHelper.of(btn_submit);
        // The submit button shrinks over 50 ms while pressed and grows back over 125 ms.
        animatorHelper.setScale(AnimatorHelper.MODE_SCALE, 0.89f);
        animatorHelper.pressDuration = 50L;
        animatorHelper.releaseDuration = 125L;

        android.app.AlertDialog alertDialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The animation style is set before show so the opening transition already uses it.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        alertDialog.show();

        // Submit gets the RatingBar, while the no button uses dismiss mode 0; the exit dialog uses
        // mode 1.
        btn_submit.setOnClickListener(new RatingFeedbackListener(ratingBar, activity, alertDialog));
        btn_no.setOnClickListener(new DialogDismissListener(alertDialog, 0));
    }

    public static void showFeedbackDialog(Activity activity) {
        // Uses the AppCompat dialog builder, while the rating dialog uses the framework one.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
        builder.setView(view);
        final EditText edt_feedback = view.findViewById(R.id.edt_feedback);
        TextView btn_submit = view.findViewById(R.id.btn_submit);
        TextView btn_no = view.findViewById(R.id.btn_cancel);

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // requireNonNull fails fast here if the dialog has no window, instead of failing at the
        // later getWindow call.
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;

        // The same press and release scaling as the rating dialog's submit button.
        AnimatorHelper animatorHelper = AnimatorHelper.of(btn_submit);
        animatorHelper.setScale(AnimatorHelper.MODE_SCALE, 0.89f);
        animatorHelper.pressDuration = 50L;
        animatorHelper.releaseDuration = 125L;

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        btn_no.setOnClickListener(new ActionClickListener(alertDialog));
        // This constructor takes the EditText and puts the dialog before the activity, the reverse
        // order of the rating dialog's call.
        btn_submit.setOnClickListener(new RatingFeedbackListener(edt_feedback, alertDialog, activity));
    }

    public static void loadInterstitialAd(Start_Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Log.d("اعلان", "اعلان مخصص");
        // 2 selects non-personalized ads
        if (AdConsent.consentStatus == 2) {
            Bundle b = new Bundle();
            b.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, b);
            Log.d("اعلان", "اعلان غير  مخصص");
        }
        AdRequest adRequest = new AdRequest(builder);
        // The loaded result goes to InterstitialLoadedListener, which is given this activity.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                adRequest, new InterstitialLoadedListener(activity));
    }

    @Override
    public void onBackPressed() {
        // Applied again before the exit dialog is inflated, like the other inflations on this
        // screen.
        AppUtils.applyTheme(this);
        // super is not called, so back never closes the screen directly; only the dialog's buttons
        // act.
        AlertDialog.Builder dialog_build = new AlertDialog.Builder(this);

        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null);
        dialog_build.setView(view);

        TextView yes_btn = view.findViewById(R.id.btn_yes);
        TextView no_btn = view.findViewById(R.id.btn_no);

        AlertDialog dialog = dialog_build.create();
        dialog.show();
        // Set non-cancelable, so a back press or outside touch cannot dismiss it and a button must
        // be chosen.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        // Yes goes to ConfirmClickListener with this activity, while no uses dismiss mode 1.
        yes_btn.setOnClickListener(new ConfirmClickListener(this, dialog));
        no_btn.setOnClickListener(new DialogDismissListener(dialog, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the update check each time the screen returns to the foreground, including after
        // the update flow's own screen closes.
        checkAppUpdate();
    }

    @Override
    public void onDestroy() {
        // Only the superclass teardown runs here.
        super.onDestroy();

    }
}
