package unnamed;

import java.util.Set;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Event-listener factory for the Retrofit clients: each call gets its own ApiMonitorEventListener
 * with the host white/black lists (null: every host is monitored) and the URL resolver that names
 * the request.
 */
public class RetrofitConfig implements EventListener.Factory {
    private final Set<String> whiteHosts;
    private final Set<String> blackHosts;
    private UrlResolver urlResolver;

    public RetrofitConfig(Set<String> whiteHosts, Set<String> blackHosts) {
        this.whiteHosts = whiteHosts;
        this.blackHosts = blackHosts;
    }

    public void setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    @Override
    public EventListener create(Call call) {
        return new ApiMonitorEventListener(call, whiteHosts, blackHosts, urlResolver);
    }
}
