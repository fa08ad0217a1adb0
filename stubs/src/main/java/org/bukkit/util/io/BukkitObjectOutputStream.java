// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/** Item stacks are Serializable here, so a plain Java object stream does the work. */
public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException {
        super(out);
    }
}
