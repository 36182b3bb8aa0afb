/*
 * Parses one keyframe at the reader's current position, scaled by PathUtils.getScale() and built
 * with PointFFactory, and wraps it with the composition in a PathKeyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableValueParser {

    public static PathKeyframe parse(
            JsonReader reader,LottieComposition composition) throws IOException {
        //判断数据起始是 "{" 还是 "["， 并得出结果的true/false
        boolean rtn = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe keyframe = KeyframeParser.parseKeyframe(reader, composition, PathUtils.getScale(),
            PointFFactory.INSTANCE,rtn,false);
        return new PathKeyframe(composition, keyframe);
    }
}
