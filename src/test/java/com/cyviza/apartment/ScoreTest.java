package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActDashboard;

import java.util.Map;

import app.prize.PrizeDetailFragment;
import app.prize.PrizeLandingFragment;
import app.ui.AdInfoFragment;
import app.ui.AdsFragment;
import app.ui.ScoreFragment;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** A user with these scores in the wallet (the dashboard shows their sum), and gifts of 120 and 500. */
    static Map<String, Object> scoredUser(String mobile, int... scores) {
        Store store = Backend.BACKEND.store;
        Map<String, Object> user = ServicesTest.signIn(mobile, 1);
        for (int score : scores) {
            store.insert("wallet", ServicesTest.values("mobile", mobile, "InScore", String.valueOf(score), "OutScore", "0",
                    "DetailText", "ثبت شارژ", "CreateDate", "2026-10-01 10:00:00"));
        }
        if (store.table("gifts").isEmpty()) {
            store.insert("gifts", ServicesTest.values("GiftID", "g1", "Title", "کارت هدیه", "ImgUrl", "", "Score", "120", "Status", "1"));
            store.insert("gifts", ServicesTest.values("GiftID", "g2", "Title", "سفر", "ImgUrl", "", "Score", "500", "Status", "1"));
        }
        return user;
    }

    @Test
    public void scoreListAndGiftRequestFromTheDrawer() {
        Store store = Backend.BACKEND.store;
        Map<String, Object> user = scoredUser("9126660001", 100, 50);
        String towerId = ServicesTest.tower(user);
        ActDashboard dashboard = ServicesTest.dashboard(towerId);
        assertEquals("150", dashboard.etebarText.getText().toString());

        dashboard.yourScoreLayout.performClick();
        ScoreFragment score = dashboard.scoreFragment;
        Backend.waitFor(() -> score.binding != null && ((RecyclerView) score.binding.giftRecycler).getAdapter() != null);
        assertEquals(2, ((RecyclerView) score.binding.scoreRecycler).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) score.binding.giftRecycler).getAdapter().getItemCount());

        ((android.view.View) score.binding.button).performClick();
        Backend.waitFor(() -> !store.select("gift_requests", r -> "9126660001".equals(r.get("mobile"))).isEmpty());
        assertEquals("g1", store.select("gift_requests", r -> "9126660001".equals(r.get("mobile"))).get(0).get("GiftID"));
        // The thanks closes the loading dialog, which would otherwise block the screen.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        // The drawer's score follows the wallet: 150 less the gift's 120.
        assertEquals("30", ServicesTest.dashboard(towerId).etebarText.getText().toString());
    }

    @Test
    public void giftIsNotAskedForBelowTheCheapestGiftsScore() {
        Store store = Backend.BACKEND.store;
        Map<String, Object> user = scoredUser("9126660004", 90);
        ActDashboard dashboard = ServicesTest.dashboard(ServicesTest.tower(user));

        dashboard.yourScoreLayout.performClick();
        ScoreFragment score = dashboard.scoreFragment;
        Backend.waitFor(() -> score.binding != null && ((RecyclerView) score.binding.giftRecycler).getAdapter() != null);
        ((android.view.View) score.binding.button).performClick();
        long end = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(store.select("gift_requests", r -> "9126660004".equals(r.get("mobile"))).isEmpty());
    }

    @Test
    public void prizeDetailShowsTheAdvertScore() {
        scoredUser("9126660002", 100, 50);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        PrizeLandingFragment landing = new PrizeLandingFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, landing).commitNow();

        landing.getView().findViewById(R.id.gotoPrize).performClick();
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrizeDetailFragment);
        PrizeDetailFragment detail = (PrizeDetailFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        Backend.waitFor(() -> !detail.loadingDialog.isShowing());
        assertEquals("150 شانس ", detail.scoreView.getText().toString());
    }

    @Test
    public void adsListOpensTheAdsInfo() {
        ActDashboard dashboard = ServicesTest.dashboard(ServicesTest.tower(ServicesTest.signIn("9126660003", 1)));
        AdsFragment ads = (AdsFragment) ServicesTest.shown(dashboard, dashboard.adsFragment);
        ServicesTest.layout(ads.adsRecycler);
        assertEquals(7, ads.adsRecycler.getAdapter().getItemCount());

        ads.adsRecycler.getChildAt(0).performClick();
        Backend.waitFor(() -> dashboard.adInfoFragment != null && dashboard.adInfoFragment.getView() != null);
        AdInfoFragment info = dashboard.adInfoFragment;
        assertTrue(info.isVisible());
        assertEquals(info.adTitle, ((TextView) info.binding.f).getText().toString());
    }
}
