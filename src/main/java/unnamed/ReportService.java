package unnamed;

import android.content.Context;

import com.obrevo.entities.GameData;
import com.obrevo.entities.ISPEntity;
import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.utils.prototol.IGameLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the session to the PaaS: start parameters, ping results, SDK info and details.
 */
public interface ReportService extends IGameLife {
    Map<String, String> createGameParams(Context context);

    void reportPingResult(Context context, String uuid, BandWidthEntity bandWidthEntity, List data);

    void updateIspEntity(ISPEntity ispEntity);

    void reportSdkDetailInfo(Context context, List<GameData> gameDatas);

    void reportSdkInfo(Context context, int what, String msg);

    HashMap<String, String> createDefaultParams(Context context);

    HashMap<String, String> createIspEntityParams();
}
