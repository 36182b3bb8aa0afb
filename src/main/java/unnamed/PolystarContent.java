/*
 * Builds a star or polygon outline from animated values and hands it out as a cached Path. The
 * constructor subscribes to every animation, so any value change calls onValueChanged, which
 * clears the cache and invalidates the drawable. The next getPath rebuilds the outline around the
 * origin, shifts it to the animated position and then applies the simultaneous trim paths
 * collected in setContents. Only stars have inner radius and inner roundness.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

/**
 * Builds the path of a star or polygon shape and applies simultaneous trim paths to it.
 */
public class PolystarContent implements PathContext, Animation2.AnimationListener, KeyPathAware {
    public final String name;
    public final Animation2<?, Float> points;
    public final Animation2<?, PointF> position;
    public final Animation2<?, Float> rotation;
    public final Animation2<?, Float> outerRadius;
    public final Animation2<?, Float> outerRoundness;
    @Nullable
    public final Animation2<?, Float> innerRadius;
    @Nullable
    public final Animation2<?, Float> innerRoundness;
    public final LottieDrawable drawable;
    /**
     * Holds the simultaneous trim paths from setContents and applies them to the outline at the
     * end of getPath.
     */
    public final PathCommandList pathBuilder = new PathCommandList();
    /**
     * This single Path is reset and refilled on each rebuild, so every getPath caller gets the
     * same object.
     */
    public final Path path = new Path();

    public final PolystarShape.Type starType;

    public final boolean hidden;
    public final boolean reversed;
    /**
     * True while path matches the current values; markDirty clears it.
     */
    public boolean pathCached;

