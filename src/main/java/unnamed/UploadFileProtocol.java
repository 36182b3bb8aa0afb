package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Uploads files to the cloud game and follows the game's life (UploadFileManager).
 */
public interface UploadFileProtocol extends IGameLife {
}
