/*
 * DataFilter implementation that ignores buffer and offset.
 */
package unnamed;

/**
 * 不对数据做任何处理，原样返回长度
 */
public final class PassthroughFilter implements DataFilter {

    @Override
    public final int filter(byte[] buffer, int offset, int length) {
        return length;
    }
}
