/*
 * Runs SocAnalyzer.analyzeCpu for one target and flag, printing the stack trace of any Exception
 * instead of letting it escape the executing thread.
 */
package unnamed;

public final class SafeInvokeTask implements Runnable {
    public final SocAnalyzer target;

    public final boolean flag;

    public SafeInvokeTask(SocAnalyzer target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        try {
            SocAnalyzer.analyzeCpu(target, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
