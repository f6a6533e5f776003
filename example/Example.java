/*
 * Finds the nested class of a named by the first argument, reads each further argument as its
 * static int field by reflection, and prints it in hex split into top byte, next byte and low 16
 * bits.
 */
import android.support.v7.f.a;

/**
 * Prints the resource IDs that {@link a} holds for the given names, split into their fields.
 * Usage: java -cp target/classes example/Example.java drawable|string NAME...
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Class<?> type = null;
        for (Class<?> nested : a.class.getClasses()) {
            if (args.length > 0 && nested.getSimpleName().equals(args[0])) {
                type = nested;
            }
        }
        if (type == null || args.length < 2) {
            System.err.println("usage: Example drawable|string NAME...");
            System.exit(2);
        }
        for (int i = 1; i < args.length; i++) {
            String name = args[0] + "/" + args[i];
            try {
                int id = type.getField(args[i]).getInt(null);
                // The unsigned shift keeps the top byte positive: 0x7F070002 prints package 0x7F,
                // type 0x07, entry 2.
                System.out.printf("%s = 0x%08X (package 0x%02X, type 0x%02X, entry %d)%n",
                        name, id, id >>> 24, (id >> 16) & 0xFF, id & 0xFFFF);
            } catch (NoSuchFieldException e) {
                System.out.println(name + ": no such name in a." + args[0]);
            }
        }
    }
}
