/*
 * Robolectric tests for the start screen: the start card with its interstitial ad, the settings,
 * share and rate cards, the drawer's language switch to Arabic, the back-to-exit question, the
 * feedback email, and the app-open ad on returning to the foreground. Native graphics mode lets
 * the start card be drawn to a bitmap so its pixels can be checked. findText finds a TextView by
 * exact text and assertStarted checks the next started intent. The locale is reset after each test
 * so that a changed default does not leak into the next one.
 */
package com.soltavo.brain_maths;

import static com.soltavo.brain_maths.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soltavo.brain_maths.ui.ActivitySetting;
import com.soltavo.brain_maths.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.ui.listeners.AppOpenCallback;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    /**
     * Depth-first in child order; returns the first exact match, or null.
     */
    private static View findText(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(words)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails if nothing was started or if another activity was.
     */
    private static void assertStarted(Class<?> type) {
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startCardShowsTheInterstitialThenOpensTheCategoryList() {
        Start_Activity activity = start(Start_Activity.class);
        idle(0);
        // One drawer button: the toolbar that carries the toggle's button stays hidden.
        assertTrue(activity.drawerButton.isShown());
        assertFalse(activity.findViewById(R.id.toolbar).isShown());
        // The card is drawn in the theme colour with its white word on it.
        View card = activity.startCard;
        // createBitmap throws on a zero width or height, so this also needs the card to be laid
        // out already.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // A pixel 8 in from the left edge, halfway down, has the theme colour.
        assertEquals(AppUtils.resolveColor(activity, R.attr.colorPrimary), bitmap.getPixel(8, card.getHeight() / 2));
        // Only exactly white pixels count, so blended text edges are left out; more than 50 shows
        // that the word was drawn.
        int white = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue("no words on the card", white > 50);

        InterstitialAd ad = activity.interstitialAd;
        assertNotNull(ad);
        // The tap opens the category list; ad keeps the old instance for the comparison below.
        tap(activity.startCard);
        assertStarted(MainActivity.class);
        // Shown and dismissed: the next one is requested.
        assertNotNull(activity.interstitialAd);
        assertNotSame(ad, activity.interstitialAd);

        // With no ad held, the card still opens the list.
        activity.interstitialAd = null;
        tap(activity.startCard);
        assertStarted(MainActivity.class);
    }

    @Test
    public void settingsShareAndRateCards() {
        Start_Activity activity = start(Start_Activity.class);
        tap(activity.settingsCard);
        assertStarted(ActivitySetting.class);

        tap(activity.shareCard);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries the store page for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.soltavo.brain_maths"));

        tap(activity.ratingCard);
        RatingBar stars = dialog().findViewById(R.id.rating_bar);
        // With no stars, submit toasts rating_error and keeps the dialog.
        tapInDialog(R.id.btn_submit);
        assertEquals(activity.getString(R.string.rating_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog());
        stars.setRating(2);
        // Two stars keeps the dialog and opens nothing; No then closes it.
        tapInDialog(R.id.btn_submit);
        assertNotNull(dialog());
        assertNull(nextStarted());
        tapInDialog(R.id.tv_no);
        assertNull(dialog());

        tap(activity.ratingCard);
        ((RatingBar) dialog().findViewById(R.id.rating_bar)).setRating(4);
        // Four stars opens the store page and closes the dialog.
        tapInDialog(R.id.btn_submit);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.soltavo.brain_maths", store.getDataString());
        assertNull(dialog());
    }

    @Test
    public void drawerLanguagePickRestartsTheStartScreenInArabic() {
        Start_Activity activity = start(Start_Activity.class);
        View drawer = activity.findViewById(R.id.nav_view);
        tap(activity.drawerButton);
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer));
        // The drawer's language and coin items show the current language and 0 coins.
        assertEquals("Language : English", activity.languageItem.getTitle().toString());
        assertEquals("Coins 0", activity.coinItem.getTitle().toString());

        // Choosing language closes the drawer and opens the language list.
        tap(activity, R.id.nav_language);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        View list = dialog().getWindow().getDecorView();
        assertNotNull(findText(list, "English"));
        // Taps the row holding the Arabic name, not the label itself.
        tap((View) findText(list, "العربية").getParent());

        assertEquals("ar", context().getSharedPreferences("LanguagePref", 0).getString("LANGUAGE_CODE1", null));
        // The old screen's banner is expected to be destroyed.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).destroyed);
        assertTrue(activity.languageItem.getTitle().toString().endsWith(": العربية"));
        assertNull(dialog());
        // The new start screen shows its card and drawer labels in Arabic.
        Start_Activity arabic = follow(Start_Activity.class);
        assertNotNull(findText(arabic.startCard, "ابدأ"));
        assertEquals("اللغة : العربية", arabic.languageItem.getTitle().toString());
        // The right-to-left drawer opens too.
        tap(arabic.drawerButton);
        assertTrue(arabic.drawerLayout.isDrawerOpen(arabic.findViewById(R.id.nav_view)));
        assertNotNull(findText(arabic.findViewById(R.id.nav_view), "العملات 0"));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        Start_Activity activity = start(Start_Activity.class);
        // Back asks first: No keeps the app open and Yes finishes the screen.
        activity.onBackPressed();
        tapInDialog(R.id.btn_no);
        assertNull(dialog());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        tapInDialog(R.id.btn_yes);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackDialogNeedsTextThenSendsAnEmail() {
        ActivitySetting settings = start(ActivitySetting.class);
        tap(settings, R.id.row_feedback);
        // Empty feedback is refused with a toast and the dialog stays.
        tapInDialog(R.id.btn_submit);
        assertEquals(settings.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.edt_feedback)).setText("More levels please");
        // With text, submit sends an email through a chooser, with the rfc822 type and the text as
        // its body.
        tapInDialog(R.id.btn_submit);
        assertNull(dialog());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("More levels please", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // setup runs the activity through create, start and resume; the app-open ad is held on the
        // application object.
        ActivityController<Start_Activity> controller = Robolectric.buildActivity(Start_Activity.class).setup();
        idle(0);
        AppOpenManager app = (AppOpenManager) controller.get().getApplication();
        AppOpenAd ad = app.appOpenAd;
        assertNotNull(ad);
        // Stopping and restarting stands for leaving the app and coming back: the held ad gets the
        // callback and is done showing, and a fresh ad is loaded.
        controller.pause().stop();
        controller.restart().resume();
        idle(0);
        assertTrue(ad.fullScreenContentCallback instanceof AppOpenCallback);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(app.appOpenAd);
        assertNotSame(ad, app.appOpenAd);
    }
}
