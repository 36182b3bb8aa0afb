/*
 * Shared patterns for bracketed text and line splits.
 */
package unnamed;

import java.util.regex.Pattern;

public interface RegexPatterns {
    /**
     * Accepts ASCII or full-width brackets and matches greedily, so in "a(b)c(d)" it spans
     * "(b)c(d)".
     */
    public static final Pattern parenthesesPattern = Pattern.compile("[\\((].*[\\))]");
    // (.*)\n(.*?)
    //  .
    //      任何字符(除格式控制字符)
    // *
    //  0次或多次匹配前面的字符或子表达式
    // ?
    //  匹配前面的子表达式0次或一次
    public static final Pattern linePattern = Pattern.compile("(.*)\\n(.*?)");
}
