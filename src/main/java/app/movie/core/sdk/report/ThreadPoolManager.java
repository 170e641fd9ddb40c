/*
 * Shares one executor of three worker threads through a lazily created instance. At most three
 * tasks run at once and the rest wait in the pool's unbounded queue.
 */
package app.movie.core.sdk.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks, such as ad event uploads, on a shared pool of worker threads.
 */
public final class ThreadPoolManager {

    public static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance(){
        if(instance==null){
            synchronized (ThreadPoolManager.class){
                if (instance==null){
                    instance=new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public final ExecutorService executor=Executors.newFixedThreadPool(3);

    /**
     * A task that throws ends its worker, which the pool replaces, and the exception goes to that
     * thread's uncaught-exception handler.
     */
    public void execute(Runnable task){
        executor.execute(task);
    }
}
