package unnamed;

public class LayoutUtils {


    /**
     * Example: total 100, gap 10 and item 20 give (110)/(30) = 3 items of 110/3 - 10 ≈ 26.7,
     * capped at maxItemWidth.
     */
    public static PoolItem computeLayout(float totalWidth, float gap, float itemWidth, float maxItemWidth, int i) {
        PoolItem item = PoolItem.obtain();
        // 如果我的view个数带过来的 总宽的时候 那么个数就是 (总宽度+间距) / (view宽度+间距)
        // 当有小数的时候 向下取整 不能四舍五入，否则 加最后一个view左边距时有的会超过总宽
        int count = (int) ((totalWidth + gap) / (itemWidth + gap));
        // 得到每个View的宽度
        item.y = (totalWidth + gap) / count - gap;
        // 取较小的值
        item.y = Math.min(maxItemWidth, item.y);
        item.type = count;
        item.x = gap;
        return item;
    }
}
