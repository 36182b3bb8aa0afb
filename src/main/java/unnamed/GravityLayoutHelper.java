/*
 * Places a box against an anchor rectangle inside a container inset by a padding rect, reading and
 * writing an AlignParams. remove measures the content, getPriority returns the left coordinate for
 * the horizontal gravity, and insert returns the top coordinate for the vertical gravity. The
 * align methods read layout.width and layout.height and may shrink them, so measuring must run
 * first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public class GravityLayoutHelper implements LayoutStrategy {

	@Override
	public int getPriority(AlignParams layout) {
		int gravity = layout.gravity;
		int direction = layout.layoutDirection;
		// Gravity is resolved against the layout direction, so START/END become LEFT/RIGHT; any
		// other horizontal value falls through to left alignment.
		int align = Gravity.getAbsoluteGravity(gravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK;
		switch (align) {
		default:
		case Gravity.LEFT: return alignLeft(layout);
		case Gravity.CENTER_HORIZONTAL: return alignCenterX(layout);
		case Gravity.RIGHT: return alignRight(layout);
		}
	}

	@Override
	public boolean matches(int screenWidth, AlignParams param) {
		if (param.contentHeight > screenWidth) return true;
		if (param.contentHeight > param.maxHeight) return true;
		return false;
	}

	@Override
	public void remove(AlignParams layout) {
		int[][] segments = layout.segments;
		// Without segments the fallback rect supplies the size directly, with no maxHeight or
		// minWidth clamp.
		if (segments == null) {
			Rect fallback = layout.fallbackRect;
			layout.contentHeight = fallback.height();
			layout.width = fallback.width();
			layout.height = fallback.height();
			return;
		}
		int areaWidth = layout.maxWidth;
		int areaHeight = layout.maxHeight;
		int x = 0;
		int y = 0;
		// Width is the widest segment capped at maxWidth, height the sum of all segments. Example:
		// segments {300,40} and {500,60} with maxWidth 400, maxHeight 80 and minWidth 200 give
		// width 400, contentHeight 100 and height 80.
		for (int i = 0; i < segments.length; ++i) {
			int segmentWidth = segments[i][0];
			int segmentHeight = segments[i][1];
			if (segmentWidth > areaWidth) segmentWidth = areaWidth;
			x = Math.max(segmentWidth, x);
			
			y += segmentHeight;
		}
		
		layout.contentHeight = y;
		layout.height = y <= areaHeight ? y : areaHeight;
		layout.width = layout.contentWidth = Math.max(x, layout.minWidth);
	}

	@Override
	public int insert(AlignParams layout) {
		int gravity = layout.gravity;
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
			return alignTop(layout);
		} else {
			return alignBottom(layout);
		}
	}

	public final int alignRight(AlignParams layout) {
		Rect anchorRect = layout.anchorRect;
		Rect containerRect = layout.containerRect;
		Rect paddingRect = layout.paddingRect;
		int contentWidth = layout.width;
		// The right edge is the anchor's right edge capped at the inner right bound. Example:
		// container 0..1000, padding 16, anchor right 1100 and width 300 give right edge 984 and
		// left 684.
		final int maxLeft = anchorRect.right > containerRect.right - paddingRect.right ? containerRect.right - paddingRect.right : anchorRect.right;
		int left = maxLeft - contentWidth;
		if (left < containerRect.left + paddingRect.left) {
			left = containerRect.left + paddingRect.left;
		}
		layout.width = (left + contentWidth) > containerRect.right - paddingRect.right ? containerRect.right - paddingRect.right - left : contentWidth;
		return left;
	}

	public final int alignCenterX(AlignParams layout) {
		Rect anchorRect = layout.anchorRect;
		Rect containerRect = layout.containerRect;
		Rect paddingRect = layout.paddingRect;
		int contentWidth = layout.width;
		int left = anchorRect.centerX() - contentWidth / 2;
		// The right clamp runs before the left clamp, so a box wider than the inner area keeps the
		// left bound and the trim below shortens its width.
		if (left + contentWidth > containerRect.right - paddingRect.right) {
			left = containerRect.right - paddingRect.right - contentWidth;
		}
		if (left < containerRect.left + paddingRect.left) {
			left = containerRect.left + paddingRect.left;
		}
		layout.width = (left + contentWidth) > containerRect.right - paddingRect.right ? containerRect.right - paddingRect.right - left : contentWidth;
		return left;
	}

	public final int alignLeft(AlignParams layout) {
		Rect anchorRect = layout.anchorRect;
		Rect containerRect = layout.containerRect;
		Rect paddingRect = layout.paddingRect;
		int contentWidth = layout.width;
		final int maxLeft = anchorRect.left < containerRect.left + paddingRect.left ? containerRect.left + paddingRect.left : anchorRect.left;
		int right = maxLeft + contentWidth;
		if (right > containerRect.right - paddingRect.right) right = containerRect.right - paddingRect.right;
		int left = right - contentWidth;
		// Width shrinks only when the box is wider than the inner area, leaving it between the
		// inner left and right bounds.
		if (right - contentWidth < containerRect.left + paddingRect.left) {
			left = containerRect.left + paddingRect.left;
			layout.width = right - left ;
		}
		return left;
	}

	public final int alignBottom(AlignParams layout) {
		Rect anchorRect = layout.anchorRect;
		Rect containerRect = layout.containerRect;
		Rect paddingRect = layout.paddingRect;
		int contentHeight = layout.height;
		int top = anchorRect.bottom < containerRect.top + paddingRect.top ? containerRect.top + paddingRect.top : anchorRect.bottom;
		// Returns early only with strict room to spare; ending exactly at the inner bottom takes
		// the shrink path.
		if (top + contentHeight < containerRect.bottom - paddingRect.bottom) return top;
		else {//top是否能容纳content
			//取空间更大的边到来绘制，优先下边
			if ((containerRect.bottom - anchorRect.top) >= (anchorRect.top - containerRect.top)) {
				// Below wins: height is what remains down to the inner bottom; if that is under
				// minHeight, the box is pinned to the inner bottom with up to the full inner
				// height, overlapping the anchor.
				int spaceBound = containerRect.bottom - paddingRect.bottom - top;
				if (spaceBound < layout.minHeight) {
					spaceBound = Math.min(contentHeight, containerRect.height() - paddingRect.top - paddingRect.bottom);
					top = containerRect.bottom - paddingRect.bottom - spaceBound;
				}
				layout.height = spaceBound;
				return top;
			} else {
				// Above wins: the box ends at the anchor's top. Example: container 0..1000, no
				// padding, anchor 800..850, height 300, minHeight 100: 800 above beats 200 below,
				// so height stays 300 and top is 500.
				int commitHeight = Math.min(contentHeight, anchorRect.top - containerRect.top - paddingRect.top);
				if (commitHeight < layout.minHeight) 
					commitHeight = Math.min(contentHeight, containerRect.height() - paddingRect.top - paddingRect.bottom);
				layout.height = commitHeight;
				return anchorRect.top - commitHeight;
			}
		}
	}

	public final int alignTop(AlignParams layout) {
		Rect anchorRect = layout.anchorRect;
		Rect containerRect = layout.containerRect;
		Rect paddingRect = layout.paddingRect;
		int contentHeight = layout.height;
		int top = anchorRect.top < containerRect.top + paddingRect.top ? containerRect.top + paddingRect.top : anchorRect.top;
		int bottom = top + contentHeight;
		if (bottom < containerRect.bottom - paddingRect.bottom) return top;
		else {//top是否能容纳content 
			if ((containerRect.bottom - anchorRect.top) >= (anchorRect.top - containerRect.top)) {//下比上多, 比较下边剩余大小是否比top大，决定对齐方式
				int spaceBound = containerRect.bottom - paddingRect.bottom - top;
				if (spaceBound < layout.minHeight) {
					spaceBound = Math.min(contentHeight, containerRect.height() - paddingRect.top - paddingRect.bottom);
					top = containerRect.bottom - paddingRect.bottom - spaceBound;
				}
				layout.height = spaceBound;
				return top;
			} else {
				int commitHeight = Math.min(contentHeight, anchorRect.top - (containerRect.top + paddingRect.top));
				if (commitHeight < layout.minHeight) {
					commitHeight = Math.min(contentHeight, containerRect.height() - paddingRect.top - paddingRect.bottom);
				}
				layout.height = commitHeight;
				return anchorRect.top - commitHeight;
			}
		}
	}

	
	
}
