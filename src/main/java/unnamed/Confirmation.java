/*
 * Three confirmation states, each carrying an int code from 0 to 2.
 */
package unnamed;

public enum Confirmation {
	NULL(0), NO(1), OK(2);
	public int value;

	private Confirmation(int value) {
		this.value = value;
	}
}
