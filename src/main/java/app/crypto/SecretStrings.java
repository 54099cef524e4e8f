package app.crypto;

/**
 * Holds the lookup URL template. The real template is hidden in the original app and is not part
 * of this project, so the bare format stands in: a text is looked up as its own encoded form.
 */
public class SecretStrings {
    public static final String decrypted = "%s";
}
