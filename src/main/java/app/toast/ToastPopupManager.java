/*
 * Shows a configured toast for a popup type and keeps repeating it on the main thread until it is
 * stopped. showPopup reads the toast_popup config, shows the text matching types "1" to "5", and
 * reposts repeatRunnable, which calls showPopup again with the type stored in popupType. Each
 * repeat rechecks the config, so turning the switch off or clearing the text ends the cycle, as
 * does cancel().
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.movie.core.config.ConfigManager;
import app.movie.core.util.CommonUtils;
import app.movie.core.util.ToastUtils;
import com.bestrie.aa.MoiveApplication;
import com.bestrie.aa.entity.ToastPopup;

public final class ToastPopupManager {

    public static volatile ToastPopupManager instance;

    /**
     * Double-checked locking on the volatile instance, so once it exists calls skip the lock.
     */
    public static ToastPopupManager getInstance(){
        if(instance==null){
            synchronized (ToastPopupManager.class){
                if (instance==null){
                    instance=new ToastPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Last type accepted by showPopup; repeatRunnable reads it on each run, so a newer call
     * changes what repeats.
     */
    public String popupType;
    // Shows the last popup type again once the delay has passed
    public Runnable repeatRunnable=new Runnable() {
        @Override
        public void run() {
            showPopup(popupType);
        }
    };
    /**
     * Bound to the main looper, so repeats run on the main thread whichever thread called
     * showPopup.
     */
    public final Handler handler=new Handler(Looper.getMainLooper());

    public void showPopup(String popupType){
        ToastPopup toastPopup = ConfigManager.getInstance().getConfig().getToast_popup();
        // An empty type, a missing config or a switch other than "1" returns before popupType is
        // stored or any repeat is removed, so a repeat already pending still fires.
        if(TextUtils.isEmpty(popupType)||toastPopup==null||!"1".equals(toastPopup.getOffon())){
            return;
        }
        this.popupType=popupType;
        boolean needDelay=false;
        // A type outside "1" to "5", or one whose text is empty, shows nothing and leaves
        // needDelay false, so no new repeat is scheduled.
        if("1".equals(popupType)){
            if(!TextUtils.isEmpty(toastPopup.getMovie_txt())){
                needDelay=true;
                showToast(MoiveApplication.getInstance().getContext(),toastPopup.getMovie_txt());
            }
        }else if("2".equals(popupType)){
            if(!TextUtils.isEmpty(toastPopup.getVip())){
                needDelay=true;
                showToast(MoiveApplication.getInstance().getContext(),toastPopup.getVip());
            }
        }else if("3".equals(popupType)){
            if(!TextUtils.isEmpty(toastPopup.getDeblocking())){
                needDelay=true;
                showToast(MoiveApplication.getInstance().getContext(),toastPopup.getDeblocking());
            }
        }else if("4".equals(popupType)){
            if(!TextUtils.isEmpty(toastPopup.getShort_vip())){
                needDelay=true;
                showToast(MoiveApplication.getInstance().getContext(),toastPopup.getShort_vip());
            }
        }else if("5".equals(popupType)){
            if(!TextUtils.isEmpty(toastPopup.getShort_deblocking())){
                needDelay=true;
                showToast(MoiveApplication.getInstance().getContext(),toastPopup.getShort_deblocking());
            }
        }
        // delay is the configured seconds plus three, in milliseconds
        if(needDelay&&handler!=null){
            // Removing first keeps at most one repeat pending; e.g. if show_second parses to 2,
            // the next run comes (3+2)*1000 = 5000 ms later.
            handler.removeCallbacks(repeatRunnable);
            handler.postDelayed(repeatRunnable,(3+CommonUtils.getInstance().parseInt(toastPopup.getShow_second(),0))*1000);
        }
    }

    /**
     * Drops only the pending repeat; a later showPopup call starts the cycle again.
     */
    public void cancel(){
        if(handler!=null&&repeatRunnable!=null){
            handler.removeCallbacks(repeatRunnable);
        }
    }

    public final void showToast(Context context, CharSequence text){
        ToastUtils.show(text);
    }
}
