/*
 * Works out the device's chip model and stores it in mSocInfo. analyzeCpu first applies the regex
 * and mapping lists from the JSON in mConfig to a shared device utility, and takes that utility's
 * SocInfo if its manufacturer is not the text "null". Otherwise it matches a sorted list of
 * built-in and cached CpuModelEntity rules against library file paths and the Hardware part of
 * /proc/cpuinfo. If no storage is set or nothing matched, it then walks /vendor/ for more paths.
 * Results are saved under a per-model key when storage is set, and found paths are reported when
 * more than five days have passed since the last report.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.obrevo.entities.CpuModelEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.SocInfo;
import com.obrevo.solid.entity.SocMappingEntity;
import com.eldanex.storage.StorageProtol;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 通过系统文件查看
public final class SocAnalyzer implements CpuAnalyzer {

    /**
     * Log tag shared by every message in this class.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GetCpuModel");

    /**
     * Outcome of analyzeCpu; volatile so a thread reading it sees the latest write. It is null
     * when the scan path found no rule match.
     */
    public volatile SocInfo mSocInfo = null;

    /**
     * Storage key for the saved result, built from the device model: a model "X1" gives
     * "X1_cpu_model".
     */
    public final String mCpuCachedTag = Build.MODEL + "_cpu_model";

    /**
     * Optional storage; when null, nothing is saved, nothing is reported, and the /vendor/ scan
     * runs even after a match.
     */
    public StorageProtol mSotrageProtol;

    /**
     * Rules for this instance; analyzeCpu replaces them with the list cached for the current
     * hardware name when that parses to non-null.
     */
    public List<CpuModelEntity> mCpuModelEntityList = new ArrayList<>();

    /**
     * Built-in rules parsed once by the static block; a parse exception leaves this empty list in
     * place.
     */
    public static List<CpuModelEntity> sCpuModelEntityBuiltInList = new ArrayList<>();

    /**
     * JSON object whose keys are hardware names and whose values are JSON arrays of CpuModelEntity
     * rules; empty means no cached rules.
     */
    public String mCpuModelEntityListStr = "";

    // 下发的配置，包含 regex 与 mapping
    public String mConfig = "";

    /**
     * Does nothing; all state starts from the field initializers.
     */
    public SocAnalyzer() {

    }

    /**
     * Runs the whole detection for one analyzer and writes mSocInfo, saving to storage when it is
     * set. isRegHardwareTag only appears in the log line and does not change the flow.
     */
    public static void analyzeCpu(SocAnalyzer analyzer, boolean isRegHardwareTag) {
        WLLog.d(TAG, "start analysisCPU isUpdateConfig:" + isRegHardwareTag);

        //region 补丁逻辑
        JSONObject jsonObject = null;

        try {
            // Text that is not a JSON object, including an empty mConfig, throws here; jsonObject
            // then stays null and the regex and mapping steps are skipped.
            jsonObject = new JSONObject(analyzer.mConfig);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        if (jsonObject != null) {
            // optString gives an empty string for a missing key, so an absent "regex" leaves the
            // current regex list untouched; a parse failure or an empty list does too.
            String regexString = jsonObject.optString("regex");
            if (!TextUtils.isEmpty(regexString)) {
                try {
                    List<String> regexList =
                            GsonUtils.parseArray(regexString, String.class);
                    if (!WLCGCommonUtils.isEmpty(regexList)) {
                        WLCGDeviceUtil.INSTANCE.setTenantSocRegexList(regexList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String mappingString = jsonObject.optString("mapping");
            if (!TextUtils.isEmpty(mappingString)) {
                try {
                    List<SocMappingEntity> mappingList =
                            GsonUtils.parseArray(mappingString, SocMappingEntity.class);
                    if (!WLCGCommonUtils.isEmpty(mappingList)) {
                        WLCGDeviceUtil deviceUtil = WLCGDeviceUtil.INSTANCE;
                        // The mapping list is replaced as a whole, clear then addAll, so no entry
                        // from an earlier config survives; an empty or failing parse keeps the old
                        // list.
                        deviceUtil.getTenantSocMappingList().clear();
                        deviceUtil.getTenantSocMappingList().addAll(mappingList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Read only after the regex and mapping lists are stored. The manufacturer is compared
        // with the four-letter text "null", not a null reference, and only that text sends control
        // to the rule scan.
        SocInfo localSocInfo = WLCGDeviceUtil.INSTANCE.getSocInfo();
        // 平台映射未得到结果时，走原有分析逻辑
        if (TextUtils.equals(localSocInfo.getManufacturer(), "null")) {
            // The cached text is indexed by Build.HARDWARE: for {"abc": [ ... ]} on hardware
            // "abc", that array becomes the instance rules. A parse exception or a null result
            // keeps the current list, and the error is only logged.
            if (!TextUtils.isEmpty(analyzer.mCpuModelEntityListStr)) {
                try {
                    JSONObject jsonObject1 = new JSONObject(analyzer.mCpuModelEntityListStr);
                    String cpuModelJsonStr = jsonObject1.optString(Build.HARDWARE);
                    List<CpuModelEntity> cpuModelEntityList =
                            GsonUtils.parseArray(cpuModelJsonStr, CpuModelEntity.class);
                    if (cpuModelEntityList != null) {
                        analyzer.mCpuModelEntityList = cpuModelEntityList;
                    }
                } catch (Exception e) {
                    WLLog.e(TAG,"get mCpuModelEntityList from cache fail:", e);
                }
            }
            WLLog.d(TAG, "start analysisCPU with analysisDir");
            // Built-in rules come first, then instance rules. The sort then orders them by
            // CpuModelEntity's own comparison, and that order decides which rule the first loop
            // below picks, since it stops at the first hit.
            List<CpuModelEntity> entities = new ArrayList<>();
            entities.addAll(SocAnalyzer.sCpuModelEntityBuiltInList);
            entities.addAll(analyzer.mCpuModelEntityList);

            Collections.sort(entities);
            WLLog.d(TAG, "start oldAnalysisCpu");
            String cpuInfo = "";
            try {
                // 读取 /proc/cpuinfo 中 Hardware 之后的内容
                byte[] bs = new byte[1024 * 2];

                // The whole output is read in chunks of at most 2048 bytes. Any failure leaves
                // cpuInfo as "", which matches no non-empty tag.
                InputStream is = (Runtime.getRuntime().exec("cat /proc/cpuinfo")).getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int n;
                while ((n = is.read(bs)) != -1) {
                    bos.write(bs, 0, n);
                }
                is.close();
                cpuInfo = new String(bos.toByteArray());
                int start = cpuInfo.indexOf("Hardware");
                // The +10 skips "Hardware" plus two characters. For "Hardware\t: X" it starts at "
                // X", and trim leaves "X…". trim also drops trailing whitespace. The
                // rest of the buffer is kept, so later tags search it too. If "Hardware" is
                // absent, start is -1 and the text starts at index 9.
                cpuInfo = cpuInfo.substring(start + 10).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Collections.sort(entities);

            boolean hasResult = false;

            // For each rule, file presence is checked before cpuinfo text. With analysisDir
            // ["/vendor/lib64/"] and one alias tag, the path joined from both must exist; a hit
            // gives confidence 90 and ends all three loops.
            for (CpuModelEntity entity : entities) {
                // 这里分了两步(路径 + 字段)
                // 如果路径中能找到准确的 so 库名，则直接换算成对应的平台型号
                for (String dir : entity.analysisDir) {
                    for (String aliasTag : entity.cpuAliasTag) {
                        File f = new File(PathJoiner.join(dir, aliasTag));
                        if (f.exists()) {
                            hasResult = true;
                            analyzer.mSocInfo = new SocInfo("analysis", Build.MODEL, entity.cpuName, "analysisAliasTag", 90);
                            break;
                        }
                    }
                    if (hasResult) break;
                }
                // This break skips the cpuinfo check for the matched rule and leaves the rule
                // loop.
                if (hasResult) break;

                // 如果路径中找不到准确的 so 库名，但是 cpuInfo 的内容中能找到准确的 cpuInfoTag，则直接100%换算成对应的平台型号
                if (!TextUtils.isEmpty(entity.cpuInfoTag) && cpuInfo.contains(entity.cpuInfoTag)) {
                    hasResult = true;
                    analyzer.mSocInfo = new SocInfo("analysis", Build.MODEL, entity.cpuName, "analysisCpuInfoTag", 100);
                    break;
                }
            }

            // 如果经过以上判断依然无法检测到结果，则置为null
            if (!hasResult) analyzer.mSocInfo = null;

            // With storage set and a match found, control goes to the else branch and just saves.
            // Otherwise /vendor/ is walked, which may override a match made without storage.
            if (analyzer.mSotrageProtol == null || analyzer.mSocInfo == null) {
                WLLog.d(TAG, "start analysisDir:/vendor/");
                ArrayList<String> so_path_list = new ArrayList<>();
                try {
                    // An exception stops the walk but keeps the paths already collected.
                    analysisDir(new File("/vendor/"), so_path_list);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                WLLog.d(TAG, "end analysisDir");

                // No paths ends the method at once: nothing is saved or reported, and mSocInfo
                // keeps what the rule loop left.
                if (so_path_list.isEmpty()) {
                    WLLog.d(TAG, "analysis soPathList is empty");
                    return;
                }
                // The break leaves only the tag loop, so every path is checked against every rule,
                // and the last matching path and rule pair sets mSocInfo with confidence 90.
                for (String path : so_path_list) {
                    for (CpuModelEntity entity : entities) {
                        for (String tag : entity.cpuAliasTag) {
                            if (path.contains(tag)) {
                                analyzer.mSocInfo = new SocInfo("analysis", Build.MODEL, entity.cpuName, "analysisVenderDir", 90);
                                break;
                            }
                        }
                    }
                }
                WLLog.d(TAG, "analysis :" + (analyzer.mSocInfo != null ? analyzer.mSocInfo.getName() : null));
                // A result is saved only when one exists, but the time check below runs either
                // way.
                if (analyzer.mSotrageProtol != null) {
                    // save in disk
                    if (analyzer.mSocInfo != null) {
                        analyzer.mSotrageProtol.save(analyzer.mCpuCachedTag, GsonUtils.toJSONString(analyzer.mSocInfo));
                    }

                    // report soPath

                    long lastReportedTime = analyzer.mSotrageProtol.getLong("last_analyzed_cpu_model_time", 0);
                    long now = System.currentTimeMillis();

                    // report only if the last report is more than 5 days ago
                    if (now - lastReportedTime > 5*24*60*60*1000) {
                        // The threshold is 5*24*60*60*1000 = 432,000,000 ms, which fits in an int.
                        // With no saved time, the default 0 makes the difference huge, so the
                        // first run with storage reports; the path list goes out as JSON under
                        // event 6438.
                        WLCGStartService.getInstance().logPoint(6438, GsonUtils.toJSONString(so_path_list));
                        if (analyzer.mSotrageProtol != null) {
                            // The time is written only after the report call returns and only in
                            // this branch, so runs inside the five-day window leave it unchanged.
                            analyzer.mSotrageProtol.save("last_analyzed_cpu_model_time", System.currentTimeMillis());
                        }
                    }
                }
            } else {
                // analysis finished
                analyzer.mSotrageProtol.save(analyzer.mCpuCachedTag, GsonUtils.toJSONString(analyzer.mSocInfo));
                WLLog.d(TAG, "oldAnalysis:" + analyzer.mSocInfo.getName());
            }
        } else {
            // A platform match skips all file and cpuinfo checks; the SocInfo is taken as is and
            // saved when storage is set.
            String socInfoString = GsonUtils.toJSONString(localSocInfo);
            analyzer.mSocInfo = localSocInfo;
            if (analyzer.mSotrageProtol != null) {
                analyzer.mSotrageProtol.save(analyzer.mCpuCachedTag, socInfoString);
            }
        }
        //endregion 补丁逻辑
    }

    /**
     * Collects, depth first, the absolute paths of all entries that SoFileFilter2 admits and that
     * are not directories; admitted directories are walked recursively. A directory that cannot be
     * listed, where listFiles returns null, adds nothing.
     */
    public static void analysisDir(File file, ArrayList<String> list) {
        final File[] files = file.listFiles(new SoFileFilter2());;
        if (files == null) {
            return ;
        }
        for (File file1 : files) {
            if (file1 == null) {
                continue;
            }
            String abspath = file1.getAbsolutePath();
            if (abspath == null) {
                continue;
            }
            if (file1.isDirectory()) {
                analysisDir(file1, list);
            } else {
                list.add(abspath);
            }
        }
    }

    static {
        // Each rule lists directories, alias file names, a cpuinfo text, a name and a priority.
        // The last rule has empty directory and tag lists, and the rules with an empty cpuInfoTag
        // can match only by file.
        try {
            sCpuModelEntityBuiltInList =
                    GsonUtils.parseArray("[\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \"/vendor/lib64/\",\n" +
                            "      \"/vendor/odm/lib64/\"\n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \"com.qti.feature2.gs.sm8750.so\"\n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"\",\n" +
                            "    \"cpuName\": \"Snapdragon 8 Gen 4\",\n" +
                            "    \"priority\": 40\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \"/vendor/lib64/\",\n" +
                            "      \"/vendor/odm/lib64/\"\n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \"com.qti.feature2.gs.sm8650.so\"\n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"\",\n" +
                            "    \"cpuName\": \"Snapdragon 8 Gen 3\",\n" +
                            "    \"priority\": 30\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \"/vendor/lib64/\",\n" +
                            "      \"/vendor/odm/lib64/\"\n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \"com.qti.feature2.gs.sm8550.so\"\n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"\",\n" +
                            "    \"cpuName\": \"Snapdragon 8 Gen 2\",\n" +
                            "    \"priority\": 20\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \"/vendor/lib64/\",\n" +
                            "      \"/vendor/odm/lib64/\"\n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \"com.qti.feature2.gs.sm8450.so\"\n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"\",\n" +
                            "    \"cpuName\": \"Snapdragon 8 Gen 1\",\n" +
                            "    \"priority\": 10\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \"/vendor/lib64/\",\n" +
                            "      \"/vendor/odm/lib64/\"\n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \"com.qti.feature2.gs.sm8350.so\",\n" +
                            "      \"com.qti.settings.sm8350.so\"\n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"Qualcomm Technologies, Inc SM8350\",\n" +
                            "    \"cpuName\": \"Snapdragon 888\",\n" +
                            "    \"priority\": 8\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"analysisDir\": [\n" +
                            "      \n" +
                            "    ],\n" +
                            "    \"cpuAliasTag\": [\n" +
                            "      \n" +
                            "    ],\n" +
                            "    \"cpuInfoTag\": \"Qualcomm Technologies, Inc SM8250\",\n" +
                            "    \"cpuName\": \"Snapdragon 865\",\n" +
                            "    \"priority\": 5\n" +
                            "  }\n" +
                            "]", CpuModelEntity.class);
        } catch (Exception e) {
            // On failure the full rule text is logged between brackets, and the built-in list
            // stays empty.
            WLLog.e(TAG, "parseArray [" + "[\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \"/vendor/lib64/\",\n" +
                    "      \"/vendor/odm/lib64/\"\n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \"com.qti.feature2.gs.sm8750.so\"\n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"\",\n" +
                    "    \"cpuName\": \"Snapdragon 8 Gen 4\",\n" +
                    "    \"priority\": 40\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \"/vendor/lib64/\",\n" +
                    "      \"/vendor/odm/lib64/\"\n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \"com.qti.feature2.gs.sm8650.so\"\n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"\",\n" +
                    "    \"cpuName\": \"Snapdragon 8 Gen 3\",\n" +
                    "    \"priority\": 30\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \"/vendor/lib64/\",\n" +
                    "      \"/vendor/odm/lib64/\"\n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \"com.qti.feature2.gs.sm8550.so\"\n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"\",\n" +
                    "    \"cpuName\": \"Snapdragon 8 Gen 2\",\n" +
                    "    \"priority\": 20\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \"/vendor/lib64/\",\n" +
                    "      \"/vendor/odm/lib64/\"\n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \"com.qti.feature2.gs.sm8450.so\"\n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"\",\n" +
                    "    \"cpuName\": \"Snapdragon 8 Gen 1\",\n" +
                    "    \"priority\": 10\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \"/vendor/lib64/\",\n" +
                    "      \"/vendor/odm/lib64/\"\n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \"com.qti.feature2.gs.sm8350.so\",\n" +
                    "      \"com.qti.settings.sm8350.so\"\n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"Qualcomm Technologies, Inc SM8350\",\n" +
                    "    \"cpuName\": \"Snapdragon 888\",\n" +
                    "    \"priority\": 8\n" +
                    "  },\n" +
                    "  {\n" +
                    "    \"analysisDir\": [\n" +
                    "      \n" +
                    "    ],\n" +
                    "    \"cpuAliasTag\": [\n" +
                    "      \n" +
                    "    ],\n" +
                    "    \"cpuInfoTag\": \"Qualcomm Technologies, Inc SM8250\",\n" +
                    "    \"cpuName\": \"Snapdragon 865\",\n" +
                    "    \"priority\": 5\n" +
                    "  }\n" +
                    "]" + "] fail", e);
        }
    }
}
