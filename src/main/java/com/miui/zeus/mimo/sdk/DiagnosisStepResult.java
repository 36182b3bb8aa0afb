/*
 * Pairs a diagnosis step with a failure record, built from either a throwable or an error code
 * with a message. Only the two static failure factories set the fields.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.diagnosis.DiagnosisStep;

public class DiagnosisStepResult {
    private DiagnosisStep step;
    private AdDiagnosisRecord error;

    /**
     * Objects built through this public constructor have a null step and a null error.
     */
    public DiagnosisStepResult() {
    }

    public static DiagnosisStepResult failure(DiagnosisStep step, Throwable throwable) {
        DiagnosisStepResult stepResult = new DiagnosisStepResult();
        stepResult.step = step;
        stepResult.error = AdDiagnosisRecord.ofThrowable(step, throwable);
        return stepResult;
    }

    public DiagnosisStep getStep() {
        return this.step;
    }

    public static DiagnosisStepResult failure(DiagnosisStep step, int errorCode, String errorMessage) {
        DiagnosisStepResult stepResult = new DiagnosisStepResult();
        stepResult.step = step;
        stepResult.error = AdDiagnosisRecord.ofErrorCode(step, errorCode, errorMessage);
        return stepResult;
    }

    public AdDiagnosisRecord getError() {
        return this.error;
    }
}
