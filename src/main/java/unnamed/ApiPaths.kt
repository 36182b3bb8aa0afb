/*
 * Holds the relative REST path templates for the mobile platform, with {gameId} and {userId}
 * placeholders to fill in for each call. The list is a shared, mutable companion value, so any
 * code holding it can add or remove entries at runtime.
 */
package unnamed

class ApiPaths {
    companion object {
        val paths =
            mutableListOf(
                "api/v1/platforms/mobile/games/{gameId}/stat-queue",// 排队队列获取
                "api/v1/platforms/mobile/users/{userId}/clear",
                "api/v1/platforms/mobile/users/{userId}/clear-all",
                "api/v1/platforms/mobile/users/{userId}/games/{gameId}/start",    // 游戏开始
                "api/v1/platforms/mobile/users/{userId}/games/{gameId}/end",      // 游戏结束
                "api/v1/platforms/mobile/games/{gameId}/get-resource",  // 获取云端游戏资源
                "api/v1/platforms/mobile/users/{userId}/games/{gameId}/billing",       // 计费
                "api/v1/platforms/mobile/games/{gameId}/quit-queue",    // 排队队列取消
                "api/v1/platforms/mobile/games/{gameId}/back",  // 返回
                "api/v2/platforms/mobile/cloud/users/{userId}",
            )
    }
}
