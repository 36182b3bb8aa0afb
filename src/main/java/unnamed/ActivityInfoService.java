package unnamed;

/**
 * The session's SDP service (ActivityInfoProvider): builds the SDP sent with AUTH_V2 and keeps the
 * player values the bridge updates.
 */
public interface ActivityInfoService {
}
