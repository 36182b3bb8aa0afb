/*
 * Declares three boolean checks that test a Disposable for acceptance, supported format and match.
 */
package unnamed;

public interface DataFilter {
    boolean accepts(Disposable data);

    /**
     * 支持的格式
     */
    boolean supports(Disposable format);

    /**
     * 是否匹配
     */
    boolean matches(Disposable data);
}
