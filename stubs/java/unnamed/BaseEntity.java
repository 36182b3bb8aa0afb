package unnamed;

import java.util.Objects;

/**
 * Stand-in for the zip library's file-header base, whose copy is missing from the tree: the entry
 * name, whether it is a directory, and its zip64 sizes record (media). TaggedRecord, the
 * central-directory header, extends it.
 */
public abstract class BaseEntity extends BaseStats {

    public String fileName;
    public boolean directory;
    public PlayStats media;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(fileName, ((BaseEntity) o).fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fileName);
    }
}
