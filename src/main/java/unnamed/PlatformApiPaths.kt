/*
 * Keeps a fixed list of relative mobile-platform API path templates with {userId}, {gameId} or
 * {shelfId} placeholders that callers must fill. Only the v2 cloud user path also appears in
 * ZennoRioApi, as getUserInfoV2.
 */
package unnamed

public class PlatformApiPaths {

    companion object {
        val API_PATHS: List<String> = mutableListOf(

            "api/v1/platforms/mobile/users/{userId}/login",
            "api/v1/platforms/mobile/games/{gameId}",
            "api/v1/platforms/mobile/games/{gameId}/config-info",
            "api/v1/platforms/mobile/games/{gameId}/getMarketDeeplink",
            "api/v1/platforms/mobile/users/{userId}/resources/changes/pageable",
            "api/v1/platforms/mobile/store/shelves/v2/{shelfId}",
            "api/v2/platforms/mobile/cloud/users/{userId}/membership",
            "api/v2/platforms/mobile/cloud/users/{userId}",
            "api/v1/platforms/mobile/users/{userId}/cloud/online/games/history",
            "api/activity/v1/platforms/mobile/games/{gameId}/info",
            "api/v1/platforms/mobile/games/{gameId}/shorten-url",
            "api/v1/platforms/mobile/games/{gameId}/download-resource"

        )
    }

}
