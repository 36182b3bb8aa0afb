/*
 * Collects SDK diagnosis results in a singleton, prints a report to logcat and sends a success or
 * error event through EventReporter. Every public mutator does nothing unless an app context
 * exists and debug is on, so no state builds up in normal runs. Callers record the init result
 * with setDiagnosisInfo, mark load and show attempts, and add or remove failure records per ad id.
 * reportDiagnosis then reads that state: collectFailedAdIds sets the order of ad ids, and
 * buildAdFailureDetails and buildFailureReasons render each one.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiagnosisReporter {

    private static final String TAG = "Mimo-Diagnosis";
    /**
     * Outcome of the init step; a null value, or one with a null step, counts as init success.
     */
    private DiagnosisStepResult diagnosisInfo;
    private boolean loadAdStarted;
    private boolean showAdStarted;
    private static boolean initialized = false;

    /**
     * Holder idiom: the instance is created when this holder class is first loaded.
     */
    public static class InstanceHolder {
        private static final DiagnosisReporter INSTANCE = new DiagnosisReporter();

        private InstanceHolder() {
        }

        public static DiagnosisReporter getInstance() {
            return INSTANCE;
        }
    }

    public static DiagnosisReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    private DiagnosisReporter() {
    }

    /**
     * Returns null to signal init success. Only reason level 1 adds reason text, taken from the
     * throwable message of the recorded error. Other levels leave the reason empty but still
     * append the step's suggestion.
     */
    private String buildInitMessage() {
        if (diagnosisInfo == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        DiagnosisStep step = diagnosisInfo.getStep();
        if (step == null) {
            return null;
        }
        builder.append("原因:\n");
        AdDiagnosisRecord error = diagnosisInfo.getError();
        if (step.getReasonLevel() == 1) {
            builder.append(step.getThrowableReason(error.getThrowableMessage()));
        }
        builder.append("\n").append("建议:\n").append(step.getSuggest()).append("\n");
        return builder.toString();
    }

    public void setDiagnosisInfo(DiagnosisStepResult diagnosisInfo) {
        if (!isDiagnosisEnabled()) {
            return;
        }
        this.diagnosisInfo = diagnosisInfo;
    }

    public boolean isDiagnosisEnabled() {
        return AppContext.getAppContext() != null && MimoSdkInitHolder.isDebugOn();
    }

    public void markLoadAdStarted() {
        if (!isDiagnosisEnabled()) {
            return;
        }
        loadAdStarted = true;
    }

    public void markShowAdStarted() {
        if (!isDiagnosisEnabled()) {
            return;
        }
        showAdStarted = true;
    }

    /**
     * The report ends after the init section when init failed. It reports success with no load
     * section when neither load nor show was ever marked. Otherwise the load section lists every
     * ad id that still has failures, and the event counts as success only when none remain.
     */
    public void reportDiagnosis() {
        if (!isDiagnosisEnabled()) {
            return;
        }
        StringBuilder report = new StringBuilder();
        report.append(" \n");
        report.append("==========================米盟SDK V" + MimoSdkInitHolder.getVersionName() +
                "诊断报告==========================");
        report.append("\n");
        report.append("一：初始化");
        String initMessage = buildInitMessage();
        if (initMessage == null) {
            report.append("成功\n");
        } else {
            report.append("失败\n");
            report.append(initMessage);
            report.append("\n");
            report.append("非常遗憾，为了您的广告可以正常展示请尽快修复以上问题哟！\n");
            report.append("========================================================================\n");
        }

        if (initMessage != null) {
            // A failed init ends the report here, so ad failures are never listed in that case and
            // the event is sent as an error.
            Log.e(TAG, report.toString());
            reportResult(false);
            return;
        }

        if (!loadAdStarted && !showAdStarted) {
            Log.e(TAG, report.append("\n").append("非常棒，您的可以开始尝试加载广告了\n")
                    .append("========================================================================\n")
                    .toString());
            reportResult(true);
            return;
        }
        report.append("二：加载广告");
        List<String> reportAdIds = collectFailedAdIds();
        String reportAdMessage = buildAdFailureDetails(reportAdIds);
        if (reportAdMessage == null) {
            report.append("成功");
            report.append("\n\n");
            report.append("非常棒，您的广告可以正常加载了\n");
            report.append("========================================================================\n");
        } else {
            // reportAdIds cannot be empty here, because buildAdFailureDetails returns null only
            // for an empty list.
            report.append("失败，一共失败了" + reportAdIds.size() + "条, 详情如下：\n");
            report.append(reportAdMessage);
            report.append("\n\n");
            report.append("非常遗憾，为了您的广告可以正常展示请尽快修复以上问题哟！\n");
            report.append("========================================================================\n");
        }
        Log.e(TAG, report.toString());
        reportResult(reportAdMessage == null);
    }

    private void reportResult(boolean success) {
        EventReporter.reportEvent("DIAGNOSIS", success ? "diagnosis_success" : "diagnosis_error", System.currentTimeMillis());
    }

    /**
     * Failure records per ad id. LinkedHashMap keeps the report in the order the ids were first
     * recorded, and put on an existing id keeps its position.
     */
    private final Map<String, List<AdDiagnosisRecord>> loadAdFailures = new LinkedHashMap<>();

    private final Map<String, List<AdDiagnosisRecord>> showAdFailures = new LinkedHashMap<>();

    /**
     * Keeps at most one record per step for an ad id. A record with the same step object replaces
     * the older one and moves to the end, so adding S1' to [S1, S2] gives [S2, S1']. Empty ad ids
     * are ignored.
     */
    public void addShowAdFailure(String adId, AdDiagnosisRecord reason) {
        if (!isDiagnosisEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        List<AdDiagnosisRecord> errors = showAdFailures.get(adId);
        if (errors == null) {
            errors = new ArrayList<>();
        }
        int index = indexOfSameStep(errors, reason);
        if (index >= 0) {
            errors.remove(index);
        }
        errors.add(reason);
        showAdFailures.put(adId, errors);
    }

    /**
     * Applies the same replace-by-step rule as addShowAdFailure to the load failures.
     */
    public void addLoadAdFailure(String adId, AdDiagnosisRecord reason) {
        if (!isDiagnosisEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        List<AdDiagnosisRecord> error = loadAdFailures.get(adId);
        if (error == null) {
            error = new ArrayList<>();
        }
        int index = indexOfSameStep(error, reason);
        if (index >= 0) {
            error.remove(index);
        }
        error.add(reason);
        loadAdFailures.put(adId, error);
    }

    /**
     * Removing the id drops every step recorded for it from the next report.
     */
    public void removeShowAdFailure(String adId) {
        if (!isDiagnosisEnabled()) {
            return;
        }
        showAdFailures.remove(adId);
    }

    public void removeLoadAdFailure(String adId) {
        if (!isDiagnosisEnabled()) {
            return;
        }
        loadAdFailures.remove(adId);
    }

    /**
     * Returns null only for an empty id list. An id with load failures is reported as a load
     * failure alone, and its show failures are not printed. Otherwise load is reported as
     * successful, and show failures, if any, are listed.
     */
    private String buildAdFailureDetails(List<String> reportAdIds) {
        if (reportAdIds.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < reportAdIds.size(); i++) {
            String adId = reportAdIds.get(i);
            builder.append("\n");
            builder.append((i + 1) + "、异常广告: " + adId + "\n");

            List<AdDiagnosisRecord> loadFailures = loadAdFailures.get(adId);
            if (loadFailures != null && !loadFailures.isEmpty()) {
                builder.append("❁ loadAd 失败 \n");
                builder.append(buildFailureReasons(loadFailures));
            } else {
                builder.append("❁ loadAd 成功.\n");

                List<AdDiagnosisRecord> showFailures = showAdFailures.get(adId);
                if (showFailures != null && !showFailures.isEmpty()) {
                    builder.append("❁ showAd 失败 \n");
                    builder.append(buildFailureReasons(showFailures));
                } else {
                    builder.append("❁ showAd 成功.\n");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Numbers only records that have a step, so skipped entries leave no gaps. Level 1 uses the
     * throwable message. Level 2 uses the error code and message for both reason and suggestion.
     * Level 3 uses a fixed reason. Any other level writes no reason text but still gets the
     * general suggestion.
     */
    private String buildFailureReasons(List<AdDiagnosisRecord> failures) {
        if (failures == null || failures.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (AdDiagnosisRecord item : failures) {
            if (item == null) {
                continue;
            }
            DiagnosisStep step = item.getStep();
            if (step == null) {
                continue;
            }
            ++index;
            if (index > 1) {
                builder.append("\n");
            }
            builder.append("原因" + index + ":\n");
            int level = step.getReasonLevel();
            if (level == 1) {
                builder.append(step.getThrowableReason(item.getThrowableMessage()));
            } else if (level == 2) {
                builder.append(step.getErrorReason(item.getErrorCode(), item.getErrorMessage()));
            } else if (level == 3) {
                builder.append(step.getErrorReason());
            }

            builder.append("\n");

            builder.append("建议" + index + ":\n");

            if (level == 2) {
                builder.append(step.getSuggest(item.getErrorCode()));
            } else {
                // 建议
                builder.append(step.getSuggest());
            }
        }
        return builder.toString();
    }

    /**
     * Load-failed ids come first, then show-failed ids not already listed: load {A} and show {A,
     * B} give [A, B]. With no load failures, the show ids are used as they are.
     */
    private List<String> collectFailedAdIds() {
        List<String> failedAdIds = collectAdIds(loadAdFailures);
        List<String> showAdIds = collectAdIds(showAdFailures);
        List<String> reportAdIds = new ArrayList<>();
        if (failedAdIds.isEmpty()) {
            reportAdIds.addAll(showAdIds);
        } else {
            reportAdIds.addAll(failedAdIds);
            for (String showAdId : showAdIds) {
                if (TextUtils.isEmpty(showAdId)) {
                    continue;
                }
                boolean loadFailed = false;
                for (String failedAdId : failedAdIds) {
                    if (TextUtils.equals(failedAdId, showAdId)) {
                        loadFailed = true;
                        break;
                    }
                }
                if (!loadFailed) {
                    reportAdIds.add(showAdId);
                }
            }
        }
        return reportAdIds;
    }

    /**
     * Keeps only non-empty ids that still have at least one record, in map order.
     */
    private List<String> collectAdIds(Map<String, List<AdDiagnosisRecord>> pendingAdFailures) {
        if (pendingAdFailures == null || pendingAdFailures.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> failedAdIds = new ArrayList<>();
        for (Map.Entry<String, List<AdDiagnosisRecord>> item : pendingAdFailures.entrySet()) {
            if (item == null) {
                continue;
            }
            String adId = item.getKey();
            if (TextUtils.isEmpty(adId)) {
                continue;
            }
            List<AdDiagnosisRecord> failures = item.getValue();
            if (failures == null || failures.isEmpty()) {
                continue;
            }
            failedAdIds.add(adId);
        }
        return failedAdIds;
    }

    /**
     * Matches by step identity (==), skips null entries and returns -1 when no record shares the
     * step.
     */
    private <T extends AdDiagnosisRecord> int indexOfSameStep(List<T> reasons, T reason) {
        for (int i = 0; i < reasons.size(); ++i) {
            AdDiagnosisRecord item = reasons.get(i);
            if (item == null) {
                continue;
            }
            if (item.getStep() == reason.getStep()) {
                return i;
            }
        }
        return -1;
    }
}
