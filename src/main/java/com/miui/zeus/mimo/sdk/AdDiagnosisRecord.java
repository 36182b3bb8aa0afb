/*
 * Describes one diagnosis failure tied to a DiagnosisStep. Static factories fill in either an
 * error code and message or a throwable text, and any field a factory does not set stays 0 or
 * null. DiagnosisReporter reads the step's reason level to decide which of these fields goes into
 * the reason text.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

public class AdDiagnosisRecord implements DiagnosisRecordSource {

    private DiagnosisStep step;
    private int errorCode;
    private String errorMessage;
    private String throwableMessage;

    public static AdDiagnosisRecord forStep(DiagnosisStep step) {
        AdDiagnosisRecord record = new AdDiagnosisRecord();
        record.step = step;
        return record;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getThrowableMessage() {
        return throwableMessage;
    }

    public static AdDiagnosisRecord ofThrowable(DiagnosisStep step, Throwable throwable) {
        AdDiagnosisRecord record = new AdDiagnosisRecord();
        record.step = step;
        record.throwableMessage = formatThrowable(throwable);
        return record;
    }

    /**
     * Puts a plain message in the throwable-message slot, so it is rendered exactly like a
     * formatted throwable.
     */
    public static AdDiagnosisRecord ofMessage(DiagnosisStep step, String message) {
        AdDiagnosisRecord record = new AdDiagnosisRecord();
        record.step = step;
        record.throwableMessage = message;
        return record;
    }

    public static AdDiagnosisRecord ofErrorCode(DiagnosisStep step, int errorCode,
                                                String errorMessage) {
        AdDiagnosisRecord record = new AdDiagnosisRecord();
        record.step = step;
        record.errorCode = errorCode;
        record.errorMessage = errorMessage;
        return record;
    }

    public static AdDiagnosisRecord ofMimoError(DiagnosisStep step, MimoAdError error) {
        AdDiagnosisRecord record = new AdDiagnosisRecord();
        record.step = step;
        record.errorCode = error.ERROR_CODE;
        record.errorMessage = error.ERROR_MSG;
        return record;
    }

    @Override
    public DiagnosisStep getStep() {
        return step;
    }

    /**
     * Uses the full stack trace from Logger and falls back to getMessage when that is empty. A
     * non-empty result is indented by four spaces, so a throwable with message boom and no trace
     * yields "    boom".
     */
    private static String formatThrowable(Throwable throwable) {
        String msg = Logger.stackTraceString(throwable);
        if (TextUtils.isEmpty(msg)) {
            msg = throwable.getMessage();
        }
        if (!TextUtils.isEmpty(msg)) {
            msg = "    " + msg;
        }
        return msg;
    }
}
