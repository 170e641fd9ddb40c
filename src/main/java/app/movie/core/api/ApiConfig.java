/*
 * Keeps one shared base address for the app's server and builds the ad-log upload URL from it by
 * appending a fixed path. The instance is created lazily under a class lock, and setBaseUrl
 * changes what later getAdLogUrl calls return.
 */
package app.movie.core.api;

/**
 * Server addresses. The base address defaults to the ad-log stand-in on this machine
 * (stubs/adlog/AdLogServer.java) and can be changed with setBaseUrl().
 */
public final class ApiConfig {

    public static volatile ApiConfig instance;

    public static ApiConfig getInstance(){
        if(instance==null){
            synchronized (ApiConfig.class){
                if (instance==null){
                    instance=new ApiConfig();
                }
            }
        }
        return instance;
    }

    public static final String AD_LOG_PATH="/api/ad/log";

    public String baseUrl="http://127.0.0.1:8765";

    public void setBaseUrl(String baseUrl){
        this.baseUrl=baseUrl;
    }

    public String getAdLogUrl(){
        // This is plain concatenation, so a base that ends in '/' gives '//' before the path.
        return baseUrl+AD_LOG_PATH;
    }
}
