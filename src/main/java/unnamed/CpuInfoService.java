package unnamed;

import com.obrevo.mobile.entity.SRCpuEnum;

/**
 * Gives the device's CPU model as the SR CPU type; the PaaS report uses it for "qcom" boards.
 */
public interface CpuInfoService {
    SRCpuEnum getCpuModel();
}
