/*
 * Callback that receives events as a channel name and parameter map.
 */
package com.xiaomi.httpdns.api;

import java.util.Map;

public interface ICollector {


    void recordEvent(String channel, Map<String, Object> params);


}
