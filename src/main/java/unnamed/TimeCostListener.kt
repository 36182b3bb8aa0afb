/*
 * Callback that receives the total main-thread cost time together with its per-item cost models.
 */
package unnamed

interface TimeCostListener {
    fun onTimeCostReported(
        totalMainThreadCostTime: Long, costTimesModels: List<CostTimesModel>
    )
}
