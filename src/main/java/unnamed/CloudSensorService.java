package unnamed;

import android.content.Context;

import com.eldanex.bridge.listener.WLCGListener;
import com.obrevo.utils.prototol.IGameLife;

import org.json.JSONObject;

/**
 * Sends the device's sensors to the cloud game when the game asks for them (SensorController).
 */
public interface CloudSensorService extends IGameLife {
    void init(Context context);

    void updateTenantConfig(JSONObject jsonObject);

    void operateOpenSensor(WLCGListener listener, String sensorJson);

    boolean useSensorOptimize();

    void updateGSSdp(String gsSdp);
}
