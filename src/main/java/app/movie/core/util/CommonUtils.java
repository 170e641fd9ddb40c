/*
 * Reads the build channel from the manifest meta-data into a ChannelInfo and parses integers with
 * a fallback. Both calls go through one lazily created instance and keep no state.
 */
package app.movie.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bestrie.aa.entity.ChannelInfo;

public final class CommonUtils {

    public static volatile CommonUtils instance;

    public static CommonUtils getInstance(){
        if(instance==null){
            synchronized (CommonUtils.class){
                if (instance==null){
                    instance=new CommonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The channel from the manifest's meta-data SITE_ID and SOFT_ID, or null where it declares none.
     * aapt stores a numeric value as an integer, so each value is read as an object.
     */
    public ChannelInfo getChannelInfo(Context context){
        try {
            Bundle metaData=context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA).metaData;
            // A bundle with SITE_ID but no SOFT_ID still gives a ChannelInfo, whose soft_id is
            // then the text "null", because String.valueOf(Object) turns null into that word.
            if(metaData==null||!metaData.containsKey("SITE_ID")){
                return null;
            }
            // For SITE_ID "yx123" and the integer SOFT_ID 20001, as the test sets them, this gives
            // site_id "yx123" and soft_id "20001".
            return new ChannelInfo(String.valueOf(metaData.get("SITE_ID")),String.valueOf(metaData.get("SOFT_ID")));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The number in text, or defaultValue where text is empty or not a number.
     */
    public int parseInt(String text,int defaultValue){
        // Integer.parseInt also throws NumberFormatException for null, so null gives defaultValue
        // too. "+07" gives 7, while "2.5" or "3000000000" (beyond int range) gives defaultValue.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
