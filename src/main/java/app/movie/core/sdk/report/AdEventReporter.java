/*
 * Sends ad lifecycle events to a logging URL and routes selected ad SDK error codes to analytics
 * and crash logs. The log wrappers fix an event type code and call logAdEvent, which fills an
 * AdEventLog with user, device and fixed app fields and hands an AdEventUploadTask to
 * ThreadPoolManager. The task adds channel ids, serializes the log to JSON, URL-encodes it into
 * the query built by appendParams and sends one GET through a fresh OkHttpClient. Separately,
 * reportSdkError maps known error codes to a tag and an event id, and reportError records them
 * through MobclickAgent and UMCrash.
 */
package app.movie.core.sdk.report;

import android.content.Context;
import android.text.TextUtils;

import app.movie.core.api.ApiConfig;
import app.movie.core.user.UserManager;
import app.movie.core.util.CommonUtils;
import com.bestrie.aa.MoiveApplication;
import com.bestrie.aa.entity.ChannelInfo;
import com.bestrie.aa.google.entity.AdEventLog;
import com.bestrie.aa.google.entity.AppException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdEventReporter {
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    public static volatile AdEventReporter instance;

    /**
     * Created on first use by getGson and then reused for each upload's serialization.
     */
    public Gson gson;

    /**
     * Tags that reportError passes to UMCrash.generateCustomLog; reportSdkError picks one of the
     * three for each group of error codes.
     */
    public String byteException="ByteException";
    public String tencentException="TencentException";
    public String kuaishowException="KuaishowException";

    /**
     * Takes the class lock on every call, not only the first, so concurrent first callers all
     * receive the same instance.
     */
    public static AdEventReporter getInstance() {
        synchronized (AdEventReporter.class) {
            if (instance == null) {
                instance = new AdEventReporter();
            }
            return instance;
        }
    }

    /**
     * The request, show and error wrappers fix the event type to "1", "3" and "4"; request and
     * show always send error code "0" with an empty message.
     */
    public void logAdRequest(String adSource, String adPosition, String adType, String adCode) {
        logAdEvent(adSource, adPosition, adType, adCode, "1", "0", "");
    }

    public void logAdShow(String adSource, String adPosition, String adType, String adCode) {
        logAdEvent(adSource, adPosition, adType, adCode, "3", "0", "");
    }

    /**
     * Only the error and click wrappers pass the caller's code and message through, and errorMsg
     * ends up in the log's event field.
     */
    public void logAdError(String adSource, String adPosition, String adType, String adCode, String errorCode, String errorMsg) {
        logAdEvent(adSource, adPosition, adType, adCode, "4", errorCode, errorMsg);
    }

    /**
     * Event type "2" marks a click.
     */
    public void logAdClick(String adSource, String adPosition, String adType, String adCode, String errorCode, String errorMsg) {
        logAdEvent(adSource, adPosition, adType, adCode, "2", errorCode, errorMsg);
    }

    /**
     * Drops the event when adCode or eventType is null or empty; the wrappers never pass an empty
     * type, so in practice adCode decides. User and device ids are read from UserManager now,
     * while channel ids are added later by the upload task.
     */
    public final void logAdEvent(String adSource, String adPosition, String adType, String adCode, String eventType, String errorCode, String errorMsg) {
        if (TextUtils.isEmpty(adCode) || TextUtils.isEmpty(eventType)) {
            return;
        }
        AdEventLog eventLog = new AdEventLog();
        eventLog.setAd_code(adCode);
        eventLog.setAd_position(adPosition);
        eventLog.setAd_source(adSource);
        eventLog.setAd_status(eventType);
        eventLog.setAd_type(adType);
        eventLog.setError_code(errorCode);
        eventLog.setEvent(errorMsg);
        eventLog.setPackage_name("com.saliva.stroke.investment");
        eventLog.setUserid(UserManager.getInstance().getUserId());
        eventLog.setDevice_id(UserManager.getInstance().getDeviceId());
        eventLog.setApp_version("20600");

        // The upload task catches its own network and runtime errors, so none of them reach the
        // caller of logAdEvent.
        ThreadPoolManager.getInstance().execute(new AdEventUploadTask(eventLog));
    }

    /**
     * Inner, non-static class, so each task keeps a reference to the reporter whose getGson,
     * appendParams and createHttpClient it uses.
     */
    public class AdEventUploadTask implements Runnable {
        /**
         * Set to null after a completed request, so running the same task a second time returns at
         * once.
         */
        public AdEventLog event;

        public AdEventUploadTask(AdEventLog event) {
            this.event = event;
        }

        @Override
        public void run() {
            if (event == null) {
                return;
            }
            // Channel ids are resolved at upload time; when no channel info is available, fixed
            // fallback ids are used instead.
            ChannelInfo channelInfo = CommonUtils.getInstance().getChannelInfo(MoiveApplication.getInstance().getContext());
            if (channelInfo != null) {
                event.setSite_id(channelInfo.getSite_id());
                event.setSoft_id(channelInfo.getSoft_id());
            } else {
                event.setSite_id("yx004");
                event.setSoft_id("10000");
            }

            Map<String, String> params = new HashMap<>();
            // The JSON is URL-encoded as a whole below so that it can travel as the single value
            // of the data parameter.
            String logEventStr = getGson().toJson(event, new TypeToken<AdEventLog>() {
            }.getType());
            try {
                // If encoding throws, neither parameter is added and the request goes to the bare
                // log URL.
                logEventStr = URLEncoder.encode(logEventStr, "UTF-8");
                params.put("data", logEventStr);
                // Whole seconds via integer division: 12345678 ms becomes "12345".
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String url = appendParams(ApiConfig.getInstance().getAdLogUrl(), params);
            //执行上报
            Request request = new Request.Builder().url(url).build();
            // Try-with-resources closes the response; its status and body are never read, so any
            // completed HTTP exchange, even one with an error status, clears the event.
            try (Response response = createHttpClient().newCall(request).execute()) {
                event = null;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Values are appended as given, so they must already be encoded. The first pair starts with
     * "?" unless the URL already has one, and pairs follow HashMap iteration order. Example: "u"
     * with data=x and timestamp=t becomes "u?data=x&timestamp=t" or "u?timestamp=t&data=x".
     */
    public final String appendParams(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        // Null or empty params return the URL unchanged; a null url already throws in the
        // StringBuilder constructor above.
        if (params == null || params.size() <= 0) {
            return builder.toString();
        }
        // With a "?" already present every pair starts with "&", the first included: "u?a=1" plus
        // data=x gives "u?a=1&data=x".
        boolean hasParamter = url.contains("?");
        int mIndex = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (mIndex == 0 && !hasParamter) {
                builder.append("?" + entry.getKey() + "=" + entry.getValue());
            } else {
                builder.append("&" + entry.getKey() + "=" + entry.getValue());
            }
            mIndex++;
        }
        return builder.toString();
    }

    /**
     * Creates the shared Gson on the first call and returns that same instance afterwards.
     */
    public final Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }


    /**
     * Builds a new client on every call, each with 15-second connect, write and read timeouts; an
     * upload task calls it once per request.
     */
    public final OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only the listed codes are reported and any other code falls to the default and is ignored.
     * Each group of codes picks one of the three tag fields and a fixed event id; position becomes
     * the AppException type and originErrorMsg its subType. Example: 40002 uses kuaishowException
     * with "event_sdk_no_ad_ks".
     */
    public void reportSdkError(Context context, String position, int errorCode, String errorMsg, String originErrorMsg) {
        switch (errorCode) {
            case 6000:
            case 5004:
                // TextUtils.isEmpty is applied to a non-empty string literal, so enable is true
                // here and for every other listed code except 40016.
                reportError(context,!TextUtils.isEmpty("TENCENT_APP_ID"), tencentException,"event_sdk_no_ad_tx", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40002:
            case 40003:
            case 40004:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_no_ad_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 20001:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_no_ad", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40024:
            case 40029:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_update", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 4003:
                reportError(context,!TextUtils.isEmpty("TENCENT_APP_ID"), tencentException,"event_sdk_id_invalid_tx", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 330002:
            case 330004:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_id_invalid_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40006:
            case 40016:
                // Both codes share one event id, but the extra check makes enable false for 40016,
                // so only 40006 is recorded.
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID")&&errorCode!=40016, byteException,"event_sdk_id_invalid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40009:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_appid_invalid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 310002:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_appid_invalid_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40018:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_packagename_invalid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 5006:
                reportError(context,!TextUtils.isEmpty("TENCENT_APP_ID"), tencentException,"event_sdk_packagename_invalid_tx", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 310004:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_packagename_invalid_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 40021:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_sha1_invalid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 5019:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_appid_forbid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 310003:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_appid_forbid_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 5018:
                reportError(context,!TextUtils.isEmpty("BYTEDANCE_APP_ID"), byteException,"event_sdk_id_forbid", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 330003:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_id_forbid_ks", errorCode, errorMsg, position, originErrorMsg);
                break;
            case 320003:
                reportError(context,!TextUtils.isEmpty("KUAISHOU_APP_ID"), kuaishowException,"event_sdk_account_forbid", errorCode, errorMsg, position, originErrorMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when enable is false. Otherwise it counts the event id, then sends
     * "error_event_content" with one map entry keyed by the code as text, e.g. 5004 gives "5004"
     * mapped to errorMsg, and finally writes the AppException JSON as a custom crash log under
     * tag.
     */
    public final void reportError(Context context,boolean enable, String tag,String id, int errorCode, String errorMsg, String type, String subType) {
        if (enable) {
            MobclickAgent.onEvent(context, id);
            Map<String, String> map = new HashMap<>();
            map.put(errorCode+"",errorMsg);
            MobclickAgent.onEventObject(context,"error_event_content",map);
            UMCrash.generateCustomLog(new Gson().toJson(new AppException(errorCode, errorMsg, type, subType)),tag);
        }
    }

}