    public PolystarContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, PolystarShape polystarShape) {
        this.drawable = lottieDrawable;
        this.name = polystarShape.d();
        starType = polystarShape.j();
        hidden = polystarShape.k();
        reversed = polystarShape.l();

        points = polystarShape.g().a();
        position = polystarShape.h().a();
        rotation = polystarShape.i().a();
        outerRadius = polystarShape.e().a();
        outerRoundness = polystarShape.f().a();
        // Polygons leave the inner animations null; every later use of them checks the type or
        // null first.
        if (starType == PolystarShape.Type.STAR) {
            innerRadius = polystarShape.b().a();
            innerRoundness = polystarShape.c().a();
        } else {
            innerRadius = null;
            innerRoundness = null;
        }

        layer.i(points);
        layer.i(position);
        layer.i(rotation);
        layer.i(outerRadius);
        layer.i(outerRoundness);
        if (starType == PolystarShape.Type.STAR) {
            layer.i(innerRadius);
            layer.i(innerRoundness);
        }

        // Each update from these animations reaches onValueChanged, which forces a rebuild.
        points.addUpdateListener(this);
        position.addUpdateListener(this);
        rotation.addUpdateListener(this);
        outerRadius.addUpdateListener(this);
        outerRoundness.addUpdateListener(this);
        if (starType == PolystarShape.Type.STAR) {
            innerRadius.addUpdateListener(this);
            innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only trim paths before this content with the SIMULTANEOUSLY type are taken, and this
        // content listens to them so trim changes force a rebuild; contentsAfter is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof PathElement) {
                PathElement trimPath = (PathElement) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathBuilder.addCommand(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    /**
     * Makes the next getPath rebuild and asks the drawable to redraw.
     */
    private void markDirty() {
        pathCached = false;
        drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathCached) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path, cached like any other result.
        if (hidden) {
            pathCached = true;
            return path;
        }

        switch (starType) {
            case STAR:
                buildStarPath();
                break;
            case POLYGON:
                buildPolygonPath();
                break;
            // Any other type leaves the path empty before trims.
            default:
                break;
        }

        path.close();

        // Trims run last, on the closed and moved outline.
        pathBuilder.applyTo(path);
        pathCached = true;
        return path;
    }

    public final void buildPolygonPath() {
        // Fractional point counts are floored for polygons, so 5.7 gives five sides.
        int numPolygonPoints = (int) Math.floor(points.getValue());

        // Start at the top: the rotation is offset by 90 degrees.
        double angle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue()) - 90.0);

        // Roundness is given in percent, so 100 becomes 1.
        float roundedness = outerRoundness.getValue() / 100f;

        float polystarRadius = outerRadius.getValue();
        double radius = polystarRadius;

        float x = (float) (Math.cos(angle) * radius);
        float y = (float) (Math.sin(angle) * radius);
        path.moveTo(x, y);

        // For four points and radius 10, the start is (0,-10) and the loop visits (10,0), (0,10),
        // (-10,0) and then (0,-10) again, so the outline ends where it began.
        double anglePerPoint = (float) (2 * Math.PI / numPolygonPoints);
        angle += anglePerPoint;

        // The ceiling of an integer leaves it unchanged, so the loop draws exactly one edge per
        // side.
        double numPoints = Math.ceil(numPolygonPoints);

        for (int i = 0; i < numPoints; i++) {
            float nextX = (float) (Math.cos(angle) * radius);
            float nextY = (float) (radius * Math.sin(angle));

            if (roundedness != 0) {
                // Each handle lies on the tangent at its vertex, at right angles to the radius,
                // with a length set by the radius and the roundness.
                double cp1Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(nextY, nextX) - Math.PI / 2);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // For radius 10 and roundness 100 each handle is 2.5 long.
                float cpLength = polystarRadius * roundedness * 0.25f;

                path.cubicTo(x - cp1Dx * cpLength, y - cp1Dy * cpLength,
                        nextX + cp2Dx * cpLength, nextY + cpLength * cp2Dy, nextX, nextY);
            } else {
                path.lineTo(nextX, nextY);
            }

            angle += anglePerPoint;
            x = nextX;
            y = nextY;
        }

        // The outline is built around the origin and only then moved to the animated position.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    public final void buildStarPath() {
        float points = this.points.getValue();

        // Start at the top: the rotation is offset by 90 degrees.
        double angle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue()) - 90.0);

        // Negating the step when reversed walks the points in the opposite direction.
        float anglePerPoint = (float) (2 * Math.PI / points);
        if (reversed) {
            anglePerPoint *= -1.0f;
        }
        float halfAnglePerPoint = anglePerPoint / 2f;

        // Only a fractional number of points gets a partial point.
        float partialPointAmount = points - (int) points;
        // For 5.5 points the amount is 0.5, and the start angle moves on by (1 - 0.5) times half a
        // step, which is a quarter of one point's angle.
        if (partialPointAmount != 0) {
            angle += (double) ((1f - partialPointAmount) * halfAnglePerPoint);
        }

        float polystarRadius = outerRadius.getValue();
        float innerRadius = this.innerRadius.getValue();

        // Roundness values are percent and are scaled to 0..1; the null checks leave zero when an
        // animation is absent.
        float innerRoundedness = 0f;
        if (innerRoundness != null) {
            innerRoundedness = innerRoundness.getValue() / 100f;
        }
        float outerRoundedness = 0f;
        if (outerRoundness != null) {
            outerRoundedness = outerRoundness.getValue() / 100f;
        }

        float partialPointRadius;
        float x, y;

        if (partialPointAmount != 0) {
            // The partial point sits between the two radii in proportion to the amount: outer 100,
            // inner 50 and amount 0.5 give 75.
            partialPointRadius = (polystarRadius - innerRadius) * partialPointAmount + innerRadius;
            x = (float) (partialPointRadius * Math.cos(angle));
            y = (float) (partialPointRadius * Math.sin(angle));
            path.moveTo(x, y);
            // From a partial start only half of the partial step is added; a whole start adds half
            // a step to reach the first inner vertex.
            angle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (Math.cos(angle) * polystarRadius);
            y = (float) (polystarRadius * Math.sin(angle));
            path.moveTo(x, y);
            angle += halfAnglePerPoint;
            // Zero here marks that there is no partial point for the loop's checks.
            partialPointRadius = 0f;
        }

        // Two vertices per point, rounded up: 5 points give 10 and 5.5 points give 12.
        double numPoints = Math.ceil(points) * 2;
        // Starts false, so the first vertex reached is at the inner radius, and after that inner
        // and outer vertices alternate.
        boolean longSegment = false;
        for (int i = 0; i < numPoints; i++) {
            float radius = longSegment ? polystarRadius : innerRadius;
            float dTheta;
            // With a partial point, the second-last step is shortened to the partial angle and the
            // last vertex takes the partial radius.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            } else {
                dTheta = halfAnglePerPoint;
            }
            if (partialPointRadius != 0 && i == numPoints - 1) {
                radius = partialPointRadius;
            }
            float cx = (float) (radius * Math.cos(angle));
            float cy = (float) (radius * Math.sin(angle));
            // With both roundnesses zero the edges are straight lines.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(cx, cy);
            } else {
                double cp1Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                double cp2Theta = (float) (Math.atan2(cy, cx) - Math.PI / 2);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Each handle uses the roundness and radius of its own vertex: on a segment toward
                // an inner vertex, the leaving handle belongs to the outer vertex and the arriving
                // one to the inner vertex.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : polystarRadius;
                float cp2Radius = longSegment ? polystarRadius : innerRadius;

                float cp1Length = cp1Radius * cp1Roundedness * 0.47829f;
                float cp1x = cp1Dx * cp1Length;
                float cp1y = cp1Length * cp1Dy;
                float cp2Length = cp2Radius * cp2Roundedness * 0.47829f;
                float cp2x = cp2Dx * cp2Length;
                float cp2y = cp2Length * cp2Dy;

                // The first and last handles are scaled by the partial amount, so an amount of 0.5
                // halves them.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                path.cubicTo(x - cp1x, y - cp1y, cx + cp2x, cy + cp2y, cx, cy);
            }

            // The angle advances after drawing, so the dTheta set in step i places the vertex of
            // step i + 1.
            angle += dTheta;
            longSegment = !longSegment;
            x = cx;
            y = cy;
        }

        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public <T> void addValueCallback(
            T property, @Nullable ValueCallback2<T> callback) {
        // Each property constant goes to its matching animation; inner radius and inner roundness
        // are only set on stars, and unknown properties are ignored.
        if (property == LottieProperty.POLYSTAR_POINTS) {
            points.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotation.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == LottieProperty.POSITION) {
            position.setValueCallback((ValueCallback2<PointF>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
            innerRadius.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadius.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundness != null) {
            innerRoundness.setValueCallback((ValueCallback2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundness.setValueCallback((ValueCallback2<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is delegated, passing this content along with the key paths.
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
