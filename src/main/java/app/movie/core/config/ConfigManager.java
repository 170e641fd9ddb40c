/*
 * Keeps the single app config, built lazily under a class lock. It starts as an empty AppConfig,
 * so getConfig returns a non-null object until setConfig is given null.
 */
package app.movie.core.config;

import com.bestrie.aa.entity.AppConfig;

/**
 * Holds the config that the server sends; an empty config until one is set.
 */
public final class ConfigManager {

    public static volatile ConfigManager instance;

    public static ConfigManager getInstance(){
        if(instance==null){
            synchronized (ConfigManager.class){
                if (instance==null){
                    instance=new ConfigManager();
                }
            }
        }
        return instance;
    }

    public AppConfig config=new AppConfig();

    public AppConfig getConfig(){
        return config;
    }

    public void setConfig(AppConfig config){
        this.config=config;
    }
}
