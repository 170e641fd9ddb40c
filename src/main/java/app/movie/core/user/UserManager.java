/*
 * Holds the user id in memory, which stays null until setUserId is called. getDeviceId reads the
 * device's Android ID from the system secure settings on every call, and it needs MoiveApplication
 * to have run onCreate, since it takes the content resolver through that instance.
 */
package app.movie.core.user;

import android.provider.Settings;

import com.bestrie.aa.MoiveApplication;

/**
 * Holds the signed-in user's id, which the login flow sets, and reads the device id.
 */
public final class UserManager {

    public static volatile UserManager instance;

    public static UserManager getInstance(){
        if(instance==null){
            synchronized (UserManager.class){
                if (instance==null){
                    instance=new UserManager();
                }
            }
        }
        return instance;
    }

    public String userId;

    public String getUserId(){
        return userId;
    }

    public void setUserId(String userId){
        this.userId=userId;
    }

    public String getDeviceId(){
        return Settings.Secure.getString(MoiveApplication.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
