/*
 * Record whose identity is its base-entity fields plus a time value. The time is the media's
 * durationUs when media is present, otherwise fallbackTime. flags and payload play no part in
 * equals or hashCode, and toString returns only fileName.
 */
package unnamed;

import java.util.Objects;

public final class TaggedRecord extends BaseEntity {

    public int flags;
    public byte[] payload;
    public long fallbackTime;


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (TaggedRecord.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TaggedRecord patchInfo = (TaggedRecord) o;
        // A record with no media and fallbackTime 5000 equals one whose media.durationUs is 5000,
        // provided the base fields also match.
        long time = media != null ? media.durationUs : fallbackTime;
        long patchInfo1 = patchInfo.media != null ? patchInfo.media.durationUs : patchInfo.fallbackTime;
        return time == patchInfo1;
    }

    @Override
    public final int hashCode() {
        // The hash uses fileName and the same time value that equals compares.
        return Objects.hash(fileName, media != null ? media.durationUs : fallbackTime);
    }

    @Override
    public final String toString() {
        return fileName;
    }
}
