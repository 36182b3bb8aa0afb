/*
 * Names the recognised origin template id strings and classifies an id against them.
 * isKnownTemplate accepts the seven listed ids, while isSpecialTemplate accepts only template1 and
 * template8. Both compare with the constant as the receiver of equals, so a null id returns false
 * instead of throwing.
 */
package com.miui.zeus.mimo.sdk;

public class OriginTemplates {
    public static final String template1 = "originTemplate1";
    public static final String template2 = "originTemplate2";
    public static final String template3 = "originTemplate3";
    public static final String template4 = "originTemplate4";
    public static final String template5 = "originTemplate5";
    public static final String template6 = "originTemplate6";
    public static final String template8 = "originTemplate8";

    public static boolean isSpecialTemplate(String originTemplateId) {
        return template1.equals(originTemplateId) || template8.equals(originTemplateId);
    }

    public static boolean isKnownTemplate(String originTemplateId) {
        return template1.equals(originTemplateId) || template2.equals(originTemplateId)
                || template3.equals(originTemplateId) || template4.equals(originTemplateId)
                || template5.equals(originTemplateId) || template6.equals(originTemplateId)
                || template8.equals(originTemplateId);
    }
}
