package unnamed;

public abstract class AbstractEncoder {
    /**
     * Public and not final, so subclasses and callers can replace the tag.
     */
    public String name = TagUtils.tag("BaseEncoder");

    public abstract void encode();
}
