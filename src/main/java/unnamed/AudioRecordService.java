package unnamed;

import com.obrevo.utils.prototol.GameActivityLifeCycleProtocol;
import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

/**
 * Records the microphone for the cloud game while it runs (OpenAudioSyncHandler); it follows the game's life, its connection and the game activity's life.
 */
public interface AudioRecordService extends IGameLife, GameStateProtocol, GameActivityLifeCycleProtocol {
}
