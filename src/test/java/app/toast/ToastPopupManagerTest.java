/*
 * Drives ToastPopupManager with configs that Gson parses into ConfigManager and checks the toasts
 * through Robolectric's shadows. It advances the paused main looper to fire the delayed repeats,
 * and the @After cancel stops any pending repeat so it cannot leak into the next test.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.movie.core.config.ConfigManager;
import com.bestrie.aa.entity.AppConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToastPopupManagerTest {

    /**
     * The config sets only vip, movie_txt and show_second besides offon; popup type "2" shows the
     * vip text.
     */
    private static void setConfig(String offon) {
        ConfigManager.getInstance().setConfig(new Gson().fromJson("{\"toast_popup\":{\"offon\":\"" + offon
                + "\",\"vip\":\"Join VIP\",\"movie_txt\":\"Watch\",\"show_second\":\"2\"}}", AppConfig.class));
    }

    @After
    public void cancel() {
        ToastPopupManager.getInstance().cancel();
    }

    @Test
    public void showsTheTypesTextAndRepeatsItUntilCancelled() {
        setConfig("1");
        ToastPopupManager.getInstance().showPopup("2");
        assertEquals("Join VIP", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // With show_second "2", the repeat comes after 5000 ms: there is no second toast at 4999
        // ms and there is one at exactly 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, ShadowToast.shownToastCount());

        // After cancel, no further toast appears even 30 seconds later.
        ToastPopupManager.getInstance().cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void switchedOffShowsAndSchedulesNothing() {
        // offon "0" suppresses both the first toast and any scheduled repeat.
        setConfig("0");
        ToastPopupManager.getInstance().showPopup("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(ShadowToast.getLatestToast());
    }
}
