package unnamed;

/**
 * A Content that turns one ShapeData into another and returns the result.
 */
public interface Transformer extends Content {
    ShapeData transform(ShapeData input);
}
