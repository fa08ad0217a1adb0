package de.pelvarex.lib;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class Util {

	private static final Unsafe unsafe = getUnsafe();

	private static Unsafe getUnsafe(){
		try {
			// Unsafe has no public accessor, so the shared instance is read from its private
			// static field by reflection.
			final Field theField = Unsafe.class.getDeclaredField("theUnsafe");
			theField.setAccessible(true);
			return (Unsafe) theField.get(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			System.err.println("the internal helper class 'Unsafe' could not be generated");
			System.exit(-1);
		}
		// Reached only if exit returns; Java requires every path to return a value.
		return null;
	}


	/**
	 * throws the throwable without declaring a {@code throw} method and the corresponding {@code catch}.
	 * But shouldn't be used.
	 * @param e the throwable to throw
	 */
	public static void throwUnhandled(Throwable e){
		unsafe.throwException(e);
	}
}
