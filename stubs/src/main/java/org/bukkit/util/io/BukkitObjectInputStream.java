// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Reads what BukkitObjectOutputStream wrote: a plain Java object stream. */
public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException {
        super(in);
    }
}
