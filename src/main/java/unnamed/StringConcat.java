/*
 * Appends two strings to the caller's builder and returns all its text, earlier content included.
 */
package unnamed;

public abstract class StringConcat {
	
	public static String appendTwo(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}
	
}
