/*
 * Covers the result page that CleanActivity shows after a junk run. The page hides the feature
 * just used, opens the other features with the entrance_result tag, links to the app's market page
 * and to web pages, and offers a card that turns notifications on. resultPage and click are
 * package-level helpers built on CleanTest's helpers. The last tests run WebViewActivity with and
 * without an address.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.openFromHome;
import static booster.cleaner.coolermaster.CleanTest.text;
import static booster.cleaner.coolermaster.CleanTest.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.activity.CoolerActivity;
import booster.cleaner.coolermaster.activity.WebViewActivity;
import booster.cleaner.coolermaster.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    /** The junk cleaner's result page, reached through a run within the last three minutes. */
    static CleanActivity resultPage() {
        // Marks junk_files as optimized before opening; the list test expects the "Junk"/"Cleaned"
        // texts and the hidden btnClean to follow.
        SystemInfo.saveOptimizedItem("junk_files");
        CleanActivity clean = openFromHome(CleanActivity.class, R.id.btnClean);
        waitForResult(clean);
        // waitForResult alone is not enough, because the list page becomes visible later; the list
        // test then expects the animation page to be GONE.
        Device.waitUntil(() -> clean.findViewById(R.id.resultListPage).getVisibility() == View.VISIBLE, "the list page");
        return clean;
    }

    static Intent click(CleanActivity page, int id) {
        page.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void listPageHidesTheFeatureJustUsedAndOpensTheOthers() {
        CleanActivity page = resultPage();
        assertEquals(View.GONE, page.findViewById(R.id.resultAnimationPage).getVisibility());
        assertEquals("Junk", text(page, R.id.txtTitle2));
        assertEquals("Cleaned", text(page, R.id.txtDesc2));
        assertEquals(View.GONE, page.findViewById(R.id.btnClean).getVisibility());
        int[] buttons = {R.id.btnBooster, R.id.btnCooler, R.id.btnBattery};
        Class<?>[] screens = {BoostActivity.class, CoolerActivity.class, BatteryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Intent opened = click(page, buttons[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("entrance_result",
                    opened.getBundleExtra("optimize_bunlde_key").getString("optimize_bunlde_field_entrance"));
        }

        Intent like = click(page, R.id.btnLikeLayout);
        // The rate button must open an ACTION_VIEW on the market details URI of the app's own
        // package.
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=booster.cleaner.coolermaster", like.getDataString());
        // The three arrays pair up by index; each card passes its title and address in the
        // webTittleString and webUriString extras.
        int[] cards = {R.id.recAppLockLayout, R.id.recBatteryLayout, R.id.recSpeedTestLayout};
        int[] titles = {R.string.rec_app_lock, R.string.rec_battery, R.string.rec_speed_test};
        int[] addresses = {R.string.rec_app_lock_url, R.string.rec_battery_url, R.string.rec_speed_test_url};
        for (int i = 0; i < cards.length; i++) {
            Intent web = click(page, cards[i]);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page.getString(titles[i]), web.getStringExtra("webTittleString"));
            assertEquals(page.getString(addresses[i]), web.getStringExtra("webUriString"));
        }
    }

    @Test
    public void notificationCardTurnsNotificationsOnAndLeaves() {
        CleanActivity page = resultPage();
        View card = page.findViewById(R.id.recOpenNotification);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        // The card must both save notifications as enabled and start NotificationService.
        assertTrue(SystemInfo.isNotificationEnabled());
        assertTrue(shadowOf(page.getApplication()).getAllStartedServices().stream()
                .anyMatch(service -> service.getComponent().getClassName().equals(NotificationService.class.getName())));
        // The card leaves through an animation, so the test polls until it is GONE.
        Device.waitUntil(() -> card.getVisibility() == View.GONE, "the card to slide out");

        // Once notifications are on, a fresh result page keeps the card hidden.
        CleanActivity again = resultPage();
        assertEquals(View.GONE, again.findViewById(R.id.recOpenNotification).getVisibility());
    }

    @Test
    public void webPagePulsesUntilThePageFinishesAndHandsLinksOn() {
        Intent card = click(resultPage(), R.id.recSpeedTestLayout);
        // The card's recorded intent is used to build WebViewActivity, because Robolectric only
        // records the start.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, card).setup().get();
        assertEquals("Speed Test", text(web, R.id.txtTitle));
        WebView browser = (WebView) web.findViewById(R.id.webBrowser);
        assertEquals(card.getStringExtra("webUriString"), shadowOf(browser).getLastLoadedUrl());
        View circle = web.findViewById(R.id.circleWait);
        assertEquals(View.VISIBLE, circle.getVisibility());

        WebViewClient client = shadowOf(browser).getWebViewClient();
        // Robolectric's WebView loads nothing, so the test calls onPageFinished on the installed
        // client itself; the wait circle and tips text must then be hidden.
        client.onPageFinished(browser, card.getStringExtra("webUriString"));
        assertEquals(View.GONE, circle.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.txtTips).getVisibility());
        // Returning true keeps the link out of the WebView, and it must go out as an ACTION_VIEW
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(browser, "https://example.com/app"));
        Intent link = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/app", link.getDataString());
    }

    @Test
    public void webPageWithoutAnAddressCloses() {
        // An empty Intent carries no webUriString, and the activity must finish during setup.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().get();
        assertTrue(web.isFinishing());
    }
}
