/*
 * Runnable that, when run, logs a fixed video-stream failure error through the owner's session
 * logger.
 */
package unnamed;

public final class VideoStreamFailedTask implements Runnable {

	public final VideoStreamController owner;
	
	public VideoStreamFailedTask(VideoStreamController owner) {
		this.owner = owner;
	}
	

	@Override
	public final void run() {
		owner.session.logger.error("get video stream failed");
	}
	
}
