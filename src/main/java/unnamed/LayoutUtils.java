package unnamed;

public class LayoutUtils {


    /**
     * Example: total 100, gap 10 and item 20 give (110)/(30) = 3 items of 110/3 - 10 ≈ 26.7,
     * capped at f4.
     */
    public static PoolItem computeLayout(float f, float f2, float f3, float f4, int i) {
        PoolItem obtain = PoolItem.obtain();
        // 如果我的view个数带过来的 总宽的时候 那么个数就是 (总宽度+间距) / (view宽度+间距)
        // 当有小数的时候 向下取整 不能四舍五入，否则 加最后一个view左边距时有的会超过总宽
        int some = (int) ((f + f2) / (f3 + f2));
        // 得到每个View的宽度
        obtain.y = (f + f2) / some - f2;
        // 取较小的值
        obtain.y = Math.min(f4, obtain.y);
        obtain.type = some;
        obtain.x = f2;
        return obtain;
    }
}
