/*
 * Stand-in for the vendor animation library's (miuix Folme) per-view handle, outside code: the
 * touch and hover styles of one view.
 */
package miuix.animation;

public interface IFolme {
    ITouchStyle touch();

    IHoverStyle hover();
}
