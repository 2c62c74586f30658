/*
 * Three job priority levels, with ordinals DEFAULT 0, VERY_LOW 1 and HIGHEST 2.
 */
package unnamed;

public enum JobPriority {
	DEFAULT, 
	VERY_LOW, 
	HIGHEST;

	private JobPriority() {
	}
}
