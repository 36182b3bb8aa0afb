/*
 * Holds task settings and falls back to shared defaults. The constructor sets five flags to true
 * and uses the static cached THREAD_POOL. The three named state flags are left false.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskConfig  {
	public ExecutorService executor;
	public boolean enabledFlag;
	public boolean pausedFlag;
    public boolean cancelledFlag;
    public boolean flag4;
	//==============成员变量==============
	public boolean flag0 ;
	public boolean flag2 ;
	public boolean flag3 ;
	public boolean flag1;
	public TaskEngine engine;
	public List<AdapterResolver> listeners;
	public Logger2 logger;

	//==============内部公共对象==============
	public static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();
	public TaskConfig() {
        flag4 = true;
        flag0 = true;
        flag2 = true;
		flag3= true;
		flag1 = true;
		executor = THREAD_POOL;
	}

	/**
	 * 获取 logger
	 */
	public Logger2 getLogger(){
		if (logger != null){
			return logger;
		}
		// The factory result is not saved in logger, so each call without a set logger goes to the
		// factory again.
		return Logger2.LoggerFactory.createLogger();
	}

	/**
	 * 获取引擎
	 */
	public TaskEngine getEngine() {
		if (engine != null){
			return engine;
		}
		// Returns null when no engine is set and EngineProvider is not initialized.
		return EngineProvider.isInitialized() ? EngineProvider.getInstance().engine : null;
	}
}
