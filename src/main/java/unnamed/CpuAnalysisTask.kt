package unnamed

/**
 * Works out the device's SoC in the background (SocAnalyzer.analyzeCpu); updateConfig tells it
 * the tenant's SoC rules changed.
 */
class CpuAnalysisTask(private val analyzer: SocAnalyzer, private val updateConfig: Boolean) : Runnable {
    override fun run() {
        SocAnalyzer.analyzeCpu(analyzer, updateConfig)
    }
}
