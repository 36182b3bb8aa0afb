/*
 * Holds path elements in the order they are added and replays them onto an android Path through
 * PathUtils.applyElement.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathCommandList {

    public final List<PathElement> commands = new ArrayList<>();


    public void addCommand(PathElement command) {
        commands.add(command);
    }

    // Applies the commands in reverse order of addition
    public void applyTo(Path path){
        // Elements added as A, B, C are applied as C, B, A. An empty list leaves the path
        // unchanged.
        for (int i = commands.size()-1; i >=0; i--) {
            PathElement command = commands.get(i);
            PathUtils.applyElement(path, command);
        }
    }

}
