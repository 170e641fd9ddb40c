/*
 * Checks the ad-event path end to end under Robolectric. Calls on AdEventReporter and
 * AdExpressRenderer are uploaded to a local AdLogServer, whose handler puts each event's JSON into
 * a blocking queue that the tests drain in order. Each test starts a fresh server, points
 * ApiConfig at it and seeds the user and device ids, because the uploads read those shared
 * singletons. SDK errors are checked through the log lines that the analytics and crash stubs
 * write.
 */
package app.movie.core.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import adlog.AdLogServer;
import app.movie.core.api.ApiConfig;
import app.movie.core.user.UserManager;
import com.bestrie.aa.MoiveApplication;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    /**
     * The server's handler thread fills this queue and the test thread drains it, which is why it
     * is a thread-safe queue; a timed poll waits for the asynchronous upload.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AdLogServer.start(0, (timestamp, json) -> events.add(json));
        // Sends the uploads to this test server, since getAdLogUrl appends the ad-log path to this
        // base.
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        UserManager.getInstance().setUserId("user7");
        // Writes the Android ID that UserManager.getDeviceId reads back, so device_id comes out as
        // "device9".
        Settings.Secure.putString(MoiveApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "device9");
    }

    @After
    public void stopServer() {
        // Frees the port; the argument 0 means no grace period for exchanges still in progress.
        server.stop(0);
    }

    private JsonObject nextEvent() throws InterruptedException {
        // Waits up to 20 seconds because the upload runs off the test thread; null means nothing
        // arrived and fails the assertion.
        String json = events.poll(20, TimeUnit.SECONDS);
        assertNotNull("no event reached the ad-log server", json);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * Takes alternating keys and expected values, so ("ad_status", "1") checks that key; the key
     * also serves as the assertion message, and a missing key throws NullPointerException.
     */
    private static void assertFields(JsonObject event, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertEquals(keysAndValues[i], keysAndValues[i + 1], event.get(keysAndValues[i]).getAsString());
        }
    }

    @Test
    public void uploadsEachEventWithUserDeviceAndChannel() throws Exception {
        // The first event carries the manifest's own channel, yx004 and 10000, as asserted below.
        AdEventReporter.getInstance().logAdRequest("2", "home", "feed", "c1");
        assertFields(nextEvent(), "ad_source", "2", "ad_position", "home", "ad_type", "feed", "ad_code", "c1",
                "ad_status", "1", "error_code", "0", "package_name", "com.saliva.stroke.investment",
                "userid", "user7", "device_id", "device9", "site_id", "yx004", "soft_id", "10000");

        // Replaces the app's meta-data, with SOFT_ID stored as an int, to show that the next event
        // picks up the new channel and that the number arrives as the text "20001".
        Bundle metaData = new Bundle();
        metaData.putString("SITE_ID", "yx123");
        metaData.putInt("SOFT_ID", 20001);
        MoiveApplication app = MoiveApplication.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        AdEventReporter.getInstance().logAdClick("2", "home", "feed", "c1", "0", "");
        // ad_status "2" marks a click, where the request above gave "1".
        assertFields(nextEvent(), "ad_status", "2", "site_id", "yx123", "soft_id", "20001");

        // Expects this logAdShow call to upload nothing: no event may arrive within two seconds.
        AdEventReporter.getInstance().logAdShow("2", "home", "feed", "");
        assertNull(events.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void boundExpressAdLogsItsShowAndRenderFailure() throws Exception {
        // One-element arrays let the anonymous fake ad hand back the listener and the render flag,
        // since it can only change the contents of effectively final locals.
        TTNativeExpressAd.ExpressAdInteractionListener[] listener = new TTNativeExpressAd.ExpressAdInteractionListener[1];
        boolean[] rendered = new boolean[1];
        // The setters return the renderer so they can be chained; bindExpressAd must register a
        // listener and call render, and the fake ad records both.
        new AdExpressRenderer().setType("feed").setPosition("detail").setCode("c5").bindExpressAd(new TTNativeExpressAd() {
            @Override
            public void render() {
                rendered[0] = true;
            }

            @Override
            public void setExpressInteractionListener(ExpressAdInteractionListener l) {
                listener[0] = l;
            }
        });
        assertTrue(rendered[0]);

        View view = new View(MoiveApplication.getInstance());
        // Simulates the SDK's show callback: ad_source "1" and status "3" come from the renderer,
        // and type, position and code come from its setters.
        listener[0].onAdShow(view, 7);
        assertFields(nextEvent(), "ad_source", "1", "ad_status", "3", "ad_type", "feed", "ad_position", "detail", "ad_code", "c5");
        // A render failure sends status "4", with the SDK's error code as error_code and its
        // message as event.
        listener[0].onRenderFail(view, "render failed", 107);
        assertFields(nextEvent(), "ad_status", "4", "error_code", "107", "event", "render failed", "ad_code", "c5", "ad_type", "feed");
    }

    /**
     * Collects the messages that Robolectric captured under the tag, which is how the analytics
     * and crash stubs are observed.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void knownSdkErrorsReachAnalyticsAndCrashLog() {
        MoiveApplication app = MoiveApplication.getInstance();
        // Error 40006 produces the analytics event event_sdk_id_invalid, then the code-to-message
        // map, and also a crash log.
        AdEventReporter.getInstance().reportSdkError(app, "splash", 40006, "bad id", "code 40006");
        assertEquals(List.of("onEvent event_sdk_id_invalid", "onEventObject error_event_content {40006=bad id}"), logged("MobclickAgent"));
        // The crash stub logs the type and then the log; the type here is "ByteException", so
        // removing that prefix leaves the AppException as JSON.
        JsonObject crash = JsonParser.parseString(logged("UMCrash").get(0).substring("ByteException ".length())).getAsJsonObject();
        assertEquals(40006, crash.get("code").getAsInt());
        assertFields(crash, "message", "bad id", "type", "splash", "subType", "code 40006");

        // Clears the earlier logs so the assertions below see only the next two calls.
        ShadowLog.clear();
        // Neither 40016 nor 12345 produces any analytics or crash output, so only some error codes
        // are reported.
        AdEventReporter.getInstance().reportSdkError(app, "splash", 40016, "bad id", "");
        AdEventReporter.getInstance().reportSdkError(app, "splash", 12345, "other", "");
        assertTrue(logged("MobclickAgent").isEmpty());
        assertTrue(logged("UMCrash").isEmpty());
    }
}
