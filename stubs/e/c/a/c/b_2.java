package e.c.a.c;

/**
 * Stand-in for the image picker library's shared state: one instance, holding the flag that the
 * menu clears before a pick.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public boolean a;

    public static b_2 a() {
        return INSTANCE;
    }
}
