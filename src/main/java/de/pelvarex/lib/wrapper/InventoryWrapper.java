/*
 * Holds a snapshot of item stacks and converts it to and from Base64 text using Bukkit object
 * streams. A player inventory is flattened into one array whose final five slots hold off hand,
 * boots, leggings, chestplate and helmet, and the armor getters read those fixed positions from
 * the end. Serialization writes the slot count followed by every stack, nulls included, and
 * deserialization reads them back in the same order.
 */
package de.pelvarex.lib.wrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class InventoryWrapper {

    private final ItemStack[] contents;

    private InventoryWrapper(ItemStack[] contents) {
        this.contents = contents;
    }

    private InventoryWrapper(PlayerInventory inventory) {
        // Five extra slots past the main contents hold the equipment; for example 36 main entries
        // give a 41-slot array with the helmet at index 40 and the off hand at index 36.
        this.contents = new ItemStack[inventory.getContents().length + 5];
        for (int i = 0; i < inventory.getContents().length; i++) {
            if (inventory.getContents()[i] != null) this.contents[i] = inventory.getContents()[i];
        }
        this.contents[this.contents.length - 1] = inventory.getHelmet();
        this.contents[this.contents.length - 2] = inventory.getChestplate();
        this.contents[this.contents.length - 3] = inventory.getLeggings();
        this.contents[this.contents.length - 4] = inventory.getBoots();
        try {
            // The method lookup probes for off hand support; if the method is missing, that slot
            // stays null and getOffHand later yields air.
            inventory.getClass().getMethod("getItemInOffHand");
            this.contents[this.contents.length - 5] = inventory.getItemInOffHand();

        } catch (NoSuchMethodException e) {
            // server version without an off hand slot
        }

    }

    public static InventoryWrapper fromInventory(Inventory inventory) {
        return new InventoryWrapper(inventory.getContents());
    }

    public static InventoryWrapper fromPlayerInv(PlayerInventory inventory) {
        return new InventoryWrapper(inventory);
    }

    public static String serializeDirect(Inventory inventory) {
        return fromInventory(inventory).serialize();
    }

    public static String serializeDirect(PlayerInventory inventory) {
        return fromPlayerInv(inventory).serialize();
    }

    public static InventoryWrapper deserialize(String source) {
        try {
            final ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(source));
            final BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
            // The leading int written by serialize sets the array size, and exactly that many
            // objects are read, so the layout comes back unchanged, including empty slots.
            final ItemStack[] items = new ItemStack[dataInput.readInt()];
            for (int i = 0; i < items.length; i++) {
                items[i] = (ItemStack) dataInput.readObject();
            }
            dataInput.close();

            return new InventoryWrapper(items);
        } catch (ClassNotFoundException | IOException e) {
            e.printStackTrace();
            // Any read or class failure is printed and reported as null, so callers must check the
            // result.
            return null;
        }
    }

    public ItemStack[] getContents() {
        return this.contents;
    }

    public ItemStack getHelmet() {
        return getAsNotNull(this.contents[this.contents.length - 1]);
    }

    public ItemStack getChestplate() {
        return getAsNotNull(this.contents[this.contents.length - 2]);
    }

    public ItemStack getLeggings() {
        return getAsNotNull(this.contents[this.contents.length - 3]);
    }

    public ItemStack getBoots() {
        return getAsNotNull(this.contents[this.contents.length - 4]);
    }

    public ItemStack getOffHand() {
        return getAsNotNull(this.contents[this.contents.length - 5]);
    }

    /**
     * Empty slots are stored as null, so the armor getters hand out an air stack instead.
     */
    public ItemStack getAsNotNull(ItemStack stack) {
        return stack == null ? new ItemStack(Material.AIR) : stack;
    }

    public String serialize() {
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);
            dataOutput.writeInt(this.contents.length);
            for (ItemStack stack : this.contents) {
                dataOutput.writeObject(stack);
            }
            dataOutput.close();

            // encodeLines splits the Base64 output over several lines, which decodeLines in
            // deserialize accepts.
            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("Unable to save item stacks.", e);
        }
    }
}
