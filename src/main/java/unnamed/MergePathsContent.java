/*
 * Merges the shape paths that come before it in a content list into one Path. absorbPrevious moves
 * those path contents into this object; getPath then either appends them all or combines the
 * nearest one with the rest through a boolean Path.Op, chosen by the merge mode.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class MergePathsContent implements HasPath, AbsorbingContent {
  public final String name;
  public final MergePaths mergePaths;
  public final Path firstPath = new Path();
  public final Path remainderPath = new Path();
  public final Path resultPath = new Path();
  public final List<HasPath> contents = new ArrayList<>();

  public MergePathsContent(MergePaths mergePaths) {
    this.name = mergePaths.c();
    this.mergePaths = mergePaths;
  }

  public final void mergeAllPaths() {
    for (int i = 0; i < contents.size(); i++) {
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).setContents(contentsBefore, contentsAfter);
    }
  }

  @Override
  public void absorbPrevious(ListIterator<Content> iterator) {
    // Moves the iterator back to this object so only contents placed before it are taken.
    while (iterator.hasPrevious() && iterator.previous() != this) {
      // Do nothing
    }

    // Walking backwards adds the nearest content first, so contents.get(0) is the one just before
    // this object; removal keeps absorbed paths from also being drawn on their own.
    while (iterator.hasPrevious()) {
      Content content = iterator.previous();
      if (content instanceof HasPath) {
        contents.add((HasPath)content);
        iterator.remove();
      }
    }
  }

  @TargetApi(19)
  public final void applyOp(Path.Op op) {
    remainderPath.reset();
    firstPath.reset();
    for (int i = contents.size() - 1; i >= 1; i--) {
      HasPath content = contents.get(i);

      if (content instanceof ContentGroup) {
        ContentGroup group = (ContentGroup)content;
        List<HasPath> paths = group.getPathContents();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          // The transform is applied to the Path object returned by the child.
          path.transform(group.getTransformMatrix());
          remainderPath.addPath(path);
        }
      } else {
        remainderPath.addPath(content.getPath());
      }
    }
    HasPath content = contents.get(0);
    if (content instanceof ContentGroup) {
      ContentGroup group = (ContentGroup)content;
      List<HasPath> paths = group.getPathContents();
      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        path.transform(group.getTransformMatrix());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(content.getPath());
    }

    // REVERSE_DIFFERENCE yields remainderPath minus firstPath, so SUBTRACT cuts the nearest shape
    // out of the earlier ones.
    resultPath.op(firstPath, remainderPath, op);
  }

  @Override
  public Path getPath() {
    resultPath.reset();
    // When mergePaths.d() is true the reset, empty path is returned.
    if (mergePaths.d()) {
      return resultPath;
    }

    switch (mergePaths.b()) {
      case MERGE:
        // MERGE only appends the paths, with no boolean op and no group transforms.
        mergeAllPaths();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
        break;
    }

    return resultPath;
  }
}
