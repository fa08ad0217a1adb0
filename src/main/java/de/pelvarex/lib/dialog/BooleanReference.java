package de.pelvarex.lib.dialog;

/**
 * a boolean that a caller hands to {@link MCDialog#checkbox} and reads back after clicks
 */
public class BooleanReference {

	private boolean value;

	public BooleanReference(boolean value) {
		this.value = value;
	}

	public boolean value() {
		return value;
	}

	public void value(boolean value) {
		this.value = value;
	}
}
